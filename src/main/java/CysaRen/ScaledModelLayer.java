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
      this.halfSpeed = new ArmSwingModel(modelSpeed, true);
      this.fullSpeed = new ArmSwingModel(armSpeed, true);
   }
   
}
