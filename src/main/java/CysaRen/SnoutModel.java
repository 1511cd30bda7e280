package CysaRen;

public class SnoutModel
extends FourLeggedModel {
    public SnoutModel() {
        this(0.0f);
    }

    public SnoutModel(float f) {
        super(6, f);
        this.head.setTextureOffset(16, 16).addBox(-2.0f, 0.0f, -9.0f, 4, 3, 1, f);
        this.childYOffset = 4.0f;
    }
}
