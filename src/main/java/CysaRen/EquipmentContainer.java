/*
 * A block entity holds four text lines that are written to and read from NBT, cut to 15 characters
 * on load, and copied into a packet for clients. A dirty flag, cleared by loading, goes with an
 * owner player: clearing it through setDirty also drops the owner.
 */
package CysaRen;

public class EquipmentContainer extends TileEntity {
    private static final String[] NBT_KEYS;
    /**
     * Always four slots; writeNbt, readNbt and createSnapshot all index 0 to 3 directly.
     */
    public String items[] = new String[] { "", "", "", "" };
    
    public int selectedSlot = -1;
    
    private boolean dirty = true;
    private Player owner;
    
    @Override
    public void writeNbt(NbtCompound tag) {
        super.writeNbt(tag);
        tag.put(NBT_KEYS[1], items[0]);
        tag.put(NBT_KEYS[3], items[1]);
        tag.put(NBT_KEYS[4], items[2]);
        tag.put(NBT_KEYS[2], items[3]);
    }

    @Override
    public void readNbt(NbtCompound tag) {
        int flag = Config.ENABLED;
        dirty = false;
        super.readNbt(tag);
        for(int i = 0; i < 4; i++) {
            // Each key is NBT_KEYS[0] followed by the line number 1 to 4, and lines over 15
            // characters are cut to their first 15.
            items[i] = tag.getString((new StringBuilder()).append(NBT_KEYS[0]).append(i + 1).toString());
            if(items[i].length() > 15) {
                items[i] = items[i].substring(0, 15);
            }
            // a non-zero flag stops after the first line
            if(flag != 0) {
                break;
            }
        }

    }

    @Override
    public Packet createSnapshot() {
        String[] cpy = new String[4];
        // The packet gets its own array, so later edits to items do not change a snapshot already
        // built.
        System.arraycopy(items, 0, cpy, 0, 4);
        return new SignBlockEntity(position, cpy);
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean flag) {
        dirty = flag;
        // Setting the flag to false also forgets the owner; setting it true keeps the current one.
        if(!flag) {
            owner = null;
        }
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public Player getOwner() {
        return owner;
    }

    static {
        // XOR-decodes the obfuscated key strings
        String[] encoded = { "", "", "", "", "" };
        NBT_KEYS = new String[encoded.length];
        for(int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for(int i = 0; i < chars.length; i++) {
                int key;
                switch(i % 5) {
                    case 0:
                        key = 37;
                        break;
                    case 1:
                        key = 32;
                        break;
                    case 2:
                        key = 32;
                        break;
                    case 3:
                        key = 88;
                        break;
                    default:
                        key = 103;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            NBT_KEYS[k] = new String(chars).intern();
        }
    }
}
