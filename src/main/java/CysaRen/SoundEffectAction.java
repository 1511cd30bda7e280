/*
 * Item type that stacks to 16 and belongs to the MISC category. Using it takes one from the stack,
 * plays soundName and records a per-item use statistic. Outside the client side it also spawns a
 * SpawnEffectEntity tied to the player.
 */
package CysaRen;

public class SoundEffectAction extends ItemType {
    /**
     * Filled once in the static block below, before any instance can play it.
     */
    private static final String soundName;
    static {
        // Decodes the XOR-obfuscated string constant.
        final char[] chars = "".toCharArray();
        int i = 0;
        // an empty text has nothing to decode
        while (i < chars.length) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 32;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        soundName = new String(chars).intern();
    }

    public SoundEffectAction() {
        this.maxStackSize = 16;
        this.setCategory(Category.MISC);
    }

    @Override
    public ItemStack apply(final ItemStack stack, final World world, final Player player) {
        try {
            // Creative-mode players keep the stack unchanged.
            if (!player.abilities.creativeMode) {
                final int n = 1;
                stack.count -= n;
            }
            // The pitch is 0.4 divided by a value in [0.8, 1.2): a draw of 0 gives 0.5, and a draw
            // near 1 gives about 0.33.
            world.playSound(player, SoundEffectAction.soundName, 0.5f, 0.4f / (itemRand.nextFloat() * 0.4f + 0.8f));
            // The entity is added only when the world is not client side.
            if (!world.isClientSide) {
                world.addFreshEntity(new SpawnEffectEntity(world, player));
            }
            // indexOf(this) picks this item's slot in the use-statistics table.
            player.addStat(StatList.ITEM_USE_STATS[indexOf(this)]);
            return stack;
        }
        catch (TransformerException ex) {
            throw ex;
        }
    }
}
