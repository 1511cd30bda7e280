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
    public float getBaseScale() {
        return swapFirst ? delegate.getMaxScale() : delegate.getBaseScale();
    }

    @Override
    public float getMaxScale() {
        return swapFirst ? delegate.getBaseScale() : delegate.getMaxScale();
    }

    @Override
    public float scaleWidth(double t) {
        float p = (float) t / 16;
        return getBaseScale() + (getMaxScale() - getBaseScale()) * p;
    }

    @Override
    public float getMinScale() {
        return swapSecond ? delegate.getDepth() : delegate.getMinScale();
    }

    @Override
    public float getDepth() {
        return swapSecond ? delegate.getMinScale() : delegate.getDepth();
    }

    @Override
    public float scaleHeight(double t) {
        float p = (float) t / 16;
        return getMinScale() + (getDepth() - getMinScale()) * p;
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }
    
}
