/*
 * A Potion subtype that is always ready and can apply on any tick of 1 or more, whatever the
 * amplifier.
 */
package CysaRen;

import game.Potion;

public class ThresholdRule extends Potion
{
   public ThresholdRule(int id, boolean flag, int value)
   {
      super(id, flag, value);
   }
   
   @Override
   public boolean isReady()
   {
      return true;
   }
   
   @Override
   public boolean canApplyAt(int currentTick, int amplifier)
   {
      return currentTick >= 1;
   }
}
