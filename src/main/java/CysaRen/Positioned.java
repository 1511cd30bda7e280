package CysaRen;

public interface Positioned extends ActiveTarget {
   World getState();

   double getX();

   double getY();

   double getZ();
}
