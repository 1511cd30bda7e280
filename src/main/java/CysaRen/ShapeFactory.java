package CysaRen;

public class ShapeFactory implements ItemProvider
{
    private World world;
    private BlockPos settings;

    public ShapeFactory(World world, BlockPos settings)
    {
        super();
        this.world = world;
        this.settings = settings;
    }

    @Override
    public String getDisplayName() {
        return ShapeFactory.labels[0];
    }

    @Override
    public String getName() {
        return ShapeFactory.labels[2];
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ChatComponent getRegion() {
        return new ChatMessage(Blocks.anvil.getPrefix() + ShapeFactory.labels[1]);
    }

    /**
     * Creates the task queue for the given inventory and player.
     *
     * @param inventory the inventory passed to the task queue
     * @param player the player passed to the task queue
     *
     * @return a new task queue bound to this provider's world and position
     */
    @Override
    public PlayerEntity createOutput(PlayerInventory inventory, Player player) {
        return new TaskQueue(inventory, world, settings, player);
    }

    private static final String[] labels = { decode(""), decode(""), decode("") };

    // Strings are stored XOR-encoded with a five-value key.
    private static String decode(String s) {
        int[] key = {63, 55, 95, 60, 111};
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }
}
