/*
 * A packet carrying a name, an id, a perspective kind, a flag and a count, read and written in the
 * same field order. Handling passes the packet to the listener as a Visitor, which receives it
 * through visit. getDebugName formats all five fields with a format string set up once in the
 * static block.
 */
package CysaRen;

public class PackedItemEntry extends Packet
{
	private String name;
	private int id;
	private Perspective kind;
	private boolean flagged;
	private int count;

	public PackedItemEntry()
	{
	}

	public PackedItemEntry(String s, int i, Perspective entitytype, boolean flag, int j)
	{
		name = s;
		id = i;
		kind = entitytype;
		flagged = flag;
		count = j;
	}

	@Override
	public void readData(PacketBuffer packetbuffer)
	{
		name = packetbuffer.readString(7);
		// readByte is signed, so an id above 127 comes back negative after a round trip.
		id = packetbuffer.readByte();
		kind = Perspective.fromId(packetbuffer.readByte());
		flagged = packetbuffer.readBoolean();
		// The count is read unsigned, so 0 to 255 survive a round trip; a larger value keeps only
		// its low 8 bits, so 300 reads back as 44.
		count = packetbuffer.readUnsignedByte();
	}

	@Override
	public void writeData(PacketBuffer packetbuffer)
	{
		packetbuffer.writeString(name);
		packetbuffer.writeByte(id);
		// kind must be non-null when writing, since its id is fetched here.
		packetbuffer.writeByte(kind.getId());
		packetbuffer.writeBoolean(flagged);
		packetbuffer.writeByte(count);
	}

	public void accept(Visitor visitor)
	{
		visitor.visit(this);
	}

	public String getName()
	{
		return name;
	}

	public Perspective getKind()
	{
		return kind;
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public int getCount()
	{
		return count;
	}

	@Override
	public String getDebugName()
	{
		return String.format(DESCRIPTION_FORMAT, name, Integer.valueOf(id), kind, Boolean.valueOf(flagged), Integer.valueOf(count));
	}

	@Override
	public void handle(WorldEventListener netclienthandler)
	{
		// The listener must also implement Visitor, or this cast throws ClassCastException.
		accept((Visitor)netclienthandler);
	}

	private static final String DESCRIPTION_FORMAT;
	
	// Decodes the format string with a repeating five-char XOR key.
	static 
	{
		char ac[] = "".toCharArray();
		int j = 0;
		while(j < ac.length)
		{
			char c;
			switch(j % 5)
			{
			default:
				c = 's';
				break;

			case 0: // '\0'
				c = 'B';
				break;

			case 1: // '\001'
				c = 'z';
				break;

			case 2: // '\002'
				c = '\001';
				break;

			case 3: // '\003'
				c = '\031';
				break;
			}
			ac[j] = (char)(ac[j] ^ c);
			j++;
		}
		DESCRIPTION_FORMAT = (new String(ac)).intern();
	}
}
