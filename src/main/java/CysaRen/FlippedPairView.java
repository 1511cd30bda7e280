package CysaRen;

public class FlippedPairView implements ScreenMetrics {

    private final ScreenMetrics delegate;
    private final boolean swapFirst;
    private final boolean swapSecond;

    public FlippedPairView(ScreenMetrics delegate, boolean swapFirst, boolean swapSecond) {
        this.delegate = delegate;
        this.swapFirst = swapFirst;
        this.swapSecond = swapSecond;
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
        return swapFirst ? delegate.getMaxU() : delegate.getMinU();
    }

    @Override
    public float getMaxU() {
        return swapFirst ? delegate.getMinU() : delegate.getMaxU();
    }

    @Override
    public float getInterpolatedU(double t) {
        float p = (float) t / 16;
        return getMinU() + (getMaxU() - getMinU()) * p;
    }

    @Override
    public float getMinV() {
        return swapSecond ? delegate.getMaxV() : delegate.getMinV();
    }

    @Override
    public float getMaxV() {
        return swapSecond ? delegate.getMinV() : delegate.getMaxV();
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
