/*
 * Output slot that refuses placed items and counts the items that leave it. On each take it turns
 * that count into crafting callbacks, experience orbs scaled by the smelting rate, and two
 * possible stat awards. takeStack and onStackAdded add to pendingCount, and onSlotChanged uses it
 * up and resets it.
 */
package CysaRen;

public class ItemSlot extends BaseFilterPiece
{
    private Player owner;
    private int pendingCount;

    public ItemSlot(Player par1EntityPlayer, SlotContainer par2IInventory, int par3, int par4, int par5)
    {
        super(par2IInventory, par3, par4, par5);
        this.owner = par1EntityPlayer;
    }

    @Override
    public boolean canAccept(ItemStack par1ItemStack)
    {
        // The player can never put anything into this slot.
        return false;
    }

    @Override
    public ItemStack takeStack(int par1)
    {
        if (this.hasStack())
        {
            // Counts no more than the stack holds: asking for 64 from a stack of 10 adds 10.
            this.pendingCount += Math.min(par1, this.getStack().stackSize);
        }

        return super.takeStack(par1);
    }

    @Override
    public void onTake(Player par1EntityPlayer, ItemStack par2ItemStack)
    {
        // Experience and stats are handled before the base take logic runs.
        this.onSlotChanged(par2ItemStack);
        super.onTake(par1EntityPlayer, par2ItemStack);
    }

    @Override
    protected void onStackAdded(ItemStack par1ItemStack, int par2)
    {
        this.pendingCount += par2;
        this.onSlotChanged(par1ItemStack);
    }

    @Override
    protected void onSlotChanged(ItemStack par1ItemStack)
    {
        int flag = Config.flag;
    	par1ItemStack.onCrafting(this.owner.world, this.owner, this.pendingCount);
        if (!this.owner.world.isRemote)
        {
            int experience = this.pendingCount;
            float rate = SmeltingRecipes.getInstance().getScale(par1ItemStack);
            int whole;

            // A rate of zero gives no experience. A rate of 1 or more leaves the item count
            // unscaled.
            if (rate == 0.0F)
            {
                experience = 0;
            }
            else if (rate < 1.0F)
            {
                // The product is rounded down, then rounded up with a chance equal to its
                // fraction. For example, 3 items at 0.5 give 1.5, which becomes 1, or 2 half of
                // the time.
                whole = MathHelper.floor((float)experience * rate);

                if (whole < MathHelper.ceil((float)experience * rate) && Math.random() < (double)((float)experience * rate - (float)whole))
                {
                    ++whole;
                }

                experience = whole;
            }

            // The total is split into orbs, each sized by getValueCap of what remains, until
            // nothing is left. A nonzero Config.flag stops the loop after the first orb.
            while (experience > 0)
            {
                whole = ExperienceOrb.getValueCap(experience);
                experience -= whole;
                this.owner.world.spawnEntity(new ExperienceOrb(this.owner.world, this.owner.posX, this.owner.posY + 0.5D, this.owner.posZ + 0.5D, whole));
                if(flag != 0){break;}
            }
        }

        // The count is reset on both client and server, so the next take starts from zero.
        this.pendingCount = 0;

        if (par1ItemStack.getItem() == Blocks.ironIngot)
        {
            this.owner.addStat(GridRegistry.ACQUIRE_IRON);
        }

        if (par1ItemStack.getItem() == Blocks.fishCooked)
        {
            this.owner.addStat(GridRegistry.COOK_FISH);
        }
    }
}
