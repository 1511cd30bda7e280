package CysaRen;

/**
 * The eight-legged wall climber: a head in front of a small fore-body and a larger rear body, four legs on each
 * side spread out flat; the head follows the look angles and the legs swing in alternating pairs as it walks.
 */
public class SpiderModel extends SpawnConfig
{
    public ModelPart head;
    public ModelPart foreBody;
    public ModelPart rearBody;
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel()
    {
        float bodyY = 14.0F;
        this.head = new ModelPart(this, 32, 4);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, bodyY, -3.0F);
        this.foreBody = new ModelPart(this, 0, 0);
        this.foreBody.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
        this.foreBody.setRotationPoint(0.0F, bodyY, 0.0F);
        this.rearBody = new ModelPart(this, 0, 12);
        this.rearBody.addBox(-5.0F, -4.0F, -5.0F, 10, 8, 11, 0.0F);
        this.rearBody.setRotationPoint(0.0F, bodyY, 8.0F);

        for (int i = 0; i < 8; ++i)
        {
            // even legs on the right, odd legs on the left, front to back two by two
            boolean right = i % 2 == 0;
            this.legs[i] = new ModelPart(this, 18, 0);
            this.legs[i].addBox(right ? -13.0F : -1.0F, -1.0F, -1.0F, 14, 2, 2, 0.0F);
            this.legs[i].setRotationPoint(right ? -4.0F : 4.0F, bodyY, -1.0F + (float)(i / 2));
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.foreBody.render(scale);
        this.rearBody.render(scale);

        for (ModelPart leg : this.legs)
        {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;

        for (int i = 0; i < 8; ++i)
        {
            int pair = i / 2;
            float side = i % 2 == 0 ? -1.0F : 1.0F;
            // the legs fan out from front to back and droop a little below the body
            float spread = (0.75F - pair * 0.5F) * 3.1415927F / 4.0F;
            float droop = 3.1415927F / 4.0F;
            // neighbouring pairs move against each other
            float phase = pair % 2 == 0 ? 0.0F : 3.1415927F;
            float swingY = -MathHelper.cos(limbSwing * 0.6662F * 2.0F + phase) * 0.4F * limbSwingAmount;
            float lift = Math.abs(MathHelper.sin(limbSwing * 0.6662F + phase) * 0.4F) * limbSwingAmount;
            this.legs[i].rotateAngleY = side * (spread + swingY);
            this.legs[i].rotateAngleZ = side * (droop - lift);
        }
    }
}
