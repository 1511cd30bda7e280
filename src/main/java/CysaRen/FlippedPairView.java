/*
 * Wraps another ScreenMetrics and passes width, height and label straight through. When flipU or
 * flipV is set, it swaps the delegate's minimum and maximum for that axis. The interpolation
 * methods read this view's own min and max, so a flip carries over to them as well.
 */
package CysaRen;

public class FlippedPairView implements ScreenMetrics {

    private final ScreenMetrics delegate;
    private final boolean flipU;
    private final boolean flipV;

    public FlippedPairView(ScreenMetrics delegate, boolean flipU, boolean flipV) {
        this.delegate = delegate;
        this.flipU = flipU;
        this.flipV = flipV;
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public float getMinU() {
        return flipU ? delegate.getMaxU() : delegate.getMinU();
    }

    @Override
    public float getMaxU() {
        return flipU ? delegate.getMinU() : delegate.getMaxU();
    }

    @Override
    public float getInterpolatedU(double t) {
        // t is on a 0 to 16 scale; the cast applies to t, so the division is done in float. With
        // min 0.2, max 0.6 and t = 4, the result is 0.2 + 0.4 * 0.25 = 0.3. When flipped, t = 0
        // returns the delegate's max.
        float p = (float) t / 16;
        return getMinU() + (getMaxU() - getMinU()) * p;
    }

    @Override
    public float getMinV() {
        return flipV ? delegate.getMaxV() : delegate.getMinV();
    }

    @Override
    public float getMaxV() {
        return flipV ? delegate.getMinV() : delegate.getMaxV();
    }

    @Override
    public float getInterpolatedV(double t) {
        float p = (float) t / 16;
        return getMinV() + (getMaxV() - getMinV()) * p;
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }
    
}
