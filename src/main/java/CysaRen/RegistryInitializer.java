/*
 * Supplies the parent with two humanoid models on a 64 by 32 texture, scaled 0.5 and 1.0.
 */
package CysaRen;

public class RegistryInitializer extends PressSequenceHandler {

	public RegistryInitializer(LivingRenderer rStandard) {
		super(rStandard);
	}

	@Override
	protected void initSpeeds() {
		this.halfSizeModel = new HumanoidModel(0.5F, 0.0F, 64, 32);
		this.fullSizeModel = new HumanoidModel(1.0F, 0.0F, 64, 32);
	}
}
