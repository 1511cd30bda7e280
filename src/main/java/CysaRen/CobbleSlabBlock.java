/*
 * A solid block placed in the BLOCKS category, with a fixed drop colour and damage value.
 */
package CysaRen;

public class CobbleSlabBlock extends BlockState {
   public CobbleSlabBlock() {
      super(RenderStateBuilder.SOLID);
      this.setCategory(Category.BLOCKS);
   }

   @Override
   public MapColor getDropType(int meta) {
      return MapColor.COLOR_ORANGE;
   }

   @Override
   public int getDamageValue() {
      return 43;
   }
}
