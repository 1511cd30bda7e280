/*
 * A goal that locks onto a nearby mob that wants food, waits ten ticks, then throws part of one
 * food stack from the owner's inventory in the direction the owner faces. start decides whether
 * the countdown runs at all. tick counts it down and, on the tick it reaches zero, scans the slots
 * in order and drops from the first stack that qualifies.
 */
package CysaRen;

public class EntityDropTask extends NearestTargetGoal {
    private EntityMob owner;
    private int cooldownTicks;

    public EntityDropTask(final EntityMob owner) {
        super(owner, EntityMob.class, 3.0F, 0.02F);
        this.owner = owner;
    }

    @Override
    public void start() {
        super.start();
        // The countdown is set only when the owner can give food and the target mob wants it;
        // otherwise it is zero and tick never drops anything.
        if (this.owner.canGiveFood() && this.target instanceof EntityMob && ((EntityMob)this.target).wantsFood()) {
            this.cooldownTicks = 10;
        } else {
            this.cooldownTicks = 0;
        }

    }

    @Override
    public void tick() {
        super.tick();
        if (this.cooldownTicks > 0) {
            --this.cooldownTicks;
            // The drop happens only on the tick the counter goes from 1 to 0, so each start yields
            // at most one throw.
            if (this.cooldownTicks != 0) {
                return;
            }

            AbstractAttributes inv = this.owner.getInventory();

            for(int i = 0; i < inv.getSize(); ++i) {
                ItemStack stack = inv.getStack(i);
                ItemStack droppedItem = null;
                if (stack != null) {
                    ItemType type = stack.getItem();
                    // && binds tighter than ||, so bread, potato or carrot stacks need more than 3
                    // items and wheat stacks need more than 5.
                    if ((type == Items.BREAD || type == Items.POTATO || type == Items.CARROT) && stack.count > 3 || type == Items.WHEAT && stack.count > 5) {
                        if (type == Items.WHEAT) {
                            // Half the wheat, rounded down to a multiple of 3, is used up and
                            // becomes a third as much bread: 20 wheat gives 9 used, 3 bread and 11
                            // left.
                            int amount = stack.count / 2 / 3 * 3;
                            int ingots = amount / 3;
                            stack.count -= amount;
                            droppedItem = new ItemStack(Items.BREAD, ingots, 0);
                        } else {
                            // For a stack of 7, 3 are thrown and 4 stay.
                            int amount = stack.count / 2;
                            stack.count -= amount;
                            droppedItem = new ItemStack(type, amount, stack.getMetadata());
                        }
                    }
                }

                if (droppedItem != null) {
                    double y = this.owner.posY - 0.30000001192092896D + this.owner.getEyeHeight();
                    ItemEntity item = new ItemEntity(this.owner.world, this.owner.posX, y, this.owner.posZ, droppedItem);
                    float f = 0.3F;
                    // The direction comes from yaw and pitch and is scaled to speed 0.3; motionY
                    // adds 0.1 upward so the item arcs.
                    item.motionX = -MathHelper.sin(this.owner.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.owner.rotationPitch / 180.0F * 3.1415927F) * f;
                    item.motionZ = MathHelper.cos(this.owner.rotationYaw / 180.0F * 3.1415927F) * MathHelper.cos(this.owner.rotationPitch / 180.0F * 3.1415927F) * f;
                    item.motionY = -MathHelper.sin(this.owner.rotationPitch / 180.0F * 3.1415927F) * f + 0.1F;
                    item.setDefaultPickupDelay();
                    this.owner.world.spawnEntity(item);
                    // Only one stack is handed over each time the cooldown runs out.
                    break;
                }
            }
        }

    }
}
