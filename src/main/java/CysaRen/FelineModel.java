package CysaRen;

import org.lwjgl.opengl.GL11;

public class FelineModel extends SpawnConfig {
	ModelPart leftFrontLeg;
	ModelPart rightFrontLeg;
	ModelPart leftHindLeg;
	ModelPart rightHindLeg;
	ModelPart tail;
	ModelPart tailTip;
	ModelPart head;
	ModelPart body;
	int animState = 1;
    private static final String[] partNames;

	public FelineModel() {
		setTextureOffset(partNames[8], 0, 0);
		this.setTextureOffset(partNames[2], 0, 24);
		this.setTextureOffset(partNames[6], 0, 10);
		this.setTextureOffset(partNames[1], 6, 10);
		this.head = new ModelPart(this, partNames[4]);
		this.head.addBox(partNames[7], -2.5F, -2.0F, -3.0F, 5, 4, 5);
		this.head.addBox(partNames[0], -1.5F, 0.0F, -4.0F, 3, 2, 2);
		this.head.addBox(partNames[3], -2.0F, -3.0F, 0.0F, 1, 1, 2);
		this.head.addBox(partNames[5], 1.0F, -3.0F, 0.0F, 1, 1, 2);
		this.head.setRotationPoint(0.0F, 15.0F, -9.0F);
		this.body = new ModelPart(this, 20, 0);
		this.body.addBox(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
		this.body.setRotationPoint(0.0F, 12.0F, -10.0F);
		this.tail = new ModelPart(this, 0, 15);
		this.tail.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		this.tail.rotateAngleX = 0.9F;
		this.tail.setRotationPoint(0.0F, 15.0F, 8.0F);
		this.tailTip = new ModelPart(this, 4, 15);
		this.tailTip.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
		this.tailTip.setRotationPoint(0.0F, 20.0F, 14.0F);
		this.leftFrontLeg = new ModelPart(this, 8, 13);
		this.leftFrontLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		this.leftFrontLeg.setRotationPoint(1.1F, 18.0F, 5.0F);
		this.rightFrontLeg = new ModelPart(this, 8, 13);
		this.rightFrontLeg.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
		this.rightFrontLeg.setRotationPoint(-1.1F, 18.0F, 5.0F);
		this.leftHindLeg = new ModelPart(this, 40, 0);
		this.leftHindLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		this.leftHindLeg.setRotationPoint(1.2F, 13.8F, -5.0F);
		this.rightHindLeg = new ModelPart(this, 40, 0);
		this.rightHindLeg.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
		this.rightHindLeg.setRotationPoint(-1.2F, 13.8F, -5.0F);
	}

	@Override
	public void render(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		setRotationAngles(f, f1, f2, f3, f4, f5, entity);

		if (this.isChild) {
			// Head is drawn at 3/4 scale, the rest of the body at half scale
			float f6 = 2.0F;
			GL11.glPushMatrix();
			GL11.glScalef(1.5F / f6, 1.5F / f6, 1.5F / f6);
			GL11.glTranslatef(0.0F, 10.0F * f5, 4.0F * f5);
			this.head.render(f5);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / f6, 1.0F / f6, 1.0F / f6);
			GL11.glTranslatef(0.0F, 24.0F * f5, 0.0F);
			this.body.render(f5);
			this.leftFrontLeg.render(f5);
			this.rightFrontLeg.render(f5);
			this.leftHindLeg.render(f5);
			this.rightHindLeg.render(f5);
			this.tail.render(f5);
			this.tailTip.render(f5);
			GL11.glPopMatrix();
		} else {
			this.head.render(f5);
			this.body.render(f5);
			this.tail.render(f5);
			this.tailTip.render(f5);
			this.leftFrontLeg.render(f5);
			this.rightFrontLeg.render(f5);
			this.leftHindLeg.render(f5);
			this.rightHindLeg.render(f5);
		}
	}

	@Override
	public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
		this.head.rotateAngleX = f4 / 57.295776F;
		this.head.rotateAngleY = f3 / 57.295776F;
		if (this.animState == 3) {
			return;
		}
		this.body.rotateAngleX = 1.5707964F;
		if (this.animState == 2) {
			this.leftFrontLeg.rotateAngleX = MathHelper.cos(f * 0.6662F) * 1.0F * f1;
			this.rightFrontLeg.rotateAngleX = (MathHelper.cos(f * 0.6662F + 0.3F) * 1.0F * f1);
			this.leftHindLeg.rotateAngleX = (MathHelper.cos(f * 0.6662F + 3.1415927F + 0.3F) * 1.0F * f1);
			this.rightHindLeg.rotateAngleX = (MathHelper.cos(f * 0.6662F + 3.1415927F) * 1.0F * f1);
			this.tailTip.rotateAngleX = (1.7278761F + 0.31415927F * MathHelper.cos(f) * f1);
		} else {
			this.leftFrontLeg.rotateAngleX = MathHelper.cos(f * 0.6662F) * 1.0F * f1;
			this.rightFrontLeg.rotateAngleX = MathHelper.cos(f * 0.6662F + 3.1415927F) * 1.0F * f1;
			this.leftHindLeg.rotateAngleX = MathHelper.cos(f * 0.6662F + 3.1415927F) * 1.0F * f1;
			this.rightHindLeg.rotateAngleX = MathHelper.cos(f * 0.6662F) * 1.0F * f1;
			if (this.animState == 1) {
				this.tailTip.rotateAngleX = (1.7278761F + 0.7853982F * MathHelper.cos(f) * f1);
			} else {
				this.tailTip.rotateAngleX = (1.7278761F + 0.47123894F * MathHelper.cos(f) * f1);
			}
		}
	}

	@Override
	public void setLivingAnimations(LivingEntity config, float f, float f1, float f2) {
		AnimatedLivingEntity hostileEntity = (AnimatedLivingEntity) config;

		this.body.rotationPointY = 12.0F;
		this.body.rotationPointZ = -10.0F;
		this.head.rotationPointY = 15.0F;
		this.head.rotationPointZ = -9.0F;
		this.tail.rotationPointY = 15.0F;
		this.tail.rotationPointZ = 8.0F;
		this.tailTip.rotationPointY = 20.0F;
		this.tailTip.rotationPointZ = 14.0F;
		this.rightHindLeg.rotationPointY = 13.8F;
		this.leftHindLeg.rotationPointY = 13.8F;
		this.rightHindLeg.rotationPointZ = -5.0F;
		this.leftHindLeg.rotationPointZ = -5.0F;
		this.rightFrontLeg.rotationPointY = 18.0F;
		this.leftFrontLeg.rotationPointY = 18.0F;
		this.rightFrontLeg.rotationPointZ = 5.0F;
		this.leftFrontLeg.rotationPointZ = 5.0F;
		this.tail.rotateAngleX = 0.9F;
		if (hostileEntity.isAngry()) {
			this.body.rotationPointY += 1.0F;
			this.head.rotationPointY += 2.0F;
			this.tail.rotationPointY += 1.0F;
			this.tailTip.rotationPointY += -4.0F;
			this.tailTip.rotationPointZ += 2.0F;
			this.tail.rotateAngleX = 1.5707964F;
			this.tailTip.rotateAngleX = 1.5707964F;
			this.animState = 0;
		} else if (hostileEntity.isSitting()) {
			this.tailTip.rotationPointY = this.tail.rotationPointY;
			this.tailTip.rotationPointZ += 2.0F;
			this.tail.rotateAngleX = 1.5707964F;
			this.tailTip.rotateAngleX = 1.5707964F;
			this.animState = 2;
		} else if (hostileEntity.isSleeping()) {
			this.body.rotateAngleX = 0.7853982F;
			this.body.rotationPointY += -4.0F;
			this.body.rotationPointZ += 5.0F;
			this.head.rotationPointY += -3.3F;
			this.head.rotationPointZ += 1.0F;
			this.tail.rotationPointY += 8.0F;
			this.tail.rotationPointZ += -2.0F;
			this.tailTip.rotationPointY += 2.0F;
			this.tailTip.rotationPointZ += -0.8F;
			this.tail.rotateAngleX = 1.7278761F;
			this.tailTip.rotateAngleX = 2.670354F;
			this.rightHindLeg.rotateAngleX = -0.15707964F;
			this.leftHindLeg.rotateAngleX = -0.15707964F;
			this.rightHindLeg.rotationPointY = 15.8F;
			this.leftHindLeg.rotationPointY = 15.8F;
			this.rightHindLeg.rotationPointZ = -7.0F;
			this.leftHindLeg.rotationPointZ = -7.0F;
			this.rightFrontLeg.rotateAngleX = -1.5707964F;
			this.leftFrontLeg.rotateAngleX = -1.5707964F;
			this.rightFrontLeg.rotationPointY = 21.0F;
			this.leftFrontLeg.rotationPointY = 21.0F;
			this.rightFrontLeg.rotationPointZ = 1.0F;
			this.leftFrontLeg.rotationPointZ = 1.0F;
			this.animState = 3;
		} else {
			this.animState = 1;
		}
	}

	static {
        // Each entry is XOR-decoded with a repeating five-value key
        String[] encoded = { "", "", "", "", "", "", "", "", "" };
        String[] names = new String[9];
        for (int index = 0; index < names.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            // an empty text has nothing to decode
            while (pos < chars.length) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 7;
                        break;
                    case 1:
                        key = 61;
                        break;
                    case 2:
                        key = 118;
                        break;
                    case 3:
                        key = 40;
                        break;
                    default:
                        key = 71;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            }
            names[index] = new String(chars).intern();
        }
        partNames = names;
	}
}
