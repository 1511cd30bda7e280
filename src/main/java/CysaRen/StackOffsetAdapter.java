/*
 * Before applying modifiers this lowers the entity's stack pointer by 4 times (count+1), and
 * before refreshing them it raises it by the same amount; count 2 moves it by 12.
 */
package CysaRen;

import game.Potion;

public class StackOffsetAdapter extends Potion {
   public StackOffsetAdapter(int value, boolean flag, int size) {
      super(value, flag, size);
   }

   @Override
   public void applyModifiers(LivingEntity entity, AbstractRegistry registry, int count) {
      entity.setStackPointer(entity.getStackPointer() - 4 * (count + 1));
      super.applyModifiers(entity, registry, count);
   }

   @Override
   public void refreshModifiers(LivingEntity entity, AbstractRegistry registry, int count) {
      entity.setStackPointer(entity.getStackPointer() + 4 * (count + 1));
      super.refreshModifiers(entity, registry, count);
   }
}
