/*
 * Holds an item with a count, a damage value and an externally assigned index, and formats it as
 * text whose form depends on version.
 */
package CysaRen;

public class RangedItemEntry {
   private final int version;
   private BlockState item;
   private int count;
   private int damage;
   private int index;

   public RangedItemEntry(int count, BlockState item) {
      // Version defaults to 3, which makes toString print registry names.
      this(3, count, item);
   }

   public RangedItemEntry(int version, int count, BlockState item) {
      this.count = 1;
      this.version = version;
      this.count = count;
      this.item = item;
   }

   public RangedItemEntry(int version, int count, BlockState item, int damage) {
      this(version, count, item);
      this.damage = damage;
   }

   public int getCount() {
      return this.count;
   }

   public BlockState getItem() {
      return this.item;
   }

   public int getDamage() {
      return this.damage;
   }

   public int getIndex() {
      return this.index;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   @Override
   public String toString() {
      String text;
      // Version 3 and above print the registry name, and older versions print the numeric id. The
      // count prefix appears only above 1 and the damage suffix only above 0. So version 3, count
      // 4, damage 2 gives "4*" + name + ":2", while count 1 with damage 0 gives the bare name or
      // id.
      if(this.version >= 3) {
         text = BlockState.REGISTRY.getName(this.item);
         if(this.count > 1) {
            text = this.count + "*" + text;
         }
      } else {
         text = Integer.toString(BlockState.getId(this.item));
         if(this.count > 1) {
            text = this.count + "*" + text;
         }
      }

      if(this.damage > 0) {
         text = text + ":" + this.damage;
      }

      return text;
   }
}
