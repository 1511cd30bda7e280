package CysaRen;

import com.mojang.authlib.GameProfile;

/** The player the client plays as: a client player joined to the connection its moves and settings go out by. */
public class FlyingEntity extends AbstractClientPlayer {
    public final NetworkConnection connection;

    public FlyingEntity(World world, GameProfile profile, NetworkConnection connection) {
        super(world, profile);
        this.connection = connection;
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

    /** The points the player gathered, shown on the death screen: the experience taken in. */
    public int getScore() {
        return this.experienceTotal;
    }
}
