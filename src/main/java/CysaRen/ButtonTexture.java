package CysaRen;

/**
 * Where each look of a {@link ToggleButton} sits on the button texture: 20 x 20 cells, the unchecked looks in the
 * first row and the checked ones in the second, plain / hovered / disabled from left to right.
 */
public enum ButtonTexture {
    UNCHECKED(0, 0),
    UNCHECKED_HOVERED(20, 0),
    UNCHECKED_DISABLED(40, 0),
    CHECKED(0, 20),
    CHECKED_HOVERED(20, 20),
    CHECKED_DISABLED(40, 20);

    private final int u;
    private final int v;

    ButtonTexture(int u, int v) {
        this.u = u;
        this.v = v;
    }

    public int getU() {
        return this.u;
    }

    public int getV() {
        return this.v;
    }
}
