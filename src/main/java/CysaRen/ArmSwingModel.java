/*
 * Points both arms of a humanoid model straight ahead, then adds a swing and an idle sway to that
 * pose. setRotationAngles first lets the parent compute its pose and then overwrites the arm
 * rotations using swingProgress and ageInTicks, so the two arms move as mirror images.
 */
package CysaRen;

public class ArmSwingModel extends HumanoidModel {

	public ArmSwingModel() {
		this(0.0F, false);
	}

	protected ArmSwingModel(float skyLight, float armKb, int texW, int texH) {
		super(skyLight, armKb, texW, texH);
	}

	public ArmSwingModel(float pitch, boolean alpha) {
		// Texture width is fixed at 64. Height is 32 when alpha is true and 64 otherwise. The
		// second parent argument is always 0.
		super(pitch, 0.0F, 64, (alpha ? 32 : 64));
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// forward peaks in the middle of the swing: swingProgress 0.5 gives sin(π/2) = 1, while 0
		// and 1 give 0. inwards uses the eased progress 1-(1-p)², so at p = 0.5 it is sin(0.75π) ≈
		// 0.71 and reaches its peak earlier.
		float forward = MathHelper.sin(this.swingProgress * (float)Math.PI);
		float inwards = MathHelper.sin((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * (float)Math.PI);
		this.rightArm.rotateAngleZ = 0.0F;
		this.leftArm.rotateAngleZ = 0.0F;
		this.rightArm.rotateAngleY = -(0.1F - forward * 0.6F);
		this.leftArm.rotateAngleY = 0.1F - forward * 0.6F;
		// A pitch of -π/2 points the arms straight ahead. The next lines then raise them by
		// forward*1.2 minus inwards*0.4.
		this.rightArm.rotateAngleX = -(float)Math.PI / 2.0F;
		this.leftArm.rotateAngleX = -(float)Math.PI / 2.0F;
		this.rightArm.rotateAngleX -= forward * 1.2F - inwards * 0.4F;
		this.leftArm.rotateAngleX -= forward * 1.2F - inwards * 0.4F;
		// The two arms use opposite signs, so their sway is mirrored. The +0.05 offset keeps each
		// arm's Z sway between 0 and 0.1 in magnitude.
		this.rightArm.rotateAngleZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.leftArm.rotateAngleZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.rightArm.rotateAngleX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
		this.leftArm.rotateAngleX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
	}
}
