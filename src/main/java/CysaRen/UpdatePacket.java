package CysaRen;

import io.netty.buffer.ByteBuf;

class UpdatePacket extends NameSource {
	/** The entity this source belongs to. */
	final TrackedEntity owner;

	UpdatePacket(TrackedEntity playerIn) {
		this.owner = playerIn;
	}

	/**
	 * Sends the current data and state through the owner's connection.
	 */
	@Override
	public void updateCommand() {
			this.owner.getMetadata().update(23, this.getData());
			this.owner.getMetadata().update(24, NodeTypeAdapter.toJson(this.getState()));
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public void writeTo(ByteBuf buffer) {
		buffer.writeInt(this.owner.getEntityId());
	}

	/** The owner's position, raised by half a block. */
	@Override
	public BlockPos getBlockPos() {
		return new BlockPos(this.owner.posX, this.owner.posY + 0.5D, this.owner.posZ);
	}

	/** The owner's world. */
	@Override
	public World getWorld() {
		return this.owner.level;
	}

	/** The owner entity. */
	@Override
	public Entity getEntity() {
		return this.owner;
	}
}
