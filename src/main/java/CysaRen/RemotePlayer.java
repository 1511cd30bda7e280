/*
 * Shows another player on the client, driven by network updates rather than local physics.
 * setPositionAndRotation2 stores a target pose and a step count, and each onLivingUpdate moves the
 * player a share of the remaining gap toward it. onUpdate derives the limb swing from how far the
 * player moved and mirrors item use through isFiring. bob and renderRoll are eased toward targets
 * taken from motion on each tick.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

public class RemotePlayer extends AbstractClientPlayer {

    private boolean isFiring;
    private int interpSteps;

    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetYaw;
    private double targetPitch;
    /** The camera's roll toward the fall or climb, eased each tick. */
    public float renderRoll;
    private float speedMultiplier;

    public RemotePlayer(World arg, GameProfile arg2) {
        super(arg, arg2);
        swingProgress = (0.0F);
        // Physics is turned off here. Position changes come from the interpolation in
        // onLivingUpdate.
        noPhysics = (true);
        speedMultiplier = (0.25f);
        reachDistance = (10.0);
    }

    @Override
    public boolean attackEntityFrom(DamageSource arg, float i) {
        // Reports the hit as accepted but never changes health.
        return true;
    }

    @Override
    public void setPositionAndRotation2(double x, double y,
                                             double z, float yaw, float pitch, int increments) {

        targetX = (x);
        targetY = (y);
        targetZ = (z);
        targetYaw = (yaw);
        targetPitch = (pitch);
        // This only stores the target. onLivingUpdate then covers 1/increments of the remaining
        // gap per tick.
        interpSteps = (increments);
    }

    @Override
    public void onUpdate() {
        speedMultiplier = (0.0f);
        super.onUpdate();
        prevLimbSwingAmount = (limbSwingAmount);
        double dx = (posX - prevPosX);
        double dz = (posZ - prevPosZ);
        // The limb speed is four times the horizontal distance moved. For example, a move of 0.1
        // gives 0.4, and any move of 0.25 or more is capped at 1.
        float limbSpeed = MathHelper.sqrt(dx * dx + dz * dz) * 4.0F;
        if ((limbSpeed) > 1.0F) {
            limbSpeed = 1.0F;
        }

        try {
            limbSwingAmount = (limbSwingAmount + (limbSpeed - limbSwingAmount) * 0.4F);
            limbSwing = (limbSwing + limbSwingAmount);
            // isFiring records that item use has already started. setItemInUse therefore runs once
            // per use, with the held item's full duration, and stopUsingItem runs once after use
            // ends.
            if (!(((isFiring)))) {
                if ((((isUsingItem()))) && (((inventory.mainInventory[inventory.currentItem]) != null))) {
                    ItemStack arg = inventory.mainInventory[inventory.currentItem];
                    setItemInUse(inventory.mainInventory[inventory.currentItem], arg.getItem().getMaxItemUseDuration(arg));
                    isFiring = true;
                    if (Config.debugMode == 0) {
                        return;
                    }
                }
            }
            if ((((isFiring))) && (!(isUsingItem()))) {
                stopUsingItem();
                isFiring = false;
            }
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public void onLivingUpdate() {
        int debugFlag = Config.debugMode;
        if ((interpSteps) > 0) {
            // The step divides the remaining gap evenly. For example, with posX 0, targetX 9 and 3
            // steps, X goes 3, then 6, then 9.
            double newX = (posX + (targetX - posX) / (interpSteps));
            double newY = (posY + (targetY - posY) / (interpSteps));
            double newZ = (posZ + (targetZ - posZ) / (interpSteps));

            // The yaw difference is wrapped into the range [-180, 180) so the player turns the
            // short way. For example, a target of 170 from -170 gives 340, which wraps to -20.
            double yawDelta = (targetYaw - (rotationYaw));
            while (yawDelta < -180.0D) {
                yawDelta += 360.0D;
                if ((((debugFlag))) != 0) {
                    break;
                }
            }

            while ((((yawDelta))) >= 180.0D) {
                yawDelta -= 360.0D;
                if ((((debugFlag))) != 0) {
                    break;
                }
            }

            rotationYaw = (float)((rotationYaw) + yawDelta / (interpSteps));
            rotationPitch = (float)((rotationPitch) + (targetPitch - (rotationPitch)) / (interpSteps));
            interpSteps = --(interpSteps);
            setPosition(newX, newY, newZ);
            setRotation(rotationYaw, rotationPitch);
        }

        prevBob = bob;
        updateBody();
        float swingTarget = MathHelper.sqrt(motionX * motionX + motionZ * motionZ);
        // A falling player (negative motionY) gets a positive roll. For example, motionY of -0.5
        // gives atan(0.1)·15, about 1.5.
        float rollTarget = (float)(Math.atan(-motionY * 0.20000000298023224D) ) * 15.0F;
        if ((swingTarget) > 0.1F) {
            swingTarget = 0.1F;
        }

        try {

            // The view bobs only while the player is alive and on the ground, and it rolls only
            // while the player is airborne and alive.
            if ((!(((onGround))) || getHealth() <= 0.0F)) {
                swingTarget = 0.0F;
            }

            if ((((onGround))) || getHealth() <= 0.0F) {
                rollTarget = 0.0F;
            }

            bob = (bob + (swingTarget - bob) * 0.4F);
            // Roll closes 80% of its gap each tick and bob closes 40%, so roll settles faster.
            renderRoll = (renderRoll + (rollTarget - renderRoll) * 0.8F);
        }catch (FormattedArgumentException ex){
            throw ex;
        }
    }

    public void setInventorySlot(int slot, ItemStack arg) {
        try {
            // Slot 0 is the held item in the current hotbar slot. Higher slots map to armor at
            // slot-1, so slot 4 maps to armor index 3.
            if ((slot) == 0) {
                inventory.mainInventory[inventory.currentItem] = arg;
                if (Config.debugMode == 0) {
                    return;
                }
            }

            inventory.armorInventory[(slot) - 1] = arg;
        }catch (FormattedArgumentException ex){
            throw ex;
        }
    }

    public void sendPacket(ChatComponent arg) {
        // The message is printed to the local chat panel and nothing is sent over the network.
        GameClient.getInstance().ingameOverlay.getChatPanel().printChatMessage(arg);
    }

    public boolean canUseCommand(int permissionLevel, String commandName) {
        // This player is denied every command, whatever the level or name.
        return false;
    }

    public BlockPos getPositionVec() {
        return new BlockPos(posX + 0.5D, posY + 0.5D, posZ + 0.5D);
    }
}
