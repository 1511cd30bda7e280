package CysaRen;

final class ConditionalTask extends EffectBehavior {

   private final EffectBehavior delegate = new EffectBehavior();

   @Override
   public ItemStack applyEffect(Locatable locatable, ItemStack stack) {
      ParticleBurstBehavior task = (ParticleBurstBehavior)stack.getItem();
      BlockPos spawnPos = locatable.getShape()
         .offsetByDirectionOne(ActionUtil.getFacing(locatable.getState()));

      try {
         if (task.emitParticles(locatable.getWorld(), spawnPos)) {
            stack.setItem(Items.RESULT_ITEM);
            stack.setCount(1);
            return stack;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.delegate.blend(locatable, stack);
   }
}
