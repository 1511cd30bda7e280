/*
 * Simulates a block that falls as an entity and either places itself back into the world or drops
 * as an item. On its first tick onUpdate removes the matching block from the world at the entity's
 * position. Each later tick it applies gravity and drag until it lands, is discarded or times out.
 * fall hurts entities it lands on and can advance a damage stage packed into variant. The NBT
 * methods save and restore the same fields through the shared nbtKeys table, and Config.flagValue
 * changes which early exits are taken throughout.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

public class EntityFallingBlock extends Entity {
    /**
     * The block state being carried; it is placed on landing, dropped as an item and used to pick
     * the damage source.
     */
    private BlockState color;
    public int variant;
    /**
     * Tick counter incremented in onUpdate; zero marks the first tick, and values past 100 or 600
     * trigger removal.
     */
    public int age;
    public boolean canDropItems = true;
    /**
     * Set by fall once the damage stage would pass 2; it blocks both placing the block and
     * dropping it.
     */
    private boolean hasShed;
    /**
     * Enables fall damage in fall; set by setJumping or, on load, forced on for
     * Blocks.specialBlock.
     */
    private boolean jumping;
    /**
     * Upper limit on the damage dealt per entity in fall.
     */
    private int maxEffectTicks = 40;
    /**
     * Multiplier from fall distance to damage.
     */
    private float scale = 2.0F;
    /**
     * Extra tag merged into the placed block's block entity after landing; may be null.
     */
    public NbtCompound customData;

    public EntityFallingBlock(World world) {
        super(world);
    }

    public EntityFallingBlock(World world, double x, double y, double z, BlockState color) {
        this(world, x, y, z, color, 0);
    }

    public EntityFallingBlock(World world, double x, double y, double z, BlockState color, int variant) {
        super(world);
        this.color = color;
        this.variant = variant;
        this.preventSpawn = true;
        this.setSize(0.98F, 0.98F);
        this.setPosition(x, y, z);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // Previous position is set equal to the start position so the first tick does not move
        // from the origin.
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    @Override
    protected boolean canBePushed() {
        return false;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean isAlive() {
        return !this.dead;
    }

    @Override
    public void onUpdate() {
        int flag = Config.flagValue;
        // A cutout-material state is never simulated; the entity dies before any movement.
        if (this.color.getMaterial() == RenderStateBuilder.cutoutState) {
            this.setDead();
            return;
        } else {
            this.prevPosX = this.posX;
            this.prevPosY = this.posY;
            this.prevPosZ = this.posZ;

            // Post-increment, so this branch runs only on the first tick and age is 1 afterwards.
            if (this.age++ == 0) {
                BlockPos pos = new BlockPos(this);

                // The source block is removed only if it still matches; on the server a mismatch
                // kills the entity instead.
                if (this.level.getBlockState(pos) == this.color) {
                    this.level.removeBlock(pos);
                    if (flag != 0 && !this.level.isRemote) {
                        this.setDead();

                        return;
                    }
                } else if (!this.level.isRemote) {
                    this.setDead();

                    return;
                }
            }

            // Gravity then drag: from rest one tick leaves motionY at -0.04 * 0.98 = -0.0392.
            this.motionY -= 0.03999999910593033D;
            this.move(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.9800000190734863D;
            this.motionY *= 0.9800000190734863D;
            this.motionZ *= 0.9800000190734863D;

            if (!this.level.isRemote) {
                BlockPos pos = new BlockPos(this);

                // On landing, horizontal speed is cut to 70% and vertical speed reversed at half
                // strength, a small bounce.
                if (this.onGround) {
                    this.motionX *= 0.699999988079071D;
                    this.motionZ *= 0.699999988079071D;
                    this.motionY *= -0.5D;

                    // Landing on an empty block state keeps the entity alive for another tick.
                    if (this.level.getBlockState(pos) == Blocks.emptyBlock) {
                        return;
                    }

                    this.setDead();

                    // Placement needs: not shed, placeable here, the block below not supporting
                    // it, and setBlockState succeeding; if any fails, control falls through to the
                    // item drop.
                    if (!this.hasShed && this.level.canPlace(this.color, pos, true, Facing.defaultFace, null, null) && !PopulateFlag.canSupport(this.level, pos.stepDown()) && this.level.setBlockState(pos, this.color, this.variant, 3)) {
                        if (this.color instanceof PopulateFlag) {
                            ((PopulateFlag) this.color).onLanded(this.level, pos, this.variant);
                        }

                        // Block entity data is merged only when customData exists and the state is
                        // an EntityFactory.
                        if (this.customData == null || !(this.color instanceof EntityFactory)) {
                            return;
                        }

                        BlockEntity blockEntity = this.level.getBlockEntity(pos);

                        if (blockEntity != null) {
                            // The block entity's current tag is written out, overlaid with copies
                            // of customData entries, then read back so unlisted fields survive.
                            NbtCompound tag = new NbtCompound();

                            blockEntity.writeToNBT(tag);

                            for (String key : (Set<String>) this.customData.keySet()) {
                                Tag value = this.customData.get(key);

                                if (!key.equals("") && !key.equals("")) {
                                    if (!key.equals("")) {
                                        tag.put(key, value.copy());

                                        // With a nonzero flag only the first copied entry is
                                        // merged.
                                        if (flag != 0) {
                                            break;
                                        }
                                    }
                                }
                            }

                            blockEntity.readFromNBT(tag);
                            blockEntity.markDirty();
                        }

                        if (flag == 0) {
                            return;
                        }
                    }

                    // Reached when placement failed (or with a nonzero flag); a shed block or
                    // disabled drops yields nothing.
                    if (!this.canDropItems || this.hasShed) {
                        return;
                    }

                    this.dropItem(new ItemStack(this.color, 1, this.color.damageDropped(this.variant)), 0.0F);
                    if (flag == 0) {
                        return;
                    }
                }

                // Out-of-world height after 100 ticks, or any entity older than 600 ticks, is
                // removed and dropped as an item if allowed.
                if (this.age > 100 && !this.level.isRemote && (pos.getY() < 1 || pos.getY() > 256) || this.age > 600) {
                    if (this.canDropItems) {
                        this.dropItem(new ItemStack(this.color, 1, this.color.damageDropped(this.variant)), 0.0F);
                    }

                    this.setDead();
                }
            }
        }
    }

    @Override
    protected void fall(float strafe) {
        int flag = Config.flagValue;
        if (this.jumping) {
            // Damage counts from the first block fallen: a fall distance of 3.5 gives ceil(2.5) =
            // 3.
            int distance = MathHelper.ceil(strafe - 1.0F);

            if (distance > 0) {
                List<Entity> entities = Lists.newArrayList(this.level.getEntitiesWithin(this, this.getBoundingBox()));
                boolean isSpecial = this.color == Blocks.specialBlock;
                DamageSource damageSource = isSpecial ? DamageSource.heavyFall : DamageSource.lightFall;

                for (Entity entity : entities) {
                    // Damage is floor(distance * scale), capped: distance 3 with scale 2.0 gives
                    // 6, capped at 40 by default; a nonzero flag hurts only the first entity
                    // found.
                    entity.attackEntityFrom(damageSource, (float) Math.min(MathHelper.floor((float) distance * this.scale), this.maxEffectTicks));
                    if (flag != 0) {
                        break;
                    }
                }

                // Chance of advancing the stage grows with distance: 3 blocks gives 0.05 + 0.15 =
                // 0.2.
                if (isSpecial && this.random.nextFloat() < 0.05000000074505806D + (double) distance * 0.05D) {
                    // upper bits of the variant hold the damage stage, lower two bits the rest
                    int high = this.variant >> 2;
                    int low = this.variant & 3;

                    // Stages run 0 to 2; variant 5 (stage 1, low 1) becomes 9, while variant 9
                    // sets hasShed and, with flag zero, is left unchanged.
                    if (++high > 2) {
                        this.hasShed = true;
                        if (flag == 0) {
                            return;
                        }
                    }

                    this.variant = low | high << 2;
                }
            }
        }
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        String name = BlockState.blockRegistry.getName(this.color);
        tag.put(nbtKeys[4], name == null ? "" : name);
        // Variant and age are stored as bytes and read back masked to 0..255, so an age of 300
        // reloads as 44.
        tag.put(nbtKeys[6], (byte) this.variant);
        tag.put(nbtKeys[5], (byte) this.age);
        tag.put(nbtKeys[3], this.canDropItems);
        tag.put(nbtKeys[1], this.jumping);
        tag.put(nbtKeys[0], this.scale);
        tag.put(nbtKeys[2], this.maxEffectTicks);
        if (this.customData != null) {
            tag.put(nbtKeys[7], this.customData);
        }
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        int flag = Config.flagValue;
        readBlock: {
            // Type 8 is a string and 99 any numeric tag; with flag zero the first matching form
            // wins, otherwise later forms overwrite earlier ones, ending with the byte id.
            if (tag.hasKey(nbtKeys[4], 8)) {
                this.color = BlockState.getStateById(tag.getString(nbtKeys[4]));
                if (flag == 0) break readBlock;
            }
            if (tag.hasKey(nbtKeys[9], 99)) {
                this.color = BlockState.getStateById(tag.getInt(nbtKeys[9]));
                if (flag == 0) break readBlock;
            }
            this.color = BlockState.getStateById(tag.getByte(nbtKeys[8]) & 255);
        }
        this.variant = tag.getByte(nbtKeys[6]) & 255;
        this.age = tag.getByte(nbtKeys[5]) & 255;

        readJumping: {
            // Without a stored jumping flag, or with a nonzero flag, a special block state is
            // forced to jump.
            if (tag.hasKey(nbtKeys[1], 99)) {
                this.jumping = tag.getBoolean(nbtKeys[1]);
                this.scale = tag.getFloat(nbtKeys[0]);
                this.maxEffectTicks = tag.getInt(nbtKeys[2]);
                if (flag == 0) break readJumping;
            }
            if (this.color == Blocks.specialBlock) {
                this.jumping = true;
            }
        }
        if (tag.hasKey(nbtKeys[3], 99)) {
            this.canDropItems = tag.getBoolean(nbtKeys[3]);
        }
        if (tag.hasKey(nbtKeys[7], 10)) {
            this.customData = tag.getCompound(nbtKeys[7]);
        }
        // A missing or cutout state falls back to Blocks.defaultBlock, so onUpdate does not kill a
        // loaded entity on its first tick.
        if (this.color == null || this.color.getMaterial() == RenderStateBuilder.cutoutState) {
            this.color = Blocks.defaultBlock;
        }
    }

    public World getWorld() {
        return this.level;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    public boolean canDespawn() {
        return false;
    }

    @Override
    public void writeExtraNBT(CrashReportCategory category) {
        super.writeExtraNBT(category);
        // Adds the carried state's numeric id and the variant to the crash report section.
        category.addDetail(nbtKeys[10], Integer.valueOf(BlockState.getStateId(this.color)));
        category.addDetail(nbtKeys[11], Integer.valueOf(this.variant));
    }

    public BlockState getColor() {
        return this.color;
    }

    private static final String[] nbtKeys;

    static {
        String[] encoded_strings = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};

        // each character is XOR-masked with a key picked by its position
        for (int index = 0; index < encoded_strings.length; index++) {
            String currentString = encoded_strings[index];
            StringBuilder sb = new StringBuilder(currentString.length());
            for (int charIndex = 0; charIndex < currentString.length(); charIndex++) {
                char c = currentString.charAt(charIndex);
                int keyIdx = charIndex % 5;
                char decodedChar =
                        (char) (c ^ (keyIdx == 0 ? 48 : keyIdx == 1 ? 47 : keyIdx == 2 ? 16 : keyIdx == 3 ? 17 : 8));
                sb.append(decodedChar);
            }
            // Interning makes equal decoded keys share one String instance.
            encoded_strings[index] = sb.toString().intern();
        }

        // The table holds twelve keys, read by index in the NBT and crash report methods.
        nbtKeys = encoded_strings;
    }
}
