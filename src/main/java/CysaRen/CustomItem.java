/*
 * Solid block type in the misc category that reports the nether map color and sort order 43.
 */
package CysaRen;

public class CustomItem extends BlockState {
   public CustomItem() {
      super(Material.SOLID);
      this.setCategory(Category.MISC);
   }

   @Override
   public MapColor getMapColor(int meta) {
      return MapColor.NETHER;
   }

   @Override
   public int getSortOrder() {
      return 43;
   }
}
