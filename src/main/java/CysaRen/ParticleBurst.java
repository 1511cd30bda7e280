/*
 * Emits up to sixteen particles of a named type around the middle of a source entity on each tick,
 * then dies after a fixed lifetime. The constructor places the burst at the entity's horizontal
 * position and mid-height, stores the source and type, sets the lifetime to three and runs one
 * tick at once, so emission starts on creation. renderParticle draws nothing; all visible output
 * comes from the particles passed to world.spawnParticle.
 */
package CysaRen;

import render.Tessellator;

public class ParticleBurst extends Particle {

    private Entity source;
    private int ticks;
    private int lifetime;
    private String particleType;
    private static final  String DEFAULT_TYPE;

    public ParticleBurst(World world, Entity entity) {
        this(world, entity, DEFAULT_TYPE);
    }

    public ParticleBurst(World world, Entity entity, String particleType) {
        super(world, entity.posX, entity.getBoundingBox().minY + (double)(entity.height / 2.0F), entity.posZ, entity.motionX, entity.motionY, entity.motionZ);
        source = entity;
        lifetime = 3;
        this.particleType = particleType;
        // This first tick raises ticks to 1, so two more ticks reach the lifetime of 3 and call
        // setDead, for three emissions in total.
        tick();
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ){
    }

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public void tick() {
        for (int i = 0; i < 16; i++) {
            double dx = (rand.nextFloat() * 2.0F) - 1.0F;
            double dy = (rand.nextFloat() * 2.0F) - 1.0F;
            double dz = (rand.nextFloat() * 2.0F) - 1.0F;
            // Points are drawn in the cube from -1 to 1 and kept only inside the unit sphere,
            // which makes the spread round. About π/6, roughly 52 percent, of the 16 tries
            // survive, so about eight particles per tick.
            if (dx * dx + dy * dy + dz * dz > 1.0D) {
                continue;
            }
            // Offsets are scaled to a quarter of the entity's size: with width 0.6 and dx = 1, a
            // particle starts 0.15 from the centre.
            double x = source.posX + (dx * source.width) / 4D;
            double y = source.getBoundingBox().minY + (double)(source.height / 2.0F) + (dy * source.height) / 4D;
            double z = source.posZ + (dz * source.width) / 4D;
            // The same offset serves as velocity, plus 0.2 upward, so particles fly outward from
            // the centre and slightly up.
            world.spawnParticle(particleType, x, y, z, dx, dy + 0.20000000000000001D, dz);
        }

        ticks++;
        if (ticks >= lifetime) {
            setDead();
        }
    }

    static {
        DEFAULT_TYPE = decode("");
    }

    // Undoes the XOR encoding of the string constant; the first character is always processed.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        // an empty text has nothing to decode
        while (i < chars.length) {
            int mask;
            // The mask cycles with period five: index 5 uses case 0, which is 107, the same mask
            // as index 0.
            switch (i % 5) {
                case 0:
                    mask = 107;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 111;
                    break;
                case 3:
                    mask = 22;
                    break;
                default:
                    mask = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        return new String(chars).intern();
    }
}
