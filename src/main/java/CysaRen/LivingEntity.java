package CysaRen;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An entity with health and attributes that walks, jumps, falls, is hurt and dies. Damage within the
 * time it is still hurt from a blow only counts by what it exceeds that blow.
 */
public abstract class LivingEntity extends Entity {
    public static int flag;
    public static int breakFlag;
    public static int branchFlag;
    public static int controlFlag;
    private final NamedRegistry attributes = new NamedRegistry();
    private final Map activeEffects = new HashMap();
    private float health;
    private float lastDamage;
    public int hurtTime;
    public int deathTime;
    public int age;
    public float bodyYaw;
    public float prevBodyYaw;
    public float headYaw;
    public float prevYawHead;
    /** Walk animation: how far the legs swing (0..1, eased toward the distance walked) and the swing phase it drives. */
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    /** Arm swing: whether one is under way, its ticks so far, and its progress (0..1) this tick and the last. */
    public boolean isSwingInProgress;
    public int swingProgressInt;
    public float prevSwingProgress;
    public float swingProgress;
    /** Ticks one swing of the arm takes. */
    private static final int SWING_TICKS = 8;
    /** Arrows stuck in the body, drawn on it; each arrow that hurts the entity adds one. */
    public int arrowCount;
    public float moveStrafing;
    public float moveForward;
    public float jumpMovementFactor = 0.025F;
    protected boolean isJumping;
    private LivingEntity attackTarget;
    private LivingEntity lastAttacker;
    private int revengeTimer;
    private final CombatTracker combatTracker = new CombatTracker(this);
    /** A value effects lower while they last and raise again when they end (see StackOffsetAdapter). */
    private float stackPointer;
    /** What the entity holds (slot 0) and wears (1 the feet .. 4 the head). */
    private final ItemStack[] equipment = new ItemStack[5];

    public LivingEntity(World world) {
        super(world);
        this.applyAttributes();
        this.health = this.getMaxHealth();
        this.preventSpawn = true;
    }

    /** Health, attributes and effects stand in fields here; a plain living entity watches no values. */
    @Override
    protected void entityInit() {
    }

    /** Registers the attributes; subclasses set their base values after calling this. */
    protected void applyAttributes() {
        this.attributes.register(Attributes.MAX_HEALTH);
        this.attributes.register(Attributes.MOVEMENT_SPEED);
        this.attributes.register(Attributes.ATTACK_DAMAGE);
    }

    public ModifiableAttributeInstance getAttribute(Expression attribute) {
        return this.attributes.getEntry(attribute);
    }

    public ModifiableAttributeInstance getEntityAttribute(Expression attribute) {
        return this.getAttribute(attribute);
    }

    public ModifiableAttributeInstance getAttributeInstance(Expression attribute) {
        return this.getAttribute(attribute);
    }

    public NamedRegistry getAttributes() {
        return this.attributes;
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttribute(Attributes.MAX_HEALTH).getWeight();
    }

    public void heal(float amount) {
        if (this.health > 0.0F) {
            this.setHealth(this.health + amount);
        }
    }

    @Override
    public boolean isAlive() {
        return !this.dead && this.health > 0.0F;
    }

    /** Adds the effect, or strengthens or lengthens the one of its kind already on the entity. */
    public void addEffect(EffectHolder effect) {
        EffectHolder present = (EffectHolder) this.activeEffects.get(effect.getEffectId());
        if (present == null) {
            this.activeEffects.put(effect.getEffectId(), effect);
        } else {
            present.combine(effect);
        }
    }

    public Collection getEffects() {
        return this.activeEffects.values();
    }

    public boolean hasEffect(int effectId) {
        return this.activeEffects.containsKey(effectId);
    }

    public boolean isChild() {
        return false;
    }

    public LivingEntity getAttackTarget() {
        return this.attackTarget;
    }

    public void setAttackTarget(LivingEntity target) {
        this.attackTarget = target;
    }

    public LivingEntity getTarget() {
        return this.attackTarget;
    }

    public void setTarget(LivingEntity target) {
        this.attackTarget = target;
    }

    /** The last living attacker, forgotten a hundred ticks after its blow. */
    public LivingEntity getAttacker() {
        return this.lastAttacker;
    }

    /** Ticks lived, or for a creature the ticks since a player was last near. */
    public int getAge() {
        return this.age;
    }

    /** The tick (of this entity's age) at which the last attacker hit it. */
    public int getRevengeTimer() {
        return this.revengeTimer;
    }

    public float getStackPointer() {
        return this.stackPointer;
    }

    public void setStackPointer(float value) {
        this.stackPointer = value;
    }

    public CombatTracker getCombatTracker() {
        return this.combatTracker;
    }

    /** The scoreboard team this entity's name belongs to, or null. */
    public AbstractSelector getTeam() {
        return this.world.getScoreboard().getPlayersTeam(this.getName());
    }

    /** The kind of creature it counts as; an ordinary creature unless the kind says otherwise. */
    public CreatureType getCreatureType() {
        return CreatureType.CREATURE;
    }

    /** Whether this entity may take an entity of the given class as its target; any class by default. */
    public boolean isTargetable(Class target) {
        return true;
    }

    /** Whether the other entity is on this one's side; only tamed creatures have sides so far. */
    public boolean isAlliedTo(LivingEntity other) {
        return false;
    }

    public void setJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    @Override
    protected boolean canBePushed() {
        return !this.dead;
    }

    /** What the kill command does to a living entity: damage no armour stops, more than any health. */
    @Override
    public void applyCommandEffect() {
        this.attackEntityFrom(DamageSource.MAGIC, Float.MAX_VALUE);
    }

    /**
     * Hurts the entity: a blow within ten ticks of the last counts only by what it exceeds it. The attacker
     * becomes the last attacker and the entity is knocked away from it; at no health it dies.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source) || this.world.isRemote || this.health <= 0.0F) {
            return false;
        }
        if (source.isFireDamage() && this.isImmuneToFire) {
            return false;
        }
        if (this.hurtResistantTime > 8) {
            if (amount <= this.lastDamage) {
                return false;
            }
            this.setHealth(this.health - this.applyArmor(source, amount - this.lastDamage));
            this.lastDamage = amount;
        } else {
            this.lastDamage = amount;
            this.hurtResistantTime = 16;
            this.hurtTime = 10;
            this.setHealth(this.health - this.applyArmor(source, amount));
        }
        this.combatTracker.trackDamage(source);
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity) {
            this.lastAttacker = (LivingEntity) attacker;
            this.revengeTimer = this.ticksExisted;
        }
        if (attacker != null) {
            double dx = attacker.posX - this.posX;
            double dz = attacker.posZ - this.posZ;
            while (dx * dx + dz * dz < 1.0E-4D) {
                dx = (Math.random() - Math.random()) * 0.01D;
                dz = (Math.random() - Math.random()) * 0.01D;
            }
            this.knockBack(dx, dz);
        }
        if (attacker instanceof LivingEntity) {
            ChunkCallback worn = new ChunkCallback();
            worn.target = this;
            worn.argument = attacker;
            visitEnchantments(worn, this.getEquipment(1), this.getEquipment(2), this.getEquipment(3), this.getEquipment(4));
            PendingAction hit = new PendingAction();
            hit.owner = (LivingEntity) attacker;
            hit.target = this;
            visitEnchantments(hit, hit.owner.getHeldItem());
        }
        if (this.health <= 0.0F) {
            this.onDeath(source);
        } else if (this.getHurtSound() != null) {
            this.playSound(this.getHurtSound(), this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
        return true;
    }

    /** Tells the visitor of each enchantment on the stacks, with its level. */
    static void visitEnchantments(ElementVisitor visitor, ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            ListTag list = stack == null ? null : stack.getEnchantmentTagList();
            for (int i = 0; list != null && i < list.tagCount(); ++i) {
                BaseUnit unit = BaseUnit.getById(list.getCompound(i).getShort("id"));
                if (unit != null) {
                    visitor.visit(unit, list.getCompound(i).getShort("level"));
                }
            }
        }
    }

    /** The damage the enchantments of the held stack add to a hit on the target (sharpness, smite, bane). */
    static float getDamageBonus(ItemStack held, Entity target) {
        float[] bonus = new float[1];
        if (target instanceof LivingEntity) {
            visitEnchantments((unit, level) -> bonus[0] += unit.getDamageBonus(level, ((LivingEntity) target).getCreatureType()), held);
        }
        return bonus[0];
    }

    /** The stack in the equipment slot: 0 the hand, 1 the feet .. 4 the head. */
    public ItemStack getEquipment(int slot) {
        return this.equipment[slot];
    }

    public void setEquipment(int slot, ItemStack stack) {
        this.equipment[slot] = stack;
    }

    public ItemStack getHeldItem() {
        return this.getEquipment(0);
    }

    /** The equipment slot the stack goes in: an armour piece's own, a pumpkin or skull on the head, else the hand. */
    public static int getEquipmentSlot(ItemStack stack) {
        if (stack.getItem() == ItemType.getItemFromBlock(Blocks.PRIMARY_BLOCK) || stack.getItem() == Items.SKULL) {
            return 4;
        }
        return stack.getItem() instanceof Archer ? 4 - ((Archer) stack.getItem()).variant : 0;
    }

    /** Armour points of all pieces worn. */
    public int getTotalArmorValue() {
        int total = 0;
        for (int slot = 1; slot <= 4; ++slot) {
            ItemStack stack = this.getEquipment(slot);
            if (stack != null && stack.getItem() instanceof Archer) {
                total += ((Archer) stack.getItem()).protection;
            }
        }
        return total;
    }

    /**
     * Each armour point worn takes a twentieth off the damage (a plain share of this project's own), and each
     * piece worn wears by one; damage that bypasses armour is left whole.
     */
    protected float applyArmor(DamageSource source, float amount) {
        if (source.isUnblockable()) {
            return amount;
        }
        float reduced = amount * (20 - Math.min(20, this.getTotalArmorValue())) / 20.0F;
        for (int slot = 1; slot <= 4; ++slot) {
            ItemStack stack = this.getEquipment(slot);
            if (stack != null && stack.getItem() instanceof Archer) {
                stack.damageItem(1, this);
                if (stack.getCount() == 0) {
                    this.setEquipment(slot, null);
                }
            }
        }
        return reduced;
    }

    /** Pushes the entity away from the direction (dx, dz) and up. */
    public void knockBack(double dx, double dz) {
        double length = Math.sqrt(dx * dx + dz * dz);
        this.motionX /= 2.0D;
        this.motionY /= 2.0D;
        this.motionZ /= 2.0D;
        this.motionX -= dx / length * 0.35D;
        this.motionY += 0.35D;
        this.motionZ -= dz / length * 0.35D;
        if (this.motionY > 0.35D) {
            this.motionY = 0.35D;
        }
    }

    /** The sound of being hurt; a kind that makes none answers null. */
    /** The sound the entity makes now and then on its own; none by default. */
    protected String getAmbientSound() {
        return null;
    }

    protected String getHurtSound() {
        return null;
    }

    /** The sound of dying; a kind that makes none answers null. */
    protected String getDeathSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    /** Cries out, tells the clients of the death and, on the server, drops the loot. */
    protected void onDeath(DamageSource source) {
        if (this.getDeathSound() != null) {
            this.playSound(this.getDeathSound(), this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
        if (!this.world.isRemote) {
            this.dropLoot(source.getEntity() instanceof Player, 0);
            // kill statistics of the kinds: the player who killed one, the player killed by one
            Entity killer = source.getEntity();
            ChunkPos kind = (ChunkPos) EntityLoader.entityPositions.get(EntityLoader.getTypeId(this));
            if (killer instanceof Player && kind != null) {
                ((Player) killer).addStat(kind.minCorner);
            }
            kind = killer == null ? null : (ChunkPos) EntityLoader.entityPositions.get(EntityLoader.getTypeId(killer));
            if (this instanceof Player && kind != null) {
                ((Player) this).addStat(kind.maxCorner);
            }
        }
        this.world.setEntityState(this, (byte) 3);
    }

    /** The item this kind drops on death; a kind that drops nothing answers null. */
    protected ItemType getDropItem() {
        return null;
    }

    /** Drops up to two of the kind's item, and up to looting more. */
    protected void dropLoot(boolean killedByPlayer, int looting) {
        ItemType item = this.getDropItem();
        if (item != null) {
            int count = this.rand.nextInt(3);
            if (looting > 0) {
                count += this.rand.nextInt(looting + 1);
            }
            for (int index = 0; index < count; ++index) {
                this.dropItem(item, 1);
            }
        }
    }

    @Override
    protected void fall(float distance) {
        super.fall(distance);
        int damage = (int) Math.ceil(distance - 4.0F);
        if (damage > 0) {
            this.attackEntityFrom(DamageSource.lightFall, (float) damage);
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.onLivingUpdate();
    }

    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        this.prevBodyYaw = this.bodyYaw;
        this.prevYawHead = this.headYaw;
        this.prevSwingProgress = this.swingProgress;
        if (this.isSwingInProgress) {
            ++this.swingProgressInt;
            if (this.swingProgressInt >= SWING_TICKS) {
                this.swingProgressInt = 0;
                this.isSwingInProgress = false;
            }
        } else {
            this.swingProgressInt = 0;
        }
        this.swingProgress = (float) this.swingProgressInt / (float) SWING_TICKS;
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        ++this.age;
        if (this.ticksExisted - this.revengeTimer > 100) {
            this.lastAttacker = null;
        }
        for (Iterator iterator = this.activeEffects.values().iterator(); iterator.hasNext(); ) {
            if (!((EffectHolder) iterator.next()).tick()) {
                iterator.remove();
            }
        }
        if (this.health <= 0.0F) {
            ++this.deathTime;
            if (this.deathTime == 20) {
                this.setDead();
            }
        }
    }

    /** Starts a swing of the arm, or starts it over once the one under way is half done. */
    public void swingItem() {
        if (!this.isSwingInProgress || this.swingProgressInt >= SWING_TICKS / 2) {
            this.swingProgressInt = -1;
            this.isSwingInProgress = true;
        }
    }

    /** The swing's progress (0..1) between the last tick and this one; a swing that just ended runs on to 1. */
    public float getSwingProgress(float partialTicks) {
        float delta = this.swingProgress - this.prevSwingProgress;
        if (delta < 0.0F) {
            ++delta;
        }
        return this.prevSwingProgress + delta * partialTicks;
    }

    /** How many arrows stick in the body. */
    public int getCount() {
        return this.arrowCount;
    }

    /** Turns the body a part of the way toward where the entity looks while it moves. */
    protected void updateBody() {
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        if (dx * dx + dz * dz > 0.0025D) {
            this.bodyYaw += MathHelper.wrapDegrees(this.rotationYaw - this.bodyYaw) * 0.3F;
        }
    }

    /** Jumps when asked and on the ground, then moves by the walking input. */
    public void onLivingUpdate() {
        if (this.health <= 0.0F) {
            this.isJumping = false;
            this.moveStrafing = 0.0F;
            this.moveForward = 0.0F;
        }
        if (this.isJumping && this.onGround) {
            this.jump();
        }
        this.moveEntityWithHeading(this.moveStrafing, this.moveForward);
        this.updateBody();
        double dx = this.posX - this.prevPosX;
        double dz = this.posZ - this.prevPosZ;
        this.prevLimbSwingAmount = this.limbSwingAmount;
        float moved = MathHelper.sqrt(dx * dx + dz * dz) * 3.0F;
        if (moved > 1.0F) {
            moved = 1.0F;
        }
        this.limbSwingAmount += (moved - this.limbSwingAmount) * 0.5F;
        this.limbSwing += this.limbSwingAmount;
        if (!this.world.isRemote) {
            this.collideWithNearbyEntities();
        }
    }

    /** Pushes apart this entity and each pushable entity it touches. */
    protected void collideWithNearbyEntities() {
        if (!this.canBePushed()) {
            return;
        }
        for (Object each : this.world.getEntitiesWithin(this, this.getBoundingBox().inflate(0.2D, 0.0D, 0.2D))) {
            Entity other = (Entity) each;
            if (other.canBePushed()) {
                this.collideWithEntity(other);
            }
        }
    }

    protected void collideWithEntity(Entity entity) {
        entity.applyEntityCollision(this);
    }

    protected void jump() {
        this.motionY = 0.44D;
    }

    /**
     * Walks by strafe and forward along the facing at the entity's speed (slowly in the air), moves, then
     * falls and is slowed by friction: more on the ground, most in water.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        float friction = this.onGround ? 0.55F : 0.9F;
        float speed = this.onGround ? (float) this.getAttribute(Attributes.MOVEMENT_SPEED).getWeight() : this.jumpMovementFactor;
        if (this.isInWater()) {
            friction = 0.75F;
            speed = 0.025F;
        }
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = Math.max(1.0F, (float) Math.sqrt(length));
            length = speed / length;
            strafe *= length;
            forward *= length;
            double sin = Math.sin(this.rotationYaw * Math.PI / 180.0D);
            double cos = Math.cos(this.rotationYaw * Math.PI / 180.0D);
            this.motionX += strafe * cos - forward * sin;
            this.motionZ += forward * cos + strafe * sin;
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionY -= 0.08D;
        this.motionY *= 0.97D;
        this.motionX *= friction;
        this.motionZ *= friction;
    }

    /** Whether nothing solid stands on the straight line between the two entities' eyes. */
    public boolean canSee(Entity entity) {
        double fromX = this.posX;
        double fromY = this.posY + this.getEyeHeight();
        double fromZ = this.posZ;
        double dx = entity.posX - fromX;
        double dy = entity.posY + entity.getEyeHeight() - fromY;
        double dz = entity.posZ - fromZ;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0D);
        for (int step = 1; step < steps; ++step) {
            double part = (double) step / steps;
            BlockPos pos = new BlockPos(fromX + dx * part, fromY + dy * part, fromZ + dz * part);
            if (this.world.getBlockState(pos).getMaterial().blocksMovement()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setFloat("health", this.health);
        tag.setShort("hurtTime", (short) this.hurtTime);
        tag.setShort("deathTime", (short) this.deathTime);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        if (tag.hasKey("health")) {
            this.setHealth(tag.getFloat("health"));
        }
        this.hurtTime = tag.getShort("hurtTime");
        this.deathTime = tag.getShort("deathTime");
    }

    /** Called when this entity picks up another; the server-side player lets the watching clients see it. */
    public void onItemPickup(Entity entity, int count) {
    }
}
