package CysaRen;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Server to client: the values of the player's statistics that changed, by statistic.
 */
public class CountMapPacket extends Packet {
    private Map counts;

    public CountMapPacket() {
    }

    public CountMapPacket(Map counts) {
        this.counts = counts;
    }

    public Map getCounts() {
        return this.counts;
    }

    @Override
    public void readData(PacketBuffer buffer) throws IOException {
        int size = buffer.readVarInt();
        this.counts = Maps.newHashMap();
        for (int i = 0; i < size; ++i) {
            StatBase stat = StatList.fromName(buffer.readString(32767));
            int value = buffer.readVarInt();
            if (stat != null) {
                this.counts.put(stat, Integer.valueOf(value));
            }
        }
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeVarInt(this.counts.size());
        Iterator iterator = this.counts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            buffer.writeString(((StatBase)entry.getKey()).id);
            buffer.writeVarInt(((Integer)entry.getValue()).intValue());
        }
    }

    @Override
    public void handle(WorldEventListener listener) {
        ((PacketVisitor)listener).visit(this);
    }
}
