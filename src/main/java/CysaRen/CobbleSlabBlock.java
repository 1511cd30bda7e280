package CysaRen;

public class CobbleSlabBlock extends BlockState {
   public CobbleSlabBlock() {
      super(RenderStateBuilder.SOLID);
      this.setCategory(Category.BLOCKS);
   }

   @Override
   public DropType getDropType(int meta) {
      return DropType.COLOR_ORANGE;
   }

   @Override
   public int getDamageValue() {
      return 43;
   }
}
