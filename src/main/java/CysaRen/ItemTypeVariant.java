/*
 * Attribute variant bound to an ItemQuery: capacity is always 64, and register runs the base
 * registration before adding itself to the query.
 */
package CysaRen;

class ItemTypeVariant extends AbstractAttributes {
   final ItemQuery query;

   ItemTypeVariant(ItemQuery query, String name, boolean flag, int index) {
      super(name, flag, index);
      this.query = query;
   }

   @Override
   public int capacity() {
      return 64;
   }

   @Override
   public void register() {
      super.register();
      this.query.addVariant(this);
   }
}
