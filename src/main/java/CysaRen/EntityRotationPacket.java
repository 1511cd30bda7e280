/*
 * Packs an effect holder's id, amplifier, duration and ambient flag into the yaw, pitch, speed and
 * onGround fields. It serialises them in a fixed order and passes itself to a visitor when
 * handled.
 */
package CysaRen;

public class EntityRotationPacket extends Packet
{
	private int entityId;
	private byte yaw;
	private byte pitch;
	private int speed;
	private byte onGround;

	public EntityRotationPacket() {} 

	public EntityRotationPacket(int id, EffectHolder effect)
	{
		this.entityId = id;
		// Only the low eight bits of the effect id are kept, so an id of 257 is stored as 1.
		this.yaw = ((byte)(effect.getEffectId() & 0xFF));
		this.pitch = ((byte)(effect.getAmplifier() & 0xFF));
		// Durations above 32767 are clamped to 32767 unless Config.debugFlag is nonzero, in which
		// case the raw duration is kept. For example, 40000 becomes 32767, which isSpeedMax then
		// reports as true.
		if (effect.getDuration() > 32767)
		{
			this.speed = 32767;
			if (Config.debugFlag != 0)
				this.speed = effect.getDuration();
		}
		else
			this.speed = effect.getDuration();
		this.onGround = ((byte)(effect.isAmbient() ? 1 : 0));
	}

	@Override
	public void readData(PacketBuffer buffer)
	{
		this.entityId = buffer.readVarInt();
		this.yaw = buffer.readByte();
		this.pitch = buffer.readByte();
		this.speed = buffer.readVarInt();
		this.onGround = buffer.readByte();
	}

	@Override
	public void writeData(PacketBuffer buffer)
	{
		buffer.writeVarInt(this.entityId);
		buffer.writeByte(this.yaw);
		buffer.writeByte(this.pitch);
		buffer.writeVarInt(this.speed);
		buffer.writeByte(this.onGround);
	}

	public boolean isSpeedMax()
	{
		return this.speed == 32767;
	}

	public void process(PacketVisitor visitor)
	{
		visitor.visit(this);
	}

	public int getEntityId()
	{
		return this.entityId;
	}

	public byte getYaw()
	{
		return this.yaw;
	}

	public byte getPitch()
	{
		return this.pitch;
	}

	public int getSpeed()
	{
		return this.speed;
	}

	public boolean isOnGround()
	{
		return this.onGround != 0;
	}


	@Override
	public void handle(WorldEventListener listener)
	{
		process((PacketVisitor)listener);
	}
}
