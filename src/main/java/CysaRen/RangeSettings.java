package CysaRen;

import java.util.List;

/**
 * A settings section read by {@link RangeSettingsAdapter}: a list of index entries (an id with its own value or none),
 * an optional start and end index (-1 when unset) and the value for entries that have none of their own.
 */
public class RangeSettings implements Marker2 {
   private final List<IndexPair> pairs;
   private final int startIndex;
   private final int endIndex;
   private final int defaultValue;

   public RangeSettings(List<IndexPair> pairs, int startIndex, int endIndex, int defaultValue) {
      this.pairs = pairs;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.defaultValue = defaultValue;
   }

   public int getStartIndex() {
      return this.startIndex;
   }

   public int getEndIndex() {
      return this.endIndex;
   }

   public int getDefaultValue() {
      return this.defaultValue;
   }

   public int size() {
      return this.pairs.size();
   }

   /** Whether the entry at i has a value of its own. */
   public boolean isActiveAt(int i) {
      return !this.pairs.get(i).isUnset();
   }

   public int getIdAt(int i) {
      return this.pairs.get(i).getPrimary();
   }

   /** The entry's own value, or the default value when it has none. */
   public int getValueAt(int i) {
      IndexPair pair = this.pairs.get(i);
      return pair.isUnset() ? this.defaultValue : pair.getSecondary();
   }
}
