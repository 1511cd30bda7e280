/*
 * Stores one ItemStack on a tile entity and saves it to and loads it from an NbtCompound under two
 * static keys. setStack marks the entity dirty on every change, including changes made by
 * readFromTag. Reading takes the stack from a compound entry under the first key. Only if that
 * entry is absent does it build a single item from a positive integer id under the second key.
 * Writing stores only the first key, so a loaded id comes back as a compound on the next save.
 */
package CysaRen;

public class ItemTag extends TileEntity {

    private ItemStack stack;

    private static final String[] tagKeys;

    // decodes the two obfuscated tag key literals
    static {
        String[] sa = new String[2];
        String s = "";
        char[] ca;
        int xor;
        int flags = -1;
        // The loop runs exactly twice. With flags at -1 the default case fills slot 0; with flags
        // at 0 it fills slot 1. flags then ends at 1, which stops the loop.
        while (flags <= 0) {
            ca = s.toCharArray();
            for (int i = 0; i < ca.length; i++) {
                switch (i % 5) {
                    case 0:
                        xor = 114;
                        break;
                    case 1:
                        xor = 84;
                        break;
                    case 2:
                        xor = 36;
                        break;
                    case 3:
                        xor = 9;
                        break;
                    default:
                        xor = 117;
                        break;
                }
                ca[i] = (char) (ca[i] ^ xor);
            }
            switch (flags++) {
                case 0:
                    sa[1] = new String(ca).intern();
                    break;
                default:
                    sa[0] = new String(ca).intern();
                    s = "";
                    break;
            }
        }
        tagKeys = sa;
    }

    @Override
    public void readFromTag(NbtCompound tag) {
        super.readFromTag(tag);
        if (tag.hasKey(tagKeys[0], 10)) {
            this.setStack(ItemStack.loadFromTag(tag.getCompound(tagKeys[0])));
        } else if (tag.getInteger(tagKeys[1]) > 0) {
            this.setStack(new ItemStack(ItemType.byId(tag.getInteger(tagKeys[1])), 1, 0));
        }
    }

    @Override
    public void writeToTag(NbtCompound tag) {
        super.writeToTag(tag);
        // A null stack writes nothing, so a later read keeps whatever stack the entity already
        // held.
        if (this.getStack() != null) {
            tag.setTag(tagKeys[0], this.getStack().writeToTag(new NbtCompound()));
        }
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
        this.markDirty();
    }

}
