/*
 * Packet carrying only a player name as a GameProfile, read and written as a single string, and
 * passed to a PacketListener when handled.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

public class GameProfilePacket extends Packet {
	private GameProfile profile;

	public GameProfilePacket() {
	}

	public GameProfilePacket(GameProfile profile) {
		this.profile = profile;
	}

	@Override
	public void readData(PacketBuffer packetdataserializer) {
		// Only the name is read, capped at 16 characters, so a decoded profile always has a null
		// id.
		this.profile = new GameProfile(null, packetdataserializer.readString(16));
	}

	@Override
	public void writeData(PacketBuffer packetdataserializer) {
		packetdataserializer.writeString(this.profile.getName());
	}

	public void handle(PacketListener plh) {
		plh.visit(this);
	}

	public GameProfile getProfile() {
		return this.profile;
	}

	@Override
	public void handle(WorldEventListener listener) {
		// A world listener is cast to PacketListener, so it must implement that interface or the
		// cast throws.
		handle((PacketListener) listener);
	}
}
