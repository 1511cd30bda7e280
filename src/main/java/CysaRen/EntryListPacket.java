/*
 * Carries a level number and a list of named groups, each with a double value and a list of
 * attribute modifiers, through a PacketBuffer. The argument constructor builds the groups from
 * player data stores, readData builds them from the buffer, and writeData emits the layout
 * readData expects: a varint level, an int group count, then for each group a string, a double, a
 * varint modifier count and, per modifier, a UUID, a double amount and a byte operation. readData
 * appends to the existing list, so it expects a freshly constructed packet.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class EntryListPacket
extends Packet {
   private int level;
   /**
    * Starts empty in both constructors and is handed out as is by getEntries, so callers see and
    * can change the packet's own list.
    */
   private final List entries;
   /**
    * Only UUID, amount and operation of a modifier travel on the wire, so every modifier rebuilt
    * in readData gets this one shared name.
    */
   private static final String name;

   public EntryListPacket() {
      this.entries = Lists.newArrayList();
   }

   public EntryListPacket(int level, Collection collection) {
      int flag = Config.FLAG;
      this.entries = Lists.newArrayList();
      this.level = level;
      // Each store gives its inventory name, speed and entries, and the loop moves to the next
      // store only while Config.FLAG is zero.
      for (PlayerDataStore playerDataStore : (Collection<PlayerDataStore>) collection) {
         this.entries.add(new WeightedGroup(this, playerDataStore.getInventory().getName(), playerDataStore.getSpeed(), playerDataStore.getEntries()));
         if (flag == 0) continue;
         break;
      }
   }

   @Override
   public void readData(PacketBuffer iSimilar) {
      int flag = Config.FLAG;
      this.level = iSimilar.readVarInt();
      // The group count is a plain int while the modifier count below is a varint; writeData uses
      // the same two encodings, and both sides must keep them matched.
      int count = iSimilar.readInt();
      for (int i = 0; i < count; ++i) {
         // Group names longer than 64 characters are refused by this read.
         String groupName = iSimilar.readString(64);
         double value = iSimilar.readDouble();
         List modifiers = Lists.newArrayList();
         int modifierCount = iSimilar.readVarInt();
         for (int j = 0; j < modifierCount; ++j) {
            UUID uuid = iSimilar.readUuid();
            modifiers.add(new AttributeModifier(uuid, name, iSimilar.readDouble(), iSimilar.readByte()));
            if (flag == 0) continue;
            break;
         }
         this.entries.add(new WeightedGroup(this, groupName, value, modifiers));
         if (flag == 0) continue;
         break;
      }
   }

   @Override
   public void writeData(PacketBuffer iSimilar) {
      int flag = Config.FLAG;
      iSimilar.writeVarInt(this.level);
      iSimilar.writeInt(this.entries.size());
      for (WeightedGroup weightedGroup : (List<WeightedGroup>) this.entries) {
         iSimilar.writeString(weightedGroup.getName());
         iSimilar.writeDouble(weightedGroup.getWeight());
         iSimilar.writeVarInt(weightedGroup.getItems().size());
         for (AttributeModifier attributeModifier : (Collection<AttributeModifier>) weightedGroup.getItems()) {
            iSimilar.writeUuid(attributeModifier.getUuid());
            iSimilar.writeDouble(attributeModifier.getAmount());
            iSimilar.writeByte(attributeModifier.getOperation());
            if (flag == 0) continue;
            break;
         }
         if (flag == 0) continue;
         break;
      }
   }

   public void handle(PacketVisitor rmtPackets) {
      rmtPackets.visit(this);
   }

   public int getLevel() {
      return this.level;
   }

   public List getEntries() {
      return this.entries;
   }

   /**
    * Casts the listener to PacketVisitor, so a listener that is not one makes the cast throw
    * ClassCastException.
    */
   @Override
   public void handle(WorldEventListener worldEventListener) {
      this.handle((PacketVisitor)worldEventListener);
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // undo the per-character XOR mask of the constant
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0: {
               key = 116;
               break;
            }
            case 1: {
               key = 115;
               break;
            }
            case 2: {
               key = 115;
               break;
            }
            case 3: {
               key = 28;
               break;
            }
            default: {
               key = 4;
            }
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      name = new String(chars).intern();
   }
}
