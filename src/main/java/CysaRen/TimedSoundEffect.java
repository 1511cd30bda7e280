/*
 * An item stackable to 16 that, when used outside creative mode, removes one from the stack, plays
 * a sound at a random pitch, spawns a TeleportProjectile on the non-remote side and records a use
 * stat for this item. In creative mode it returns the stack at once, so nothing is used up, no
 * sound plays, no projectile appears and no stat is added.
 */
package CysaRen;

public class TimedSoundEffect extends ItemType {
    private static final String soundName;

    static {
        // The name is stored XOR-encoded and decoded once here
        char[] chars = "".toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 45;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        soundName = new String(chars).intern();
    }

    public TimedSoundEffect() {
        this.maxStackSize = 16;
        this.setCategory(Category.MISC);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World level, Player player) {
        try {
            if(player.abilities.creativeMode) {
                return stack;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        try {
            stack.stackSize--;
            // nextFloat lies in [0, 1), so the divisor lies in [0.8, 1.2) and the pitch falls
            // between about 0.33 and 0.5; for example, 0.5 gives 0.4 / 1.0 = 0.4.
            float pitch = 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F);
            level.playSound((Entity) player, soundName, 0.5F, pitch);
            // Only the non-remote world spawns the projectile, while the sound call runs on both
            // sides.
            if(!level.isRemote) {
                level.spawnEntity(new TeleportProjectile(level, player));
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        // The stat is picked by this item's id, so each item type counts its own uses.
        player.addStat(StatList.ITEM_USE_STATS[ItemType.getId(this)]);
        return stack;
    }
}
