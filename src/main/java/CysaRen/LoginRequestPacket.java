package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Sent by the server when the login is done: the profile the player plays under. The client then goes on to
 * the play state.
 */
public class LoginRequestPacket extends Packet {
    private GameProfile profile;

    public LoginRequestPacket() {
    }

    public LoginRequestPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        String id = buffer.readString(36);
        String name = buffer.readString(16);
        this.profile = new GameProfile(id.isEmpty() ? null : UUID.fromString(id), name);
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        UUID id = this.profile.getId();
        buffer.writeString(id == null ? "" : id.toString());
        buffer.writeString(this.profile.getName());
    }

    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public void handle(WorldEventListener listener) {
        this.accept((EventVisitor)listener);
    }
}
