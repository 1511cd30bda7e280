/*
 * Supplies its PressSequenceHandler base with two ArmSwingModel instances, built with 0.5 and 1.0,
 * and keeps its ShapeMob owner.
 */
package CysaRen;

class DefaultsInit extends PressSequenceHandler {
    final ShapeMob owner;

    DefaultsInit(ShapeMob owner, LivingRenderer renderer) {
        super(renderer);
        this.owner = owner;
    }

    @Override
    protected void initSpeeds() {
        this.halfSizeModel = new ArmSwingModel(0.5F, true);
        this.fullSizeModel = new ArmSwingModel(1.0F, true);
    }
}
