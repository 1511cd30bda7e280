/*
 * Immutable holder that pairs a name and a numeric weight with a collection of items, linked to
 * the EntryListPacket that owns it. The collection is stored and returned exactly as passed in.
 */
package CysaRen;

import java.util.Collection;

public class WeightedGroup {
   final EntryListPacket owner;
   private final String name;
   private final double weight;
   private final Collection items;

   public WeightedGroup(EntryListPacket packet, String name, double weight, Collection items) {
      this.owner = packet;
      this.name = name;
      this.weight = weight;
      this.items = items;
   }

   public String getName() {
      return this.name;
   }

   public double getWeight() {
      return this.weight;
   }

   public Collection getItems() {
      return this.items;
   }
}
