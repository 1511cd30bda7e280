/*
 * Sortable list entry pairing a key and a label with a position index, ordered by that index from
 * highest to lowest.
 */
package CysaRen;

public final class OrderedEntry implements Comparable<OrderedEntry> {
   final GameClient owner;
   public String key;
   public int sortIndex;
   public String label;

   public OrderedEntry(GameClient owner, String key, String label, OrderedItemList list) {
      this.owner = owner;
      this.key = key;
      this.label = label;
      // The index is one past the list's current size, so an entry built from a list of 3 items
      // gets 4.
      this.sortIndex = list.items.size() + 1;
   }

   /** An entry of a named list, placed after its entries. */
   public OrderedEntry(GameClient owner, String key, String label, NamedList list) {
      this.owner = owner;
      this.key = key;
      this.label = label;
      this.sortIndex = list.pending.size() + 1;
   }

   @Override
   public int compareTo(OrderedEntry other) {
      try {
         if(other.sortIndex == this.sortIndex) {
            return 0;
         }
      } catch (FormattedArgumentException ex) {
         throw ex;
      }

      try {
         if(other.sortIndex >= this.sortIndex) {
            return 1;
         }
      } catch (FormattedArgumentException ex) {
         throw ex;
      }

      return -1;
   }
}
