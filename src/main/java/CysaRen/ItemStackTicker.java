/*
 * Defines a single-use tool item held in a blocking pose for 32 ticks, the value getMaxStackSize
 * returns, which onItemRightClick passes as the use duration. When the use finishes, it consumes
 * one item outside creative mode, records a use stat, and becomes a bowl once the stack is empty.
 */
package CysaRen;

public class ItemStackTicker extends ItemType
{
    public ItemStackTicker()
    {
        this.setMaxStackSize(1);
        this.setCreativeTab(Category.TOOLS);
    }

    @Override
    public ItemStack update(ItemStack stack, World world, Player player)
    {
        if (!player.abilities.creativeMode)
        {
            --stack.stackSize;
        }

        if (!world.isRemote)
        {
            player.swingItem();
        }

        player.addStat(StatList.ITEM_USE_STATS[ItemType.indexOf(this)]);
        return stack.stackSize <= 0 ? new ItemStack(Items.bowl) : stack;
    }

    @Override
    public int getMaxStackSize(ItemStack stack)
    {
        return 32;
    }

    @Override
    public HumanoidPose getItemUseAction(ItemStack stack)
    {
        return HumanoidPose.BLOCK;
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
        player.setItemInUse(stack, this.getMaxStackSize(stack));
        return stack;
    }
}
