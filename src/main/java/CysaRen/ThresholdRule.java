package CysaRen;

public class ThresholdRule extends StatusEffect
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
