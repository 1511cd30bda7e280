package CysaRen;

import client.BlendState;

import org.lwjgl.opengl.GL11;

public class ShadowedGlowLayer implements QuadRenderer
{

    private static final NamespacedId texture;
    private final ShadowedRenderer target;
    private static final String textureName;

    static
    {
        char ac[] = "".toCharArray();
        int length = ac.length;
        int j = 0;
        // the texture name is stored xor-encoded with a five-value key
        // an empty text has nothing to decode
        while (j < length)
        {
            char c1;
            switch(j % 5)
            {
            case 0:
                c1 = '\177';
                break;

            case 1:
                c1 = '\036';
                break;

            case 2:
                c1 = '-';
                break;

            case 3:
                c1 = '\023';
                break;

            default:
                c1 = '6';
                break;
            }
            ac[j] = (char)(ac[j] ^ c1);
            j++;
        }
        textureName = new String(ac).intern();
        texture = new NamespacedId(textureName);
    }

    public ShadowedGlowLayer(ShadowedRenderer exRenderer)
    {
        target = exRenderer;
    }

    public void renderLayer(LivingEntity entity, float linearMovement, float swing, float age, float headYaw, float headPitch, float scaleFactor, float ageInTicks)
    {
        target.bindTexture(texture);
        GL11.glEnable(3042);
        GL11.glDisable(3008);
        GL11.glBlendFunc(1, 1);
        GL11.glDisable(2896);
        GL11.glDepthFunc(514);
        int i = 0xf0f0;
        int j = i % 0x10000;
        int k = i / 0x10000;
        BlendState.multiTexCoord2f(BlendState.texture1Unit, (float)j / 1.0F, (float)k / 1.0F);
        GL11.glEnable(2896);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        target.getModel().render(entity, linearMovement, swing, headYaw, headPitch, scaleFactor, ageInTicks);
        GL11.glDisable(3042);
        GL11.glEnable(3008);
        GL11.glDepthFunc(515);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(LivingEntity livingEntity, float f, float f1, float f2, float f3, float f4, float f5, float f6) {
        this.renderLayer(livingEntity, f, f1, f2, f3, f4, f5, f6);
    }
}
