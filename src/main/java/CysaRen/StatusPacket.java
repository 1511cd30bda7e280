/*
 * Packet carrying a state, a delay and an enabled flag. readData and writeData use the same field
 * order and widths: a byte, then a short, then a byte. getDebugName formats the three fields with
 * a format string built once in the static initializer by decode. handle casts the listener to
 * Visitor and calls accept, which passes this packet to visit.
 */
package CysaRen;

public class StatusPacket extends Packet {
	 private int state;
	   private short delay;
	   private boolean enabled;
	   private static final String format;
	   
	   public StatusPacket() {
	   }
	   
	   public StatusPacket(int aState, short aDelay, boolean aEnabled) {
	      this.state = aState;
	      this.delay = aDelay;
	      this.enabled = aEnabled;
	   }
	   
	   public void accept(Visitor handler) {
	      handler.visit(this);
	   }
	   
	   @Override
	   public void readData(PacketBuffer buffer) {
	      // The order must match writeData exactly; reordering either method breaks decoding.
	      this.state = buffer.readByte();
	      this.delay = buffer.readShort();
	      // Any nonzero byte reads as true, while writeData only ever writes 0 or 1.
	      this.enabled = buffer.readByte() != 0;
	   }
	   
	   @Override
	   public void writeData(PacketBuffer buffer) {
	      buffer.writeByte(this.state);
	      buffer.writeShort(this.delay);
	      buffer.writeByte(this.enabled ? 1 : 0);
	   }
	   
	   @Override
	   public String getDebugName() {
	      // The format receives state, delay and enabled, in that order.
	      return String.format(format, new Object[]{Integer.valueOf(this.state), Short.valueOf(this.delay), Boolean.valueOf(this.enabled)});
	   }
	   
	   public int getState() {
	      return this.state;
	   }
	   
	   public short getDelay() {
	      return this.delay;
	   }
	   
	   // XOR-decodes an embedded string with a five-value rolling key
	   private static String decode(String encoded) {
			
			char[] chars = encoded.toCharArray();
			
			int index = 0;
			
			for (int length = chars.length; index < length; ){
				
				int stock = chars[index];
				// The five keys cycle by position, so index 7 uses the same key as index 2.
				int mod = index % 5;
				int small = 0;
				
				switch(mod) {
				case 0:
					small = '}';
					break;
				case 1:
					small = '{';
					break;
				case 2:
					small = 7;
					break;
				case 3:
					small = ';';
					break;
				default:
					small = 'o';
				}
				int crough = stock ^ small;
				char finalinteger = (char)crough;
				
				chars[index] = finalinteger;
				
				++index;
			}
	
			// Interning makes equal decoded strings share one instance.
			return (new String(chars)).intern();
		}

	static {
		String str = decode("");
		
	   format = str;
	}
	
	 @Override
	 public void handle(WorldEventListener listener) {
	      // A listener that is not a Visitor makes this cast throw ClassCastException.
	      this.accept((Visitor)listener);
	   }

}
