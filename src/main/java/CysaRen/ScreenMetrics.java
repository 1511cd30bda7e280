/*
 * Declares a size, U and V bounds with interpolation, and a label for a screen region.
 */
package CysaRen;

public interface ScreenMetrics {
   int getWidth();

   int getHeight();

   float getMinU();

   float getMaxU();

   float getInterpolatedU(double value);

   float getMinV();

   float getMaxV();

   float getInterpolatedV(double value);

   String getLabel();
}
