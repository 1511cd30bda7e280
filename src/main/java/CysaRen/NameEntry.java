/*
 * Network packet holding a name, a type byte and, for every type other than 1, a title and a
 * variable-length version. Constructors fill these from a score, a bare name, or a name plus an
 * alt entry, and handle dispatches to a PacketVisitor.
 */
package CysaRen;

public class NameEntry extends Packet
{
    private String name;
    private String title;
    private int version;
    private int type;
    
    public NameEntry() {
        // These defaults matter on receipt: a type-1 packet never reads title or version, so it
        // reports an empty title and version 0.
        this.name = "";
        this.title = "";
    }
    
    public NameEntry(final Score blockstate, final int type) {
        this.name = "";
        this.title = "";
        this.name = blockstate.getRegistryName();
        this.title = blockstate.getOwner().getKey();
        this.version = blockstate.getCount();
        this.type = type;
    }
    
    public NameEntry(final String name) {
        this.name = "";
        this.title = "";
        this.name = name;
        this.version = 0;
        this.type = 1;
    }
    
    /**
     * Like the name-only form this uses type 1, so the title set here is never written by
     * writeData.
     */
    public NameEntry(final String name, final AltEntry state) {
        this.name = "";
        this.title = "";
        this.name = name;
        this.title = state.getKey();
        this.version = 0;
        this.type = 1;
    }
    
    @Override
    public void readData(final PacketBuffer buf) {
        try {
            // The name is limited to 40 characters and the title to 16.
            this.name = buf.readString(40);
            // type must fit in a byte: writeByte keeps only the low 8 bits and readByte
            // sign-extends. So 257 is read back as 1, which would skip the title and version.
            this.type = buf.readByte();
            if (this.type != 1) {
                this.title = buf.readString(16);
                this.version = buf.readVarInt();
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
    }
    
    @Override
    public void writeData(final PacketBuffer buf) {
        try {
            buf.writeString(this.name);
            buf.writeByte(this.type);
            if (this.type != 1) {
                buf.writeString(this.title);
                buf.writeVarInt(this.version);
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
    }
    
    public void handle(final PacketVisitor handler) {
        handler.visit(this);
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public int getVersion() {
        return this.version;
    }
    
    public int getType() {
        return this.type;
    }
    
    @Override
    public void handle(final WorldEventListener handler) {
        // The listener is cast to PacketVisitor, so any other listener fails with
        // ClassCastException.
        this.handle((PacketVisitor)handler);
    }
}
