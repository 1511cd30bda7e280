/*
 * Packet carrying one string of at most 100 chars. The String constructor truncates outgoing text,
 * readData reads with a 100-char cap, and writeData sends the field as stored. handle casts the
 * listener to Visitor and dispatches back through visit; getDebugName puts the text into the
 * decoded format.
 */
package CysaRen;

public class LimitedText extends Packet
{
    private String text;
    private static final String format;
    
    /**
     * The no-arg form leaves text null until readData fills it.
     */
    public LimitedText() {
    }
    
    public LimitedText(String source) {
        // Longer input keeps only its first 100 chars, so a 120-char string loses its last 20,
        // which matches the read limit; a null source throws NullPointerException.
        if (source.length() > 100) {
            source = source.substring(0, 100);
        }
        this.text = source;
    }
    
    @Override
    public void readData(final PacketBuffer input) {
        this.text = input.readString(100);
    }
    
    @Override
    public void writeData(final PacketBuffer output) {
        output.writeString(this.text);
    }
    
    public void visit(final Visitor input) {
        input.visit(this);
    }
    
    @Override
    public String getDebugName() {
        return String.format(LimitedText.format, this.text);
    }
    
    public String getText() {
        return this.text;
    }
    
    @Override
    public void handle(final WorldEventListener input) {
        // Throws ClassCastException if the listener is not also a Visitor.
        this.visit((Visitor)input);
    }
    
    static {
        // decode the obfuscated format string with a repeating five-char XOR key
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            // The key char is picked by index % 5, so index 6 uses the second key char.
            chars[index] = (char)(chars[index] ^ ((index % 5 == 0) ? 'A' : ((index % 5 == 1) ? '9' : ((index % 5 == 2) ? 'F' : ((index % 5 == 3) ? '\u0010' : '|')))));
            ++index;
        }
        format = new String(chars).intern();
    }
}
