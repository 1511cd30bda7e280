/*
 * A thrown projectile carries an item stack whose damage value acts as its charge, and spreads
 * that stack's effects on impact. Constructors take a stack, or wrap a damage value in one default
 * item, and getCharge and setCharge create that stack when it is missing. A server-side hit
 * applies each effect to living entities within four blocks, scaled by distance, then emits a
 * world event and removes the projectile. The stack is saved as a compound tag.
 */
package CysaRen;

import game.Potion;

import java.util.Iterator;
import java.util.List;

public class ChargingMob extends AbstractProjectile implements PoseUpdater {
    /**
     * Filled by the static block below; index 0 names the saved stack compound and index 1 names
     * the bare charge int.
     */
    private static final String NBT_KEYS[];
    private ItemStack charge;

    static {
        // XOR-decodes the obfuscated key strings
        String[] encoded = { "", "" };
        NBT_KEYS = new String[encoded.length];
        for(int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for(int i = 0; i < chars.length; i++) {
                int key;
                // Each character is XORed with one of five values picked by its index modulo 5, so
                // the pattern repeats every five characters.
                switch(i % 5) {
                    case 0:
                        key = 35;
                        break;
                    case 1:
                        key = 12;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 91;
                        break;
                    default:
                        key = 71;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            NBT_KEYS[k] = new String(chars).intern();
        }
    }

    public ChargingMob(World world) {
        super(world);
    }

    public ChargingMob(World world, LivingEntity passedEntity, int damage) {
        this(world, passedEntity, new ItemStack(Items.DEFAULT_ITEM, 1, damage));
    }

    public ChargingMob(World world, LivingEntity entity, ItemStack stack) {
        super(world, entity);
        charge = stack;
    }

    public ChargingMob(World world, double x, double y, double z, int damage) {
        this(world, x, y, z, new ItemStack(Items.DEFAULT_ITEM, 1, damage));
    }

    public ChargingMob(World world, double x, double y, double z, ItemStack stack) {
        super(world, x, y, z);
        charge = stack;
    }

    /** Sent out of a dispenser: along (x, y, z) at speed, wavering by inaccuracy. */
    @Override
    public void updatePose(double x, double y, double z, float speed, float inaccuracy) {
        this.setHeading(x, y, z, speed, inaccuracy);
    }

    @Override
    protected float getGravity() {
        return 0.05F;
    }

    @Override
    protected float getFlySpeed() {
        return 0.5F;
    }

    @Override
    protected float getSpread() {
        return -20F;
    }

    public void setCharge(int damage) {
        // A missing stack is replaced by one default item with damage 0 before the damage is set,
        // so this works on a freshly built projectile.
        if(charge == null) {
            charge = new ItemStack(Items.DEFAULT_ITEM, 1, 0);
        }
        charge.setDamage(damage);
    }

    public int getCharge() {
        if(charge == null) {
            charge = new ItemStack(Items.DEFAULT_ITEM, 1, 0);
        }
        return charge.getDamage();
    }

    @Override
    protected void onHit(ExecutionContext pos) {
        // a non-zero flag cuts each loop short after one pass
        int flag = Config.ENABLED;
        if(this.level.isClientSide) {
            return;
        }
        List effects = Items.DEFAULT_ITEM.getEffects(charge);
        if(effects != null && !effects.isEmpty()) {
            // The search box reaches 4 blocks sideways but only 2 up or down, and the distSq < 16
            // check then trims its corners to a 4-block sphere.
            BoundingBox bb = getBoundingBox().inflate(4D, 2D, 4D);
            List nearbyEnts = this.level.getEntitiesOfClass(LivingEntity.class, bb);
            if(!nearbyEnts.isEmpty()) {
                Iterator nearbyEntIter = nearbyEnts.iterator();
                do {
                    if(!nearbyEntIter.hasNext()) {
                        break;
                    }
                    LivingEntity nearbyEnt = (LivingEntity)nearbyEntIter.next();
                    double distSq = distanceSqTo(nearbyEnt);
                    if(distSq < 16D) {
                        // Strength falls linearly with distance: at distSq 4 the distance is 2, so
                        // strength is 1 - 2/4 = 0.5; the entity struck directly gets full
                        // strength.
                        double strength = 1.0D - Math.sqrt(distSq) / 4D;
                        if(nearbyEnt == pos.entityHit) {
                            strength = 1.0D;
                        }
                        Iterator effectIter = effects.iterator();
                        do {
                            if(!effectIter.hasNext()) {
                                break;
                            }
                            EffectHolder potioneffect = (EffectHolder)effectIter.next();
                            int id = potioneffect.getId();
                            // When isReady() holds, the potion is applied at once with the owner
                            // as source; with a zero flag the continue jumps to the loop test and
                            // skips the timed effect.
                            if(Potion.VALUES[id].isReady()) {
                                Potion.VALUES[id].applyTo(getOwner(), nearbyEnt, potioneffect.getAmplifier(), strength);
                                if(flag == 0) {
                                    continue;
                                }
                            }
                            // Duration is scaled and rounded: 200 ticks at strength 0.5 gives 100,
                            // and results of 20 or less add no effect.
                            int scaledAmount = (int)((double)potioneffect.getDuration() * strength + 0.5D);
                            if(scaledAmount > 20) {
                                nearbyEnt.addEffect(new EffectHolder(id, scaledAmount, potioneffect.getAmplifier()));
                            }
                        } while(flag == 0);
                    }
                } while(flag == 0);
            }
        }
        // Reached on every server-side hit, even when the stack has no effects or no entity is
        // near, so the projectile is removed there.
        this.level.worldEvent(2002, new BlockPos(this), getCharge());
        setDead();
    }

    @Override
    public void readEntityFromNBT(NbtCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // Type 10 is the NBT compound tag; when it is absent the charge comes from the bare int,
        // and setCharge builds a default stack for it.
        if(nbttagcompound.contains(NBT_KEYS[0], 10)) {
            charge = ItemStack.load(nbttagcompound.getCompound(NBT_KEYS[0]));
            if(Config.ENABLED != 0) {
                setCharge(nbttagcompound.getInt(NBT_KEYS[1]));
            }
        } else {
            setCharge(nbttagcompound.getInt(NBT_KEYS[1]));
        }
        // If ItemStack.load returns null and the flag is zero, charge stays null and the entity
        // removes itself.
        if(charge == null) {
            setDead();
        }
    }

    @Override
    public void writeEntityToNBT(NbtCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        if(charge != null) {
            nbttagcompound.put(NBT_KEYS[0], charge.save(new NbtCompound()));
        }
    }
}
