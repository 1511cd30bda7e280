package CysaRen;

/**
 * Block entity whose data is kept by a {@link NameSource} and sent in a
 * {@link BlockItemPacket}.
 */
public class CommandBlockEntity extends BlockEntity {

    private final NameSource inventoryHelper = new BlockEntityNameSource(this);

    @Override
    public void writeNbt(NbtCompound compound) {
        super.writeNbt(compound);
        this.inventoryHelper.write(compound);
    }

    @Override
    public void readNbt(NbtCompound compound) {
        super.readNbt(compound);
        this.inventoryHelper.read(compound);
    }

    @Override
    public Packet createPacket() {
        NbtCompound compound = new NbtCompound();
        this.writeNbt(compound);
        return new BlockItemPacket(this.pos, 2, compound);
    }

    public NameSource getInventoryHelper() {
        return this.inventoryHelper;
    }
}
