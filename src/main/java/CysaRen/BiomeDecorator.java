package CysaRen;

import java.util.Random;

/**
 * Carves caves into a chunk's blocks before it is built: tunnels start in the chunks around it,
 * each a winding run of air whose width swells and shrinks along its length, and the parts that
 * pass through this chunk are cut out of its block array (x << 11 | z << 7 | y, 128 high).
 */
public class BiomeDecorator extends ChunkDecorator {

    @Override
    protected void decorate(World world, int x, int z, int chunkX, int chunkZ, BlockState[] blocks) {
        int tunnels = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);
        if (this.random.nextInt(5) != 0) {
            tunnels = 0;
        }
        for (int i = 0; i < tunnels; ++i) {
            double startX = (double) (x * 16 + this.random.nextInt(16));
            double startY = (double) this.random.nextInt(120);
            double startZ = (double) (z * 16 + this.random.nextInt(16));
            float width = this.random.nextFloat() * 2.0F + 1.0F;
            this.carveTunnel(this.random.nextLong(), chunkX, chunkZ, blocks, startX, startY, startZ, width);
        }
    }

    private void carveTunnel(long seed, int chunkX, int chunkZ, BlockState[] blocks, double x, double y, double z, float width) {
        Random random = new Random(seed);
        float yaw = random.nextFloat() * (float) Math.PI * 2.0F;
        float pitch = (random.nextFloat() - 0.5F) * 0.3F;
        int length = (this.radius * 14 - 8) - random.nextInt(this.radius * 3);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        for (int step = 0; step < length; ++step) {
            double horizontal = 1.4D + (double) (MathHelper.sin((float) step * (float) Math.PI / (float) length) * width);
            double vertical = horizontal * 0.6D;
            float cos = MathHelper.cos(pitch);
            x += (double) (MathHelper.cos(yaw) * cos);
            y += (double) MathHelper.sin(pitch);
            z += (double) (MathHelper.sin(yaw) * cos);
            pitch *= 0.8F;
            pitch += pitchChange * 0.12F;
            yaw += yawChange * 0.12F;
            pitchChange *= 0.85F;
            yawChange *= 0.7F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.5F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 3.0F;
            this.carve(chunkX, chunkZ, blocks, x, y, z, horizontal, vertical);
        }
    }

    /** Turns the blocks of this chunk inside the ellipsoid around (x, y, z) into air; bedrock stays. */
    private void carve(int chunkX, int chunkZ, BlockState[] blocks, double x, double y, double z, double horizontal, double vertical) {
        int minX = Math.max(MathHelper.floor(x - horizontal) - chunkX * 16, 0);
        int maxX = Math.min(MathHelper.floor(x + horizontal) - chunkX * 16 + 1, 16);
        int minY = Math.max(MathHelper.floor(y - vertical), 1);
        int maxY = Math.min(MathHelper.floor(y + vertical) + 1, 120);
        int minZ = Math.max(MathHelper.floor(z - horizontal) - chunkZ * 16, 0);
        int maxZ = Math.min(MathHelper.floor(z + horizontal) - chunkZ * 16 + 1, 16);
        for (int localX = minX; localX < maxX; ++localX) {
            double dx = ((double) (localX + chunkX * 16) + 0.5D - x) / horizontal;
            for (int localZ = minZ; localZ < maxZ; ++localZ) {
                double dz = ((double) (localZ + chunkZ * 16) + 0.5D - z) / horizontal;
                for (int localY = minY; localY < maxY; ++localY) {
                    double dy = ((double) localY + 0.5D - y) / vertical;
                    int index = localX << 11 | localZ << 7 | localY;
                    if (dx * dx + dy * dy + dz * dz < 1.0D && blocks[index] != Blocks.bedrock) {
                        blocks[index] = null;
                    }
                }
            }
        }
    }
}
