package CysaRen;

public interface ScreenMetrics {
   int getWidth();

   int getHeight();

   float getMinU();

   float getMaxU();

   float scaleWidth(double value);

   float getMinV();

   float getMaxV();

   float scaleHeight(double value);

   String getLabel();
}
