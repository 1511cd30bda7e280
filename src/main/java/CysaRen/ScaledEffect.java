package CysaRen;

class ScaledEffect extends ButtonWidget {
   final EffectHost host;

   ScaledEffect(EffectHost host, int id, int x, int y, int width, int height, String text) {
      super(id, x, y, width, height, text);
      this.host = host;
   }

   @Override
   public void addTooltip(ModelRegistry callback) {
      WeightedPool weightedPool = callback.findModel(SoundCategory.KEY_A, SoundCategory.KEY_B, SoundCategory.KEY_C, SoundCategory.KEY_D, SoundCategory.KEY_E);
      if (weightedPool != null) {
         callback.addTarget(ParticleBuilder.create(weightedPool.getEnvironment(), 0.5F));
      }

   }
}
