package CysaRen;

public interface ScreenMetrics {
   int getWidth();

   int getHeight();

   float getBaseScale();

   float getMaxScale();

   float scaleWidth(double value);

   float getMinScale();

   float getDepth();

   float scaleHeight(double value);

   String getLabel();
}
