/*
 * Network message carrying an integer level and a float amount. The no-argument constructor serves
 * the receiving side, where readData fills the fields in the same order writeData sends them: one
 * byte for level, then a float. Handling dispatches to a PacketVisitor.
 */
package CysaRen;

public class ValueUpdatePacket extends Packet {
    public static final String[] names;
    private int level;
    private float amount;
    
    public ValueUpdatePacket() {
    }
    
    public ValueUpdatePacket(final int level, final float amount) {
        this.level = level;
        this.amount = amount;
    }
    
    @Override
    public void readData(final PacketBuffer packetBuffer) {
        // The order must mirror writeData, and level comes back as 0 to 255.
        this.level = packetBuffer.readUnsignedByte();
        this.amount = packetBuffer.readFloat();
    }
    
    @Override
    public void writeData(final PacketBuffer packetBuffer) {
        packetBuffer.writeByte(this.level);
        packetBuffer.writeFloat(this.amount);
    }
    
    public void handle(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public float getAmount() {
        return this.amount;
    }
    
    @Override
    public void handle(final WorldEventListener worldEventListener) {
        // The listener must also implement PacketVisitor, or the cast throws ClassCastException.
        this.handle((PacketVisitor)worldEventListener);
    }
    
    /**
     * XORs each character with a key that cycles through five values, then interns the result.
     */
    private static String decode(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        // Slots 1 and 2 stay null; only slots 0 and 3 are decoded.
        final String[] array = new String[4];
        array[0] = decode("");
        array[1] = null;
        array[2] = null;
        array[3] = decode("");
        names = array;
    }
}
