/*
 * A Category created from an id and a name, whose getVariant always returns Items.entryItem.
 */
package CysaRen;

final class EnumEntry extends Category {
   EnumEntry(int id, String name) {
      super(id, name);
   }

   @Override
   public ItemType getVariant() {
       return Items.entryItem;
   }
}
