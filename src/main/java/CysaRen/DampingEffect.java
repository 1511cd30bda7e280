/*
 * Defines a solid material in the miscellaneous category with slipperiness 0.8, whose hooks
 * reshape entity motion. Downward vertical motion is flipped upward. Nearly still vertical motion
 * also damps horizontal speed before the parent's slowdown runs.
 */
package CysaRen;

public class DampingEffect extends SolidMaterial {

    public DampingEffect() {
        super(registryName, RenderStateBuilder.clay, false);
        this.setCategory(Category.miscCategory);
        this.slipperiness = 0.8F;

    }

    @Override
    public CreatureType getKind() {
        return CreatureType.creature;
    }

    @Override
    public int getLevelCap() {
        return 43;
    }

    @Override
    public void applyStrength(World world, BlockPos pos, Entity entity, float diff) {
        entity.applyMovement(diff, 0.0F);
    }

    @Override
    public void keepNonNegative(World world, Entity entity) {
        // Only downward motion is flipped: a fall at -0.5 becomes a rise at 0.5, and upward motion
        // is left alone.
        if ((entity.motionY < 0.0D)) {
            entity.motionY = (-entity.motionY);
        }
    }

    @Override
    public void slowDown(World world, BlockPos pos, Entity entity) {
        // At motionY 0.05 the factor is 0.4 + 0.05 * 0.2 = 0.41, cutting horizontal speed to 41%;
        // from 0.1 upward no extra scaling happens.
        if (Math.abs(entity.motionY) < 0.1D) {
            double newMX = 0.4D + Math.abs(entity.motionY) * 0.2D;
            entity.motionX *= newMX;
            entity.motionZ *= newMX;
        }
        // The parent slowdown runs in both cases, after any extra scaling.
        super.slowDown(world, pos, entity);
    }

    // decodes the obfuscated name
    static {
        char[] chars = "".toCharArray();
        int n = 0;
        // an empty text has nothing to decode
        while (n < chars.length) {
            chars[n] = (char) (chars[n] ^ (n % 5 == 0 ? 'd' :
                    n % 5 == 1 ? 'n' :
                            n % 5 == 2 ? 'k' :
                                    n % 5 == 3 ? '#' : '\022'));
            n++;
        }
        registryName = new String(chars).intern();
    }

    private static final String registryName;
}
