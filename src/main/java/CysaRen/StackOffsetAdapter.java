package CysaRen;

import game.Potion;

public class StackOffsetAdapter extends Potion {
   public StackOffsetAdapter(int value, boolean flag, int size) {
      super(value, flag, size);
   }

   @Override
   public void applyModifiers(LivingEntity config, AbstractRegistry registry, int count) {
      config.setStackPointer(config.getStackPointer() - 4 * (count + 1));
      super.applyModifiers(config, registry, count);
   }

   @Override
   public void refreshModifiers(LivingEntity config, AbstractRegistry registry, int count) {
      config.setStackPointer(config.getStackPointer() + 4 * (count + 1));
      super.refreshModifiers(config, registry, count);
   }
}
