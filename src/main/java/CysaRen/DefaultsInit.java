package CysaRen;

class DefaultsInit extends PressSequenceHandler {
    final ShapeMob owner;

    DefaultsInit(ShapeMob owner, LivingRenderer renderer) {
        super(renderer);
        this.owner = owner;
    }

    @Override
    protected void initSpeeds() {
        this.innerModel = new ArmSwingModel(0.5F, true);
        this.outerModel = new ArmSwingModel(1.0F, true);
    }
}
