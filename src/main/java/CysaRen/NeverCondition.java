package CysaRen;

final class NeverCondition extends RenderStateBuilder
{
   NeverCondition(MapColor color)
   {
      super(color);
   }

   @Override
   public boolean isCompatible()
   {
      return false;
   }
}
