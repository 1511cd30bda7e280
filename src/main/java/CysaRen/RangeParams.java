/*
 * Immutable holder for two coordinates and an enabled flag, created only through the protected
 * constructor by subclasses or same-package code.
 */
package CysaRen;

public class RangeParams
{
    private final double x;
    private final double y;
    private final boolean enabled;
    
    protected RangeParams(final double x, final double y, final boolean enabled) {
        this.x = x;
        this.y = y;
        this.enabled = enabled;
    }
    
    public double getX() {
        return this.x;
    }
    
    public double getY() {
        return this.y;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
}
