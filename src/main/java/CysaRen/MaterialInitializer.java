package CysaRen;

class MaterialInitializer extends PressSequenceHandler {
   final MobRenderer owner;

   MaterialInitializer(MobRenderer renderer, LivingRenderer livingRenderer) {
      super(livingRenderer);
      this.owner = renderer;
   }

   @Override
   protected void initSpeeds() {
      this.lowSwingModel = new ArmSwingModel(0.5F, true);
      this.highSwingModel = new ArmSwingModel(1.0F, true);
   }
}
