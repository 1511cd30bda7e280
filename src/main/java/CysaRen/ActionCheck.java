package CysaRen;

/**
 * The dye: one item with sixteen colours by damage value. Colour 15 is bone meal, which makes a growing
 * block (a crop, a sapling, grass) grow when used on it.
 */
public class ActionCheck extends ItemType
{
    /**
     * The colour of each damage value, as the dye recipes mix them: red from the red flower (1), yellow from the yellow
     * flower (11), white from bone (15), and each mix from its parts (red and white give pink, blue and red purple, ...).
     */
    public static final String[] names = {"black", "red", "green", "brown", "blue", "purple", "cyan", "lightgray", "gray", "pink", "lime", "yellow", "lightblue", "magenta", "orange", "white"};

    public ActionCheck()
    {
        this.setHasSubtypes(true);
        this.setMaxDamage(0);
    }

    @Override
    public String getUnlocalizedName(ItemStack stack)
    {
        return super.getUnlocalizedName() + "." + names[Math.min(Math.max(stack.getItemDamage(), 0), 15)];
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return stack.getItemDamage() == 15 && player.canEdit(pos, side, stack) && check(stack, world, pos);
    }

    /**
     * Bone meal on the block at pos: a block that can still grow takes one of it and, where its own chance
     * allows, grows. False where the block cannot grow.
     */
    public static boolean check(ItemStack stack, World world, BlockPos pos)
    {
        BlockState block = world.getBlock(pos);
        if (block instanceof RandomTickRule)
        {
            RandomTickRule growing = (RandomTickRule) block;
            if (growing.canSpawn(world, pos, world.isRemote))
            {
                if (!world.isRemote)
                {
                    if (growing.canSpawnRandom(world, world.rand, pos))
                    {
                        growing.randomTick(world, world.rand, pos);
                    }
                    stack.shrink(1);
                }
                return true;
            }
        }
        return false;
    }
}
