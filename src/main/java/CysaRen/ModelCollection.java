package CysaRen;

/**
 * The model of a villager among the walking dead: the arm-swing body under a villager's longer head with its
 * nose. The sizes and texture places are plain values of this class.
 */
public class ModelCollection extends ArmSwingModel {
    public ModelCollection() {
        super(0.0F, 0.0F, 64, 64);
        this.head = new ModelPart(this, 0, 32);
        this.head.addBox(-4.0F, -9.0F, -4.0F, 8, 9, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
        ModelPart nose = new ModelPart(this, 32, 32);
        nose.addBox(-1.0F, -3.0F, -6.0F, 2, 3, 2, 0.0F);
        this.head.addChild(nose);
    }
}
