package CysaRen;

final class NeverCondition extends RenderStateBuilder
{
   NeverCondition(MapColor color)
   {
      super(color);
   }

   @Override
   public boolean isSatisfied()
   {
      return false;
   }
}
