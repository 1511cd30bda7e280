/*
 * A packet carrying an entity id, position and facing, dispatched to a visitor. Positions are sent
 * as fixed-point ints in 1/32 units and angles as bytes in 1/256 of a turn, written and read in
 * the same order.
 */
package CysaRen;

public class SpawnEntityPacket extends Packet
{
    private int entityId;
    private int xPos;
    private int yPos;
    private int zPos;
    private byte yaw;
    private byte pitch;

    public SpawnEntityPacket() {}

    public SpawnEntityPacket(Entity entity)
    {
        entityId = entity.getEntityId();
        // Floor of the position times 32; posX 10.5 gives 336, and -0.01 gives -1.
        xPos = MathHelper.floor(entity.posX * 32.0D);
        yPos = MathHelper.floor(entity.posY * 32.0D);
        zPos = MathHelper.floor(entity.posZ * 32.0D);
        // A yaw of 90 becomes 64; a yaw of 270 becomes 192, which the byte cast turns into -64.
        yaw = ((byte)(int)(entity.rotationYaw * 256.0F / 360.0F));
        pitch = ((byte)(int)(entity.rotationPitch * 256.0F / 360.0F));
    }

    public SpawnEntityPacket(int entityId, int x, int y, int z, byte yaw, byte pitch) {
        this.entityId = entityId;
        xPos = x;
        yPos = y;
        zPos = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void readData(PacketBuffer in)
    {
        // Fields must be read in the same order and widths that writeData uses, with the id as a
        // varint.
        entityId = in.readVarInt();
        xPos = in.readInt();
        yPos = in.readInt();
        zPos = in.readInt();
        yaw = in.readByte();
        pitch = in.readByte();
    }

    @Override
    public void writeData(PacketBuffer out)
    {
        out.writeVarInt(entityId);
        out.writeInt(xPos);
        out.writeInt(yPos);
        out.writeInt(zPos);
        out.writeByte(yaw);
        out.writeByte(pitch);
    }

    public void handle(PacketVisitor handler) {
        handler.visit(this);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getX()
    {
        return xPos;
    }

    public int getY()
    {
        return yPos;
    }

    public int getZ()
    {
        return zPos;
    }

    public byte getYaw()
    {
        return yaw;
    }

    public byte getPitch()
    {
        return pitch;
    }

    @Override
    public void handle(WorldEventListener listener)
    {
        // Throws ClassCastException when the listener is not a PacketVisitor.
        handle((PacketVisitor)listener);
    }
}
