/*
 * Names three axes, each tagged with a plane: Y is the vertical, primary one, and X and Z are
 * horizontal, secondary ones.
 */
package CysaRen;

public enum Lane {
    X("X", FacePlane.Rotation),
    Y("Y", FacePlane.Vertical),
    Z("Z", FacePlane.Rotation);

    private final String label;
    private final FacePlane plane;

    Lane(String label, FacePlane plane) {
        this.label = label;
        this.plane = plane;
    }

    public boolean isPrimary() {
        return this.plane == FacePlane.Vertical;
    }

    /**
     * This is the same test as isPrimary, and isHorizontal likewise matches isSecondary.
     */
    public boolean isVertical() {
        return this.isPrimary();
    }

    public boolean isHorizontal() {
        return this.isSecondary();
    }

    public boolean isSecondary() {
        return this.plane == FacePlane.Rotation;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
