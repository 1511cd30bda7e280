/*
 * Renders staged zombies by picking a texture id from the entity's stage and shrinking baby
 * entities to 80% before drawing. The static block builds four NamespacedId constants from a
 * string table run through decode, and getEntityTexture maps each entity to one of them via
 * getScaleForState. preRender casts to StagedZombie and hands off to preRenderScale, which runs
 * the parent setup first and then scales. Both overrides cast their argument, so any entity given
 * to this renderer must be a StagedZombie.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class BabyZombieRenderer extends LineRenderer {

    private static final NamespacedId scaleSmall;
    private static final NamespacedId scaleNormal;
    private static final NamespacedId scaleMedium;
    private static final NamespacedId scaleLarge;

    private static final String[] lookupNames;

    public BabyZombieRenderer(RenderManager renderManager, SpawnConfig model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    /**
     * Stages 1, 2 and 3 map to the small, medium and large ids, and any other value, including 0
     * or a negative, falls back to the normal id.
     */
    protected NamespacedId getScaleForState(StagedZombie entity) {
        int stage = entity.getStage();
        switch (stage) {
            case 1: return scaleSmall;
            case 2: return scaleMedium;
            case 3: return scaleLarge;
            default: return scaleNormal;
        }
    }

    protected void preRenderScale(StagedZombie entity, float partialTicks) {
        // Calling super rather than preRender avoids the override below, which would recurse back
        // here; running it first lets glScalef multiply onto the transform it sets up.
        super.preRender(entity, partialTicks);

        if (entity.isBaby()) {
            GL11.glScalef(0.8f, 0.8f, 0.8f);
        }
    }

    @Override
    protected void preRender(LivingEntity entity, float partialTicks) {
        preRenderScale((StagedZombie) entity, partialTicks);
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return getScaleForState((StagedZombie) entity);
    }

    static {
        String[] strings = new String[4];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        lookupNames = strings;
        // Table index order differs from field order: index 1 is small, 3 normal, 2 medium and 0
        // large.
        scaleSmall = new NamespacedId(lookupNames[1]);
        scaleNormal = new NamespacedId(lookupNames[3]);
        scaleMedium = new NamespacedId(lookupNames[2]);
        scaleLarge = new NamespacedId(lookupNames[0]);
    }

    /** Removes the XOR masking from a string constant. */
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 53; break;
                case 1: key = 99; break;
                case 2: key = 35; break;
                case 3: key = 118; break;
                default: key = 106; break;
            }
            // The key cycles with period 5 by position, and XOR undoes itself, so decoding a
            // result again restores its input.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
