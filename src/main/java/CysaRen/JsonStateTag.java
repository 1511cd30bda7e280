/*
 * A packet carries an ItemSlotHolder as a JSON string. writeData serializes it through one shared
 * Gson instance with custom adapters, and readData parses it back. handle then passes the packet
 * to the listener, which must be a StateVisitor, through accept.
 */
package CysaRen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

// Payload is serialized as JSON
public class JsonStateTag extends Packet
{
    /**
     * Hierarchy adapters also match subclasses of ComponentHolder and TextStyle, while plain type
     * adapters match only the exact registered class.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(NameIndexPair.class, new ItemDataJsonAdapter())
            .registerTypeAdapter(ServerPingInfo.class, new ProfileArrayAdapter())
            .registerTypeAdapter(ItemSlotHolder.class, new StackDataAdapter())
            .registerTypeHierarchyAdapter(ComponentHolder.class, new NodeTypeAdapter())
            .registerTypeHierarchyAdapter(TextStyle.class, new PropertiesAdapter())
            .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
            .create();

    private ItemSlotHolder state;

    /**
     * Leaves state null until readData fills it.
     */
    public JsonStateTag()
    {
    }

    public JsonStateTag(ItemSlotHolder state)
    {
        this.state = state;
    }

    @Override
    public void readData(PacketBuffer buffer)
    {
        // Replaces any state given to the constructor with the parsed value.
        state = GSON.fromJson(buffer.readString(32767), ItemSlotHolder.class);
    }

    @Override
    public void writeData(PacketBuffer buffer)
    {
        // A null state is written as the JSON literal null.
        buffer.writeString(GSON.toJson(state));
    }

    public void accept(StateVisitor visitor)
    {
        visitor.visitJsonState(this);
    }

    public ItemSlotHolder getState()
    {
        return state;
    }

    @Override
    public boolean onTick()
    {
        return true;
    }

    @Override
    public void handle(WorldEventListener terminal)
    {
        // Throws ClassCastException if the listener does not implement StateVisitor.
        accept((StateVisitor) terminal);
    }
}
