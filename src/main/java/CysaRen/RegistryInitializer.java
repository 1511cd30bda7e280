package CysaRen;

public class RegistryInitializer extends PressSequenceHandler {

	public RegistryInitializer(LivingRenderer rStandard) {
		super(rStandard);
	}

	@Override
	protected void initSpeeds() {
		// The two models differ only in the first argument, 0.5 or 1.0.
		this.halfSizeModel = new ModelCollection(0.5F, 0.0F, true);
		this.fullSizeModel = new ModelCollection(1.0F, 0.0F, true);
	}
}
