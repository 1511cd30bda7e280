package CysaRen;

public class SkullModel extends SpawnConfig
{
    public ModelPart head;

    public SkullModel()
    {
        this(0, 35, 64, 64);
    }

    public SkullModel(int i, int j, int k, int l)
    {
        this.maxHeight = k;
        this.minHeight = l;
        this.head = new ModelPart(this, i, j);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void applyEffect(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
    {
        this.applyEffectAt(f, f1, f2, f3, f4, f5, entity);
        this.head.render(f5);
    }

    @Override
    public void applyEffectAt(float f, float f1, float f2, float f3, float f4, float f5, Entity entity)
    {
        super.applyEffectAt(f, f1, f2, f3, f4, f5, entity);
        this.head.rotateAngleY = f3 / (180F / (float)Math.PI);
        this.head.rotateAngleX = f4 / (180F / (float)Math.PI);
    }
}
