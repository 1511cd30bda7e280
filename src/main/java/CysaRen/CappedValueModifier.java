package CysaRen;

import game.Potion;

public class CappedValueModifier extends Potion {
   public CappedValueModifier(int id, boolean flag, int value) {
      super(id, flag, value);
   }

   // Clamps the value to its maximum once the base handling is done
   @Override
   public void applyModifiers(LivingEntity config, AbstractRegistry registry, int level) {
      try {
         super.applyModifiers(config, registry, level);
         if(config.getHealth() > config.getMaxHealth()) {
            config.setHealth(config.getMaxHealth());
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }
   }
}
