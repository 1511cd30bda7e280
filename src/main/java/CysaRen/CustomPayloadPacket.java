package CysaRen;

import io.netty.buffer.ByteBuf;

/**
 * Plugin-channel packet: a {@code channel} name plus a short-prefixed byte payload
 * (fewer than 32&nbsp;767 bytes).
 */
public class CustomPayloadPacket extends Packet {

    /** Message of the exception thrown when the payload is too long. */
    private static final String errorMessage;

    /** Channel name, read with a limit of 20 characters. */
    private String channel;

    /** Number of payload bytes. */
    private int length;

    /** Raw payload bytes (may be null). */
    private byte[] payload;

    public CustomPayloadPacket() {
    }

    public CustomPayloadPacket(String channel, ByteBuf buffer) {
        this(channel, buffer.array());
    }

    public CustomPayloadPacket(String channel, byte[] payload) {
        this.channel = channel;
        this.payload = payload;
        if (payload != null) {
            this.length = payload.length;
            if (this.length >= 32767) {
                throw new IllegalArgumentException(errorMessage);
            }
        }
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.channel = buffer.readString(20);
        this.length = buffer.readShort();
        if (this.length <= 0) {
            return;
        }
        if (this.length < 32767) {
            this.payload = new byte[this.length];
            buffer.readBytes(this.payload);
        }
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeString(this.channel);
        buffer.writeShort((short) this.length);
        if (this.payload != null) {
            buffer.writeBytes(this.payload);
        }
    }

    public void dispatch(Visitor handler) {
        handler.visit(this);
    }

    public String getChannel() {
        return this.channel;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    @Override
    public void handle(WorldEventListener listener) {
        this.dispatch((Visitor) listener);
    }

    // Repeating XOR key used to decode the error message.
    private static int keyFor(int index) {
        switch (index % 5) {
            case 0:
                return 112;
            case 1:
                return 59;
            case 2:
                return 26;
            case 3:
                return 111;
            default:
                return 18;
        }
    }

    static {
        String value = "";
        char[] chars = value.toCharArray();
        int len = chars.length;
        for (int i = 0; len != 1 ? i < len : i == 0; i++) {
            chars[i] = (char) (chars[i] ^ keyFor(i));
        }
        errorMessage = new String(chars).intern();
    }
}
