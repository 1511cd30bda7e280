/*
 * Carries a session token and a mode byte, plus a description and a settings name only for modes 0
 * and 2, to and from a PacketBuffer. readData and writeData use the same field order and the same
 * mode test, so a packet that is written reads back with the same fields.
 */
package CysaRen;

public class HandshakePacket extends Packet {

    private String sessionToken;

    private String description;

    private NameParser settings;

    private int mode;

    public HandshakePacket() {
    }

    /**
     * Copies the key, username and status from the entry, so the packet keeps the entry's values
     * and never reads the entry again.
     */
    public HandshakePacket(AltEntry entry, int mode) {
        this.sessionToken = entry.getKey();
        this.description = entry.getUsername();
        this.settings = entry.getStatus();
        this.mode = mode;
    }

    @Override
    public void readData(PacketBuffer buf) {
        this.sessionToken = buf.readString(16);
        this.mode = buf.readByte();

        // For modes other than 0 and 2 nothing follows the mode byte, and description and settings
        // stay null on a packet built with the empty constructor.
        if (this.mode != 0 && this.mode != 2) {
            return;
        }

        this.description = buf.readString(32);
        this.settings = NameParser.parse(buf.readString(16));
    }

    @Override
    public void writeData(PacketBuffer buf) {
        buf.writeString(this.sessionToken);
        buf.writeByte(this.mode);

        if (this.mode != 0 && this.mode != 2) {
            return;
        }

        buf.writeString(this.description);
        // Only the settings name goes on the wire, and readData rebuilds it with NameParser.parse.
        // For modes 0 and 2 settings must therefore be non-null.
        buf.writeString(this.settings.getName());
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getDescription() {
        return description;
    }

    public int getMode() {
        return mode;
    }

    public NameParser getSettings() {
        return settings;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener is cast to PacketVisitor, so a listener that does not implement it throws
        // ClassCastException here.
        this.accept((PacketVisitor) listener);
    }
}
