/*
 * A packet carrying one block's position, state and meta. The World constructor captures them at
 * creation time, and later world changes are not reflected. On the wire they appear in this order:
 * block position, state id as a varint, then meta as one unsigned byte. readData must read them in
 * that same order. getDebugName formats the three values with a pattern built in the static
 * initializer. handle dispatches to a PacketVisitor.
 */
package CysaRen;

public class SavedPosition extends Packet
{
    private BlockPos position;
    private BlockState blockType;
    private int meta;
    private static final String formatPattern;
    
    public SavedPosition() {
    }
    
    public SavedPosition(final World world, final BlockPos pos) {
        this.position = pos;
        this.blockType = world.getBlockState(pos);
        this.meta = world.getMeta(pos);
    }
    
    @Override
    public void readData(final PacketBuffer buffer) {
        this.position = buffer.readBlockPos();
        // The state travels as its numeric id, from BlockState.getId on write and
        // BlockState.getById on read.
        this.blockType = BlockState.getById(buffer.readVarInt());
        // An unsigned byte reads back as 0 to 255, so a meta of 256 written by writeByte, which
        // keeps the low eight bits, arrives as 0.
        this.meta = buffer.readUnsignedByte();
    }
    
    @Override
    public void writeData(final PacketBuffer buffer) {
        buffer.writeBlockPos(this.position);
        buffer.writeVarInt(BlockState.getId(this.blockType));
        buffer.writeByte(this.meta);
    }
    
    public void visit(final PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }
    
    @Override
    public String getDebugName() {
        // Arguments go to the pattern in the order state id, meta, position.
        return String.format(SavedPosition.formatPattern, BlockState.getId(this.blockType), this.meta, this.position);
    }
    
    public BlockState getBlockType() {
        return this.blockType;
    }
    
    public BlockPos getPosition() {
        return this.position;
    }
    
    public int getMeta() {
        return this.meta;
    }
    
    @Override
    public void handle(final WorldEventListener worldEventListener) {
        // The cast throws ClassCastException if the listener is not a PacketVisitor.
        this.visit((PacketVisitor)worldEventListener);
    }
    
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        int state;
        if (length == 1) {
            state = 0;
        }
        else {
            state = 1;
        }
        // XOR each character with a key chosen by its position
        while (true) {
            if (state == 0) {
                final char c = chars[index];
                int key;
                // Keys cycle with period five: index 0 and 5 use 117, index 3 uses 26, index 9
                // uses 112.
                switch (index % 5) {
                    case 0:
                        key = 117;
                        break;
                    case 1:
                        key = 37;
                        break;
                    case 2:
                        key = 121;
                        break;
                    case 3:
                        key = 26;
                        break;
                    default:
                        key = 112;
                        break;
                }
                chars[index] = (char) (c ^ key);
                index++;
                state = 1;
                continue;
            }
            if (length <= index) {
                // Reached only once index reaches length, which is the loop's single exit.
                formatPattern = new String(chars).intern();
                break;
            }
            state = 0;
        }
    }
}
