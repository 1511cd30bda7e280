/*
 * Renders living mobs with one fixed texture, scaled uniformly by a factor given at construction
 * and lifted slightly before drawing. The base shadow size is multiplied by the same factor, and
 * an armor layer and a scaled model layer are added in that order. preRender and getEntityTexture
 * cast their entity to AttributedMob before delegating, so entities passed in must be of that
 * type.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class LivingModelRenderer extends LineRenderer
{
    private static final NamespacedId texture;
    private float scaleFactor;
    private static final String textureName;

    /**
     * textureName must be assigned before texture, since the id is built from it.
     */
    static
    {
        textureName = decode("");
        texture = new NamespacedId(textureName);
    }

    public LivingModelRenderer(RenderManager renderManagerIn, SpawnConfig modelBaseIn, float shadowSizeIn, float scaleFactorIn)
    {
        // The shadow grows with the model: size 0.5 with factor 2 gives 1.0.
        super(renderManagerIn, modelBaseIn, shadowSizeIn * scaleFactorIn);
        this.scaleFactor = scaleFactorIn;
        this.addLayer(new ArmorLayer(this));
        this.addLayer(new ScaledModelLayer(this, this));
    }

    /**
     * Decodes an XOR-masked string constant.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;

        // an empty text has nothing to decode
        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 15;
                    break;

                case 1:
                    key = 90;
                    break;

                case 2:
                    key = 46;
                    break;

                case 3:
                    key = 108;
                    break;

                default:
                    key = 47;
                    break;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        return new String(chars).intern();
    }

    @Override
    public void translateModel()
    {
        // Lifts the model by 0.1875, which is 3/16, on the Y axis.
        GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
    }

    protected void scale(AttributedMob entitylivingbaseIn, float partialTickTime)
    {
        // The same factor on all three axes keeps the model's proportions.
        GL11.glScalef(this.scaleFactor, this.scaleFactor, this.scaleFactor);
    }

    protected NamespacedId getTexture(AttributedMob entity)
    {
        return texture;
    }

    @Override
    protected void preRender(LivingEntity entitylivingbaseIn, float partialTickTime)
    {
        this.scale((AttributedMob)entitylivingbaseIn, partialTickTime);
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity)
    {
        return this.getTexture((AttributedMob)entity);
    }
}
