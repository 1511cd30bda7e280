package CysaRen;

import com.mojang.authlib.GameProfile;

/** The player the client plays as: a client player joined to the play handler its moves and settings go out by. */
public class FlyingEntity extends AbstractClientPlayer {
    public final GameServer connection;
    /** The movement keys, read at each tick. */
    private final MovementInput movementInput = new InputTicker(GameClient.getInstance().settings);

    public FlyingEntity(World world, GameProfile profile, GameServer connection) {
        super(world, profile);
        this.connection = connection;
    }

    /** Walks, jumps and sneaks by the movement keys, then tells the server where the player is and where it looks. */
    @Override
    public void onUpdate() {
        this.movementInput.update();
        this.moveStrafing = this.movementInput.moveStrafe;
        this.moveForward = this.movementInput.moveForward;
        this.setJumping(this.movementInput.jump);
        this.setSneaking(this.movementInput.sneaking);
        super.onUpdate();
        this.connection.sendPacket(new SpatialEntityState(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch, this.onGround));
    }

    /** Gets on the vehicle; riding a cart plays the sound of the ride. */
    @Override
    public void mountEntity(Entity vehicle) {
        super.mountEntity(vehicle);
        if (vehicle instanceof GameState) {
            GameClient.getInstance().getSoundHandler().addTarget(new RidingSound(this, vehicle));
        }
    }

    /** Asks the server to bring the dead player back into the world. */
    public void respawn() {
        this.connection.sendPacket(new BlockTypePacket(BlockType.ENTRY));
    }

    /** Opens the slots of a block or cart in the screen for their kind (one row of five, a square of nine, else rows of nine). */
    @Override
    public void openContainer(SlotContainer container) {
        if (container instanceof LivingBlockEntity) {
            super.openContainer(container);
            return;
        }
        BaseGuiContainer screen = container.size() == 5 ? new ContainerGui(this.inventory, container)
                : container.size() == 9 ? new ContainerScreen(this.inventory, container) : new ChestScreen(this.inventory, container);
        this.showContainer(screen.container);
        GameClient.getInstance().displayGuiScreen(screen);
    }

    /** Opens the editor of a command block's command. */
    @Override
    public void openCommandEditor(NameSource source) {
        GameClient.getInstance().displayGuiScreen(new SignEditScreen(source));
    }

    /** Counts the statistic up; an achievement reached for the first time pops up over the game. */
    @Override
    public void addStat(StatBase stat) {
        if (stat instanceof GridNode && this.stats.getStatValue(stat) == 0) {
            GameClient.getInstance().ingameOverlay.getAchievementOverlay().showAchievement((GridNode) stat);
        }
        super.addStat(stat);
    }

    /** The points the player gathered, shown on the death screen: the experience taken in. */
    public int getScore() {
        return this.experienceTotal;
    }
}
