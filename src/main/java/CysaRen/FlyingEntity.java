package CysaRen;

import com.mojang.authlib.GameProfile;

/** The player the client plays as: a client player joined to the connection its moves and settings go out by. */
public class FlyingEntity extends AbstractClientPlayer {
    public final NetworkConnection connection;

    public FlyingEntity(World world, GameProfile profile, NetworkConnection connection) {
        super(world, profile);
        this.connection = connection;
    }
}
