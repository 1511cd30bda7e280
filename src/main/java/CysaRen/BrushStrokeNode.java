/*
 * Container entity of the chest minecart kind. It reports 27 slots, shows a chest block at display
 * offset 8, opens a ChestContainer for a player, and drops one chest item when destroyed. Its name
 * comes from a label string that the static initializer builds once.
 */
package CysaRen;

public class BrushStrokeNode extends ContainerEntity
{
    private static final String label;

    public BrushStrokeNode(World world)
    {
        super(world);
    }

    public BrushStrokeNode(World world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    @Override
    public void destroy(DamageSource data)
    {
        super.destroy(data);
        // This runs after the base destroy logic, so the chest item is dropped in addition to
        // whatever the base class drops.
        dropItem(ItemType.forBlock(Blocks.chest), 1, 0.0F);
    }

    @Override
    public int getSize()
    {
        // This is the slot count of the inventory; 27 = 3 × 9.
        return 27;
    }

    @Override
    public MinecartKind getKind()
    {
        return MinecartKind.CHEST;
    }

    @Override
    public BlockState getDisplayBlock()
    {
        return Blocks.chest;
    }

    @Override
    public int getDisplayOffset()
    {
        return 8;
    }

    @Override
    public String getName()
    {
        return label;
    }

    @Override
    public PlayerEntity createContainer(PlayerInventory entityplayer, Player player)
    {
        return new ChestContainer(entityplayer, this, player);
    }

    // decodes the XOR-masked label
    static
    {
        char[] chars = "".toCharArray();
        int i = chars.length;
        for (int j = 0; i > j; j++)
        {
            chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 'h' : j % 5 == 1 ? 'Y' : j % 5 == 2 ? 'f' : j % 5 == 3 ? '<' : '?'));
        }
        label = new String(chars).intern();
    }
}
