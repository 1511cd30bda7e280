/*
 * Category whose variant is always the shared default item.
 */
package CysaRen;

final class ScaledKind extends Category
{
   ScaledKind(int ordinal, String name) {
      super(ordinal, name);
   }

   @Override
   public ItemType getVariant() {
      return Items.defaultItem;
   }
}
