package CysaRen;

final class NeverCondition extends Material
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
