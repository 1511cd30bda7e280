/*
 * A block entity that hands part of its saved state, its per-tick work and its action checks to a
 * BehaviorController built as a SlotListener over itself. Saving and loading run the superclass
 * first and then the controller, both on the same compound. The spawn packet reuses the full save,
 * minus the entry under registryKey.
 */
package CysaRen;

public class ManagedEntity extends BlockEntity {
    
    public ManagedEntity() {
    }

    @Override
    public void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        this.behavior.writeToNbt(nbt);
    }

    @Override
    public void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        this.behavior.readFromNbt(nbt);
    }

    @Override
    public void update() {
        // On each tick, the controller's cleanup runs before the superclass update.
        this.behavior.cleanup();
        super.update();
    }

    @Override
    public Packet createSpawnPacket() {
        NbtCompound nbt = new NbtCompound();
        this.writeToNbt(nbt);
        // Dropping this entry means the packet carries only the rest of the saved data.
        nbt.remove(registryKey);
        return new BlockItemPacket(this.pos, 1, nbt);
    }

    @Override
    public boolean shouldAllowAction(int x, int y) {
        // The controller is asked first with x alone; the superclass is consulted with x and y
        // only when the controller refuses.
        return behavior.allowsAction(x) || super.shouldAllowAction(x, y);
    }
    
    public BehaviorController getBehavior() {
        return behavior;
    }
    
    /**
     * The controller is set when the object is created and never replaced, so every method above
     * reaches the same controller.
     */
    private final BehaviorController behavior = new SlotListener(this);
    
    private static final String registryKey;

    static {
        // the key is stored XOR-encoded and decoded on class load
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        registryKey = new String(chars).intern();
    }
    
}
