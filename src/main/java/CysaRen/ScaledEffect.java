package CysaRen;

class ScaledEffect extends ButtonWidget {
   final EffectHost host;

   ScaledEffect(EffectHost host, int id, int x, int y, int width, int height, String text) {
      super(id, x, y, width, height, text);
      this.host = host;
   }

   @Override
   public void addTooltip(ModelRegistry callback) {
      WeightedPool weightedPool = callback.findModel(Attributes.KEY_A, Attributes.KEY_B, Attributes.KEY_C, Attributes.KEY_D, Attributes.KEY_E);
      if (weightedPool != null) {
         callback.getModel(ParticleBuilder.create(weightedPool.getEnvironment(), 0.5F));
      }

   }
}
