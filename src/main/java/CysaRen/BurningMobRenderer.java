package CysaRen;

import org.lwjgl.opengl.GL11;

public class BurningMobRenderer extends LineRenderer {

    private static final String[] textureKeys = {
            decode(""),
            decode(""),
            decode("")
    };

    private static final NamespacedId defaultTexture = new NamespacedId(textureKeys[2]);
    private static final NamespacedId burningTexture = new NamespacedId(textureKeys[1]);
    private static final NamespacedId invisibleTexture = new NamespacedId(textureKeys[0]);

    // XOR-decodes an embedded string with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 109;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public BurningMobRenderer(RenderManager dispatcher, SpawnConfig model, float shadowSize) {
        super(dispatcher, model, shadowSize);
        addLayer(new SpriteRenderer(this));
    }

    protected float getDeathRotation(ChunkView entityLivingBaseIn, float partialTicks) {
        return ((float)entityLivingBaseIn.getDeathTime());
    }

    public void render(ChunkView entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (entity.isHurt())
        {
            float f = entity.getHurtProgress(partialTicks) * entity.getHurtScale(partialTicks);
            GL11.glColor3f(f, f, f);
        }

        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    protected NamespacedId getEntityTexture(ChunkView entity) {
        return entity.isBurning() ? burningTexture : (entity.isInvisible() ? invisibleTexture : defaultTexture);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render((ChunkView) entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected float getDeathAngle(LivingEntity entity, float partialTicks) {
        return getDeathRotation((ChunkView) entity, partialTicks);
    }

    @Override
    public void render(LivingEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render((ChunkView) entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected NamespacedId getEntityTexture(MobEntity entity) {
        return getEntityTexture((ChunkView) entity);
    }

    @Override
    public void render(MobEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render((ChunkView) entity, x, y, z, entityYaw, partialTicks);
    }
}
