/*
 * Sends an entity id and three velocity components as fixed-point shorts. The constructors clamp
 * each component to ±3.9 and scale it by 8000. writeData and readData move the id as a varint and
 * the components as shorts, and getDebugName converts them back by dividing by 8000.
 */
package CysaRen;

public class VelocityPacket extends Packet
{
	private int entityId;
	private int motionX;
	private int motionY;
	private int motionZ;
	private static final String DEBUG_FORMAT;

	static
	{
		// XOR-decodes the format string with a five-value key
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length)
		{
			int key;
			switch (index % 5)
			{
			case 0:
				key = 110;
				break;
			case 1:
				key = 83;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 91;
				break;
			default:
				key = 119;
				break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		DEBUG_FORMAT = new String(chars).intern();
	}

	public VelocityPacket() {} 

	public VelocityPacket(Entity entity)
	{
		this(entity.getEntityId(), entity.motionX, entity.motionY, entity.motionZ);
	}

	public VelocityPacket(int id, double x, double y, double z)
	{
		this.entityId = id;
		// Clamping to 3.9 keeps the scaled value inside a signed short: 3.9 × 8000 = 31200, which
		// is below 32767, so writeShort preserves it. For example, x = 5.0 becomes 3.9 and is
		// stored as 31200.
		double limit = 3.9D;
		if (x < -limit) {
			x = -limit;
		}
		if (y < -limit) {
			y = -limit;
		}
		if (z < -limit) {
			z = -limit;
		}
		if (x > limit) {
			x = limit;
		}
		if (y > limit) {
			y = limit;
		}
		if (z > limit) {
			z = limit;
		}
		// The int cast truncates toward zero, so 0.00012 × 8000 = 0.96 is stored as 0.
		this.motionX = ((int)(x * 8000.0D));
		this.motionY = ((int)(y * 8000.0D));
		this.motionZ = ((int)(z * 8000.0D));
	}

	@Override
	public void readData(PacketBuffer buffer)
	{
		this.entityId = buffer.readVarInt();
		this.motionX = buffer.readShort();
		this.motionY = buffer.readShort();
		this.motionZ = buffer.readShort();
	}

	@Override
	public void writeData(PacketBuffer buffer)
	{
		buffer.writeVarInt(this.entityId);
		buffer.writeShort(this.motionX);
		buffer.writeShort(this.motionY);
		buffer.writeShort(this.motionZ);
	}

	public void process(PacketVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public String getDebugName()
	{
		return String.format(DEBUG_FORMAT, new Object[] { Integer.valueOf(this.entityId), Float.valueOf(this.motionX / 8000.0F), Float.valueOf(this.motionY / 8000.0F), Float.valueOf(this.motionZ / 8000.0F) });
	}

	public int getEntityId()
	{
		return this.entityId;
	}

	public int getMotionX()
	{
		return this.motionX;
	}

	public int getMotionY()
	{
		return this.motionY;
	}

	public int getMotionZ()
	{
		return this.motionZ;
	}


	@Override
	public void handle(WorldEventListener listener)
	{
		// The listener passed in must also implement PacketVisitor, or the cast throws
		// ClassCastException.
		process((PacketVisitor)listener);
	}
}
