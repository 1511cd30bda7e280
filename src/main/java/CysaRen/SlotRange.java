/*
 * Read-only view over a list of IndexPair entries, together with a start index, an end index and a
 * fallback value; lookups by position return the pair's primary id, its secondary value, or the
 * fallback when the pair is unset.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SlotRange implements Marker2 {
   private final List items;
   private final int startIndex;
   private final int endIndex;
   /**
    * Returned by getValueAt in place of the secondary value for unset entries.
    */
   private final int defaultValue;

   public SlotRange(List items, int startIndex, int endIndex, int defaultValue) {
      this.items = items;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.defaultValue = defaultValue;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public int getStartIndex() {
      return this.startIndex;
   }

   public int size() {
      return this.items.size();
   }

   public int getDefaultValue() {
      return this.defaultValue;
   }

   private IndexPair get(int index) {
      return (IndexPair)this.items.get(index);
   }

   /**
    * Out-of-range indexes throw from List.get; an unset pair yields defaultValue, otherwise its
    * secondary value.
    */
   public int getValueAt(int index) {
      IndexPair entry = this.get(index);

      try {
         if (entry.isUnset()) {
            return this.defaultValue;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return entry.getSecondary();
   }

   public boolean isActiveAt(int index) {
      try {
         return !((IndexPair)this.items.get(index)).isUnset();
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public int getIdAt(int index) {
      return ((IndexPair)this.items.get(index)).getPrimary();
   }

   /**
    * Primary ids go into a HashSet, so duplicates collapse; a nonzero Config.loopFlag stops the
    * loop after the first entry.
    */
   public Set collectIds() {
      int loopFlag = Config.loopFlag;
      Set ids = Sets.newHashSet();
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         IndexPair entry = (IndexPair)iterator.next();
         ids.add(entry.getPrimary());
         if (loopFlag != 0) {
            break;
         }
      }

      return ids;
   }
}
