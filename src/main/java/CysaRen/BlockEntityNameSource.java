package CysaRen;

import io.netty.buffer.ByteBuf;

/** The command of a command block that is a block: it stands at its block entity's place. */
class BlockEntityNameSource extends NameSource {
    private final BlockEntity owner;

    BlockEntityNameSource(BlockEntity owner) {
        this.owner = owner;
    }

    @Override
    public void updateCommand() {
        this.owner.getWorld().markBlockForUpdate(this.owner.getPos());
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void writeTo(ByteBuf buffer) {
        buffer.writeInt(this.owner.getPos().getX());
        buffer.writeInt(this.owner.getPos().getY());
        buffer.writeInt(this.owner.getPos().getZ());
    }

    @Override
    public BlockPos getBlockPos() {
        return this.owner.getPos();
    }

    @Override
    public World getWorld() {
        return this.owner.getWorld();
    }

    @Override
    public Entity getEntity() {
        return null;
    }
}
