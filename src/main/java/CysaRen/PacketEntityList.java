/*
 * Carries a type number and an array of item stacks. It is written as an unsigned byte, then a
 * short count, then each stack in order, and handling it dispatches to a PacketVisitor.
 */
package CysaRen;

import java.util.List;

public class PacketEntityList extends Packet
{

    private int type;
    private ItemStack entries[];

    public PacketEntityList()
    {
    }

    public PacketEntityList(int i, List list)
    {
        type = i;
        entries = new ItemStack[list.size()];
        for (int j = 0; j < entries.length; j++)
        {
            ItemStack itemstack = (ItemStack)list.get(j);
            // Each stack is stored as its copy(), and null slots stay null.
            entries[j] = itemstack != null ? itemstack.copy() : null;
        }

    }

    @Override
    public void readData(PacketBuffer stream)
    {
        type = stream.readUnsignedByte();
        int i = stream.readShort();
        entries = new ItemStack[i];
        for (int j = 0; j < i; j++)
        {
            entries[j] = stream.readItemStack();
        }
    }

    @Override
    public void writeData(PacketBuffer stream)
    {
        // Only the low eight bits are written, and readData reads them back as a value from 0 to
        // 255.
        stream.writeByte(type);
        stream.writeShort(entries.length);
        ItemStack aitemstack[] = entries;
        int i = aitemstack.length;
        for (int j = 0; j < i; j++)
        {
            ItemStack itemstack = aitemstack[j];
            stream.writeItemStack(itemstack);
        }

    }

    public void accept(PacketVisitor handler)
    {
        handler.visit(this);
    }

    public int getType()
    {
        return type;
    }

    public ItemStack[] getEntries()
    {
        // Returns the packet's own array rather than a copy.
        return entries;
    }

    @Override
    public void handle(WorldEventListener j)
    {
        // The listener must also implement PacketVisitor, otherwise the cast throws
        // ClassCastException.
        accept((PacketVisitor)j);
    }
}
