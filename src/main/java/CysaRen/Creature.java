package CysaRen;

import java.util.UUID;

/**
 * A tall creature of the dark that lifts loose ground blocks and carries them about. A player who looks it
 * in the eyes provokes it: it then runs faster and attacks, and it jumps away (teleports) when the player
 * comes too near or closes in on one that is too far.
 */
public class Creature extends AbstractHostileEntity {
    /** The speed it gains while provoked. */
    public static final AttributeModifier CHASE_MODIFIER = new AttributeModifier(UUID.nameUUIDFromBytes("creature chase speed".getBytes()), "creature chase speed", 0.2D, 0).setSaved(false);
    /** By block id, the blocks it may lift: loose ground. */
    public static final boolean[] EDIBLE_BLOCKS = new boolean[4096];
    /** Set while it stares back at the player who provoked it. */
    public boolean aggressive;
    private BlockState heldBlock = Blocks.AIR;
    private int heldMeta;
    private boolean provoked;

    public Creature(World world) {
        super(world);
        this.setSize(0.7F, 2.8F);
        this.goalSelector.addTask(10, new SpreadTask(this));
        this.targetSelector.addTask(1, new PlayerChaseTask(this));
        this.targetSelector.addTask(2, new ThresholdTrigger(this));
    }

    /** The block it carries; air when it carries none. */
    public BlockState getCurrentBlock() {
        return this.heldBlock;
    }

    public void setHeldBlock(BlockState block) {
        this.heldBlock = block;
    }

    public int getHeldMeta() {
        return this.heldMeta;
    }

    public void setHeldMeta(int meta) {
        this.heldMeta = meta;
    }

    public boolean isHoldingItem() {
        return this.getCurrentBlock().getMaterial() != Material.cutoutState;
    }

    public boolean isProvoked() {
        return this.provoked;
    }

    public void setProvoked(boolean provoked) {
        this.provoked = provoked;
    }

    /** Whether the player looks it in the eyes (within a narrow cone) and nothing stands between them. */
    @Override
    public boolean canTarget(Player player) {
        Vec3 look = player.getLookVec().normalize();
        Vec3 toEyes = new Vec3(this.posX - player.posX, this.getBoundingBox().minY + this.height / 2.0D - (player.posY + player.getEyeHeight()), this.posZ - player.posZ);
        double distance = toEyes.length();
        toEyes = toEyes.normalize();
        return look.dot(toEyes) > 1.0D - 0.03D / distance && player.canSee(this);
    }

    /** Jumps to a random place within sixteen blocks; true when it found room there. */
    public boolean retreat() {
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 32.0D;
        double y = this.posY + (double) (this.rand.nextInt(32) - 16);
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 32.0D;
        return this.teleportTo(x, y, z);
    }

    /** Jumps to a place about twelve blocks nearer the entity, a few blocks to either side of the straight line. */
    public boolean closeDistanceTo(Entity entity) {
        Vec3 away = new Vec3(this.posX - entity.posX, this.getBoundingBox().minY + this.height / 2.0D - entity.posY - entity.getEyeHeight(), this.posZ - entity.posZ).normalize();
        double x = this.posX + (this.rand.nextDouble() - 0.5D) * 6.0D - away.x * 12.0D;
        double y = this.posY + (double) (this.rand.nextInt(12) - 6) - away.y * 12.0D;
        double z = this.posZ + (this.rand.nextDouble() - 0.5D) * 6.0D - away.z * 12.0D;
        return this.teleportTo(x, y, z);
    }

    /**
     * Moves to the first solid ground at or below the place; stays where it was when the place is not
     * loaded, has no ground, or has no room for it or holds liquid.
     */
    protected boolean teleportTo(double x, double y, double z) {
        double fromX = this.posX;
        double fromY = this.posY;
        double fromZ = this.posZ;
        BlockPos pos = new BlockPos(x, y, z);
        if (!this.world.isLoaded(pos)) {
            return false;
        }
        boolean onGround = false;
        while (!onGround && pos.getY() > 0) {
            BlockPos below = pos.down();
            if (this.world.getBlockState(below).getMaterial().blocksMovement()) {
                onGround = true;
            } else {
                y -= 1.0D;
                pos = below;
            }
        }
        if (!onGround) {
            return false;
        }
        this.setPosition(x, y, z);
        if (this.world.getCollidingBoxes(this, this.getBoundingBox()).isEmpty() && !this.world.containsLiquid(this.getBoundingBox())) {
            this.navigation.stop();
            return true;
        }
        this.setPosition(fromX, fromY, fromZ);
        return false;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setShort("heldBlock", (short) BlockState.getId(this.getCurrentBlock()));
        tag.setShort("heldMeta", (short) this.getHeldMeta());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setHeldBlock(BlockState.getById(tag.getShort("heldBlock")));
        this.setHeldMeta(tag.getShort("heldMeta"));
    }

    static {
        EDIBLE_BLOCKS[BlockState.getId(Blocks.GRASS)] = true;
        EDIBLE_BLOCKS[BlockState.getId(Blocks.DIRT)] = true;
        EDIBLE_BLOCKS[BlockState.getId(Blocks.SAND)] = true;
        EDIBLE_BLOCKS[BlockState.getId(Blocks.GRAVEL)] = true;
    }
}
