/*
 * A renderer draws hostile mobs with a spider model and an extra particle layer, returning 180
 * from the follow-range hook and one shared texture id for every mob. The overriding methods cast
 * their argument to HostileEntity and hand off to the protected getters, which subclasses can
 * override.
 */
package CysaRen;

public class TargetingMob extends LineRenderer {
    private static final NamespacedId DEFAULT_PATH;
    private static final String lookupName;

    public TargetingMob(RenderManager renderManager) {
        super(renderManager, new SpiderModel(), 1.0F);
        this.addLayer(new ParticleRenderer(this));
    }

    
    protected float getFollowRange(HostileEntity mob) {
        return 180F;
    }
    
    
    protected NamespacedId getNavigator(HostileEntity entity) {
        return DEFAULT_PATH;
    }

    @Override
    protected float computeFollowRange(LivingEntity config) {
        // The cast throws ClassCastException for any living entity that is not a HostileEntity.
        return getFollowRange((HostileEntity) config);
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return getNavigator((HostileEntity) entity);
    }

    static {
        // XOR-decodes the obfuscated path string
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        lookupName = new String(chars).intern();
        // Built after lookupName, so the id wraps the interned string just produced.
        DEFAULT_PATH = new NamespacedId(lookupName);
    }
}
