package CysaRen;

// A language the game can be shown in: its key, region and name, and whether it is written right to left.
public class NamedValue implements Comparable {
   private final String key;
   private final String region;
   private final String name;
   private final boolean enabled;

   public NamedValue(String key, String region, String name, boolean enabled) {
      this.key = key;
      this.region = region;
      this.name = name;
      this.enabled = enabled;
   }

   public String getKey() {
      return this.key;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public String toString() {
      return String.format("%s (%s)", this.name, this.region);
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof NamedValue && this.key.equals(((NamedValue)other).key);
   }

   @Override
   public int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public int compareTo(Object other) {
      return this.key.compareTo(((NamedValue)other).key);
   }
}
