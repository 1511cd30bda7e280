package CysaRen;

import com.mojang.authlib.GameProfile;

/** The player the client plays as: a client player joined to the connection its moves and settings go out by. */
public class FlyingEntity extends AbstractClientPlayer {
    public final NetworkConnection connection;

    public FlyingEntity(World world, GameProfile profile, NetworkConnection connection) {
        super(world, profile);
        this.connection = connection;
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
