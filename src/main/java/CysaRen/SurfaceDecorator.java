/*
 * Runs ore generation, sometimes places a bush at the surface, then spawns one entity when
 * decorating the chunk at the origin.
 */
package CysaRen;

public class SurfaceDecorator extends WorldDecorator {
    protected WorldGenerator bushFeature = new BushFeature(Blocks.BUSH);

    @Override
    protected void decorateFeatures(Biome biome) {
        this.generateOres();
        // About one chunk in five gets a bush; its X and Z offsets fall between 8 and 23 from the
        // chunk position, and getHeight picks the height at that column.
        if (this.random.nextInt(5) == 0) {
            int offsetX = this.random.nextInt(16) + 8;
            int offsetZ = this.random.nextInt(16) + 8;
            this.bushFeature.generate(this.world, this.random, this.world.getHeight(this.blockPosFactory.add(offsetX, 0, offsetZ)));
        }

        // Spawn the entity only in the chunk at the origin
        if (this.blockPosFactory.getX() == 0 && this.blockPosFactory.getZ() == 0) {
            LivingEntity entity = new LivingEntity(this.world);
            // The entity is placed at (0, 128, 0) with a random yaw from 0 up to 360 degrees and
            // zero pitch.
            entity.setPositionAndRotation(0.0D, 128.0D, 0.0D, this.random.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(entity);
        }
    }
}
