package CysaRen;

import render.Tessellator;

/**
 * Starts the bursts a tag describes (a firework's): each entry of the tag's list of bursts throws a ball of sparks
 * in the entry's colours, fading to its fade colours, trailing where the entry asks for it. The starter draws
 * nothing and is gone once its bursts are out.
 */
public class ParticleTask extends Particle {
    private final ParticleManager manager;
    private final NbtCompound tag;

    public ParticleTask(World world, double x, double y, double z, double motionX, double motionY, double motionZ, ParticleManager manager, NbtCompound tag) {
        super(world, x, y, z);
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
        this.manager = manager;
        this.tag = tag;
    }

    @Override
    public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    @Override
    public void tick() {
        ListTag bursts = this.tag.getList("Bursts", 10);

        for (int index = 0; index < bursts.size(); ++index) {
            NbtCompound burst = bursts.getCompound(index);
            int[] colours = burst.getIntArray("colours");
            int[] fadeColours = burst.getIntArray("fadeColours");

            for (int count = 0; count < 64; ++count) {
                double dx = this.rand.nextGaussian();
                double dy = this.rand.nextGaussian();
                double dz = this.rand.nextGaussian();
                double speed = 0.5D / Math.sqrt(dx * dx + dy * dy + dz * dz);
                SparkParticle spark = new SparkParticle(this.world, this.posX, this.posY, this.posZ, this.motionX + dx * speed, this.motionY + dy * speed, this.motionZ + dz * speed, this.manager);
                if (colours.length > 0) {
                    spark.setColor(colours[this.rand.nextInt(colours.length)]);
                }
                if (fadeColours.length > 0) {
                    spark.setTargetColor(fadeColours[this.rand.nextInt(fadeColours.length)]);
                }
                spark.setHasTrail(burst.getBoolean("trail"));
                this.manager.addParticle(spark);
            }
        }

        this.setDead();
    }
}
