package CysaRen;

public enum Lane {
    X("X", FacePlane.Rotation),
    Y("Y", FacePlane.Vertical),
    Z("Z", FacePlane.Rotation);

    private final String label;
    private final FacePlane pathSource;

    Lane(String label, FacePlane pathSource) {
        this.label = label;
        this.pathSource = pathSource;
    }

    /**
     * Only Y is primary; X and Z are secondary.
     */
    public boolean isPrimary() {
        return this.pathSource == FacePlane.Vertical;
    }

    public boolean isVertical() {
        return this.isPrimary();
    }

    public boolean isHorizontal() {
        return this.isSecondary();
    }

    public boolean isSecondary() {
        return this.pathSource == FacePlane.Rotation;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
