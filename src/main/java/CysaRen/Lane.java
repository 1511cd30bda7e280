package CysaRen;

public enum Lane {
    X("X", Registry.Rotation),
    Y("Y", Registry.Vertical),
    Z("Z", Registry.Rotation);

    private final String label;
    private final Registry pathSource;

    Lane(String label, Registry pathSource) {
        this.label = label;
        this.pathSource = pathSource;
    }

    /**
     * Only Y is primary; X and Z are secondary.
     */
    public boolean isPrimary() {
        return this.pathSource == Registry.Vertical;
    }

    public boolean isSecondary() {
        return this.pathSource == Registry.Rotation;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
