/*
 * Adds an owning LivingModelRenderer to a PressSequenceHandler and fills its half-size and
 * full-size slots with ArmSwingModel instances built from 0.5 and 1.0.
 */
package CysaRen;

class ScaledModelLayer extends PressSequenceHandler {
   final LivingModelRenderer owner;
   
   ScaledModelLayer(LivingModelRenderer owner, LivingRenderer parent) {
      super(parent);
      this.owner = owner;
   }

   @Override
   protected void initSpeeds() {
      float modelSpeed = 0.5F;
      float armSpeed = 1.0F;
      this.halfSizeModel = new ArmSwingModel(modelSpeed, true);
      this.fullSizeModel = new ArmSwingModel(armSpeed, true);
   }
   
}
