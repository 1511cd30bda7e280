/*
 * Carries an entity's id, spawn type, position, rotation and optional velocity as integers,
 * converting them from the entity's floating-point fields in the constructor. writeData moves them
 * into a PacketBuffer in a fixed field order, and readData must read them back in exactly that
 * order. The three velocity shorts are on the wire only when hasVelocity is positive, so both
 * methods branch on that same value. handle passes a received packet through accept to a
 * PacketVisitor.
 */
package CysaRen;

public class EntityPositionPacket extends Packet {

    private int entityId;
    private int posX, posY, posZ;
    private int velX, velY, velZ;
    private int yaw, pitch;
    private int type, hasVelocity;

    private static final String formatPattern =  "";

    /**
     * Every field stays zero until readData fills it.
     */
    public EntityPositionPacket() {
    }

    public EntityPositionPacket(Entity entity, int type) {
        // Passes hasVelocity 0, so the velocity fields stay zero and are never written.
        this(entity, type, 0);
    }

    public EntityPositionPacket(Entity entity, int type, int hasVelocity) {
        this.entityId = entity.getEntityId();
        // Positions become fixed-point values in 1/32 units, floored, so 10.5 becomes 336 and
        // -0.01 becomes -1.
        this.posX = MathHelper.floorDouble(entity.posX*32.0D);
        this.posY = MathHelper.floorDouble(entity.posY*32.0D);
        this.posZ = MathHelper.floorDouble(entity.posZ*32.0D);
        // Degrees map to 256 steps per full turn: 90 degrees gives 64, 360 gives 256.
        this.yaw = MathHelper.floorFloat(entity.rotationYaw*256.0F/360.0F);
        this.pitch = MathHelper.floorFloat(entity.rotationPitch*256.0F/360.0F);
        this.type = type;
        this.hasVelocity = hasVelocity;

        if (hasVelocity > 0) {
            double xvel = entity.motionX;
            double yvel = entity.motionY;
            double zvel = entity.motionZ;
            // Clamping to ±3.9 keeps the scaled value inside a short, since 3.9 × 8000 = 31200,
            // below 32767.
            double maxvel = 3.9;

            if (xvel < -maxvel)
                xvel = -maxvel;
            if (yvel < -maxvel)
                yvel = -maxvel;
            if (zvel < -maxvel)
                zvel = -maxvel;

            if (xvel > maxvel)
                xvel = maxvel;
            if (yvel > maxvel)
                yvel = maxvel;
            if (zvel > maxvel)
                zvel = maxvel;

            // The cast truncates toward zero instead of flooring, so motion 0.5 gives 4000 and
            // -0.00001 gives 0.
            this.velX = (int) (xvel*8000);
            this.velY = (int) (yvel*8000);
            this.velZ = (int) (zvel*8000);
        }
    }

    @Override
    public void readData(PacketBuffer buffer) {
        entityId = buffer.readVarInt();
        type = buffer.readByte();
        posX = buffer.readInt();
        posY = buffer.readInt();
        posZ = buffer.readInt();
        yaw = buffer.readByte();
        pitch = buffer.readByte();
        // Read before the velocity block because its value decides whether three shorts follow.
        hasVelocity = buffer.readInt();

        if (hasVelocity > 0) {
            velX = buffer.readShort();
            velY = buffer.readShort();
            velZ = buffer.readShort();
        }
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeVarInt(entityId);
        buffer.writeByte(type);
        buffer.writeInt(posX);
        buffer.writeInt(posY);
        buffer.writeInt(posZ);
        buffer.writeByte(yaw);
        buffer.writeByte(pitch);
        // Sent as a full int, though only whether it is positive is tested here.
        buffer.writeInt(hasVelocity);

        if (hasVelocity > 0) {
            buffer.writeShort(velX);
            buffer.writeShort(velY);
            buffer.writeShort(velZ);
        }
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        // Divides positions by 32 to turn them back into world-scale floats for display.
        return String.format(formatPattern, this.entityId, this.type, this.posX/32f, this.posY/32f, this.posZ/32f);
    }

    public int getEntityId() {
        return entityId;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getPosZ() {
        return posZ;
    }

    public int getVelX() {
        return velX;
    }

    public int getVelY() {
        return velY;
    }

    public int getVelZ() {
        return velZ;
    }

    public int getYaw() {
        return yaw;
    }

    public int getPitch() {
        return pitch;
    }

    public int getType() {
        return type;
    }

    public int getHasVelocity() {
        return hasVelocity;
    }

    public void setPosX(final int posX) {
        this.posX = posX;
    }

    public void setPosY(final int posY) {
        this.posY = posY;
    }

    public void setPosZ(final int posZ) {
        this.posZ = posZ;
    }

    public void setVelX(final int velX) {
        this.velX = velX;
    }

    public void setVelY(final int velY) {
        this.velY = velY;
    }

    public void setVelZ(final int velZ) {
        this.velZ = velZ;
    }

    /**
     * Changing this without setting velocities writes whatever velX, velY and velZ hold, zero if
     * never set.
     */
    public void setHasVelocity(final int hasVelocity) {
        this.hasVelocity = hasVelocity;
    }

    @Override
    public void handle(WorldEventListener visitor) {
        // The cast throws ClassCastException unless the listener also implements PacketVisitor.
        accept((PacketVisitor) visitor);
    }

}
