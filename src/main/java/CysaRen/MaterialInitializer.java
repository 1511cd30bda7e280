/*
 * Binds a PressSequenceHandler to an ArmSwingMobRenderer. Its initSpeeds override supplies
 * ArmSwingModel instances at scale 0.5 and 1.0 for the inherited halfSizeModel and fullSizeModel
 * fields.
 */
package CysaRen;

class MaterialInitializer extends PressSequenceHandler {
   final ArmSwingMobRenderer owner;

   MaterialInitializer(ArmSwingMobRenderer renderer, LivingRenderer livingRenderer) {
      super(livingRenderer);
      this.owner = renderer;
   }

   @Override
   protected void initSpeeds() {
      this.halfSizeModel = new ArmSwingModel(0.5F, true);
      this.fullSizeModel = new ArmSwingModel(1.0F, true);
   }
}
