package CysaRen;

/**
 * Carries one slot update: slot index, item id, count, damage value, flags and an optional item
 * stack. The constructor stores stack.copy() rather than the caller's reference, and keeps null as
 * null. readData and writeData use the same field order and the same widths, so the two must
 * change together. handle casts the listener to PacketVisitor and comes back to the visitor
 * through accept. getDebugName picks one of two format strings from FORMATS, depending on whether
 * a stack is present.
 */
public class SlotUpdatePacket extends Packet
{
    private static final String[] FORMATS;
    private int slot;
    private int itemId;
    private int count;
    private short damage;
    private ItemStack stack;
    private int flags;

    public SlotUpdatePacket() {}

    public SlotUpdatePacket(int slot, int itemId, int count, int flags, ItemStack stack, short damage)
    {
        this.slot = slot;
        this.itemId = itemId;
        this.count = count;
        this.stack = stack != null ? stack.copy() : null;
        this.damage = damage;
        this.flags = flags;
    }

    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    @Override
    public void readData(PacketBuffer buffer)
    {
        // Order and widths must mirror writeData: byte slot, short item id, byte count, short
        // damage, byte flags, then the stack.
        this.slot = buffer.readByte();
        this.itemId = buffer.readShort();
        this.count = buffer.readByte();
        this.damage = buffer.readShort();
        this.flags = buffer.readByte();
        this.stack = buffer.readItemStack();
    }

    @Override
    public void writeData(PacketBuffer buffer)
    {
        buffer.writeByte(this.slot);
        buffer.writeShort(this.itemId);
        buffer.writeByte(this.count);
        buffer.writeShort(this.damage);
        buffer.writeByte(this.flags);
        // The stack goes last, after the fixed-width fields, so readData can read them before it
        // reaches the stack.
        buffer.writeItemStack(this.stack);
    }

    @Override
    public String getDebugName()
    {
        try
        {
            // With a stack, the first format gets seven arguments, adding the stack's item id, its
            // stack size and its metadata. Without one, the second format gets only slot, item id,
            // count and flags.
            return this.stack != null ? String.format(FORMATS[0], new Object[] {Integer.valueOf(this.slot), Integer.valueOf(this.itemId), Integer.valueOf(this.count), Integer.valueOf(this.flags), Integer.valueOf(ItemType.getIdFromItem(this.stack.getItem())), Integer.valueOf(this.stack.stackSize), Integer.valueOf(this.stack.getMetadata())}): String.format(FORMATS[1], new Object[] {Integer.valueOf(this.slot), Integer.valueOf(this.itemId), Integer.valueOf(this.count), Integer.valueOf(this.flags)});
        }
        catch (GameException e)
        {
            throw e;
        }
    }

    public int getSlot()
    {
        return this.slot;
    }

    public int getItemId()
    {
        return this.itemId;
    }

    public int getCount()
    {
        return this.count;
    }

    public short getDamage()
    {
        return this.damage;
    }

    public ItemStack getStack()
    {
        return this.stack;
    }

    public int getFlags()
    {
        return this.flags;
    }

    @Override
    public void handle(WorldEventListener listener)
    {
        // A listener that does not implement PacketVisitor fails here with a ClassCastException.
        this.accept((PacketVisitor)listener);
    }

    static
    {
        // The string table is stored XOR-masked and decoded once at class load
        String[] encoded = new String[] {"", ""};
        String[] decoded = new String[encoded.length];

        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            int position = 0;

            while (position < chars.length)

            {
                int mask;

                // Same five-position repeating mask as above, with this class's own mask values.
                switch (position % 5)
                {
                    case 0:
                        mask = 23;
                        break;
                    case 1:
                        mask = 89;
                        break;
                    case 2:
                        mask = 125;
                        break;
                    case 3:
                        mask = 28;
                        break;
                    default:
                        mask = 40;
                }

                chars[position] = (char)(chars[position] ^ mask);
                ++position;
            }

            decoded[index] = (new String(chars)).intern();
        }

        FORMATS = decoded;
    }
}
