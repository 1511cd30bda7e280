/*
 * Material variant that is set inverted and on layer one when built, reports itself as liquid, and
 * is neither compatible nor relevant.
 */
package CysaRen;

public class SwitchOption extends Material {
   public SwitchOption(DropType builderIn) {
      super(builderIn);
      this.setInverted();
      this.useLayerOne();
   }

   @Override
   public boolean isLiquid() {
      return true;
   }

   @Override
   public boolean isCompatible() {
      return false;
   }

   @Override
   public boolean isRelevant() {
      return false;
   }
}
