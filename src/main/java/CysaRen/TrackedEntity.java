package CysaRen;

/**
 * A vehicle carrying a command block: its command and the last output are kept by an UpdatePacket, saved with the
 * vehicle and kept in step with the clients as its values 23 (the command) and 24 (the output as JSON).
 */
public class TrackedEntity extends VehicleEntity {
    private final NameSource commandSource = new UpdatePacket(this);

    public TrackedEntity(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(23, "");
        this.dataWatcher.addObject(24, "");
    }

    /** A player using the cart opens the editor of its command. */
    @Override
    public boolean tryTarget(Player player) {
        player.openCommandEditor(this.commandSource);
        return true;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        this.commandSource.write(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.commandSource.read(tag);
        this.commandSource.updateCommand();
    }
}
