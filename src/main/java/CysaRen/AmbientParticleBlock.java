/*
 * Defines a cutout-material block that is not solid, renders no sides, has no block entity and
 * drops nothing when destroyed. Its only visible effect is a particle whose name is decoded when
 * the class loads. Its random display tick spawns that particle at a random point inside the
 * block, but only in dimensions with a sky and only near the bottom of the world.
 */
package CysaRen;

import java.util.Random;

public class AmbientParticleBlock extends BlockState {
    private static final String particleName;

    static {
        // XOR-decodes the particle name
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] buffer = chars;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                char[] work = buffer;
                int at = pos;
                while (true) {
                    char c = work[at];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 7;
                            break;
                        case 1:
                            key = 83;
                            break;
                        case 2:
                            key = 111;
                            break;
                        case 3:
                            key = 16;
                            break;
                        default:
                            key = 57;
                            break;
                    }
                    work[at] = (char) (c ^ key);
                    pos++;
                    if (end != 0) {
                        break;
                    }
                    work = buffer;
                    at = end;
                }
                state = 1;
                continue;
            }
            if (end <= pos) {
                particleName = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    protected AmbientParticleBlock() {
        super(Material.cutoutState);
    }

    @Override
    public int getExpDrop() {
        return -1;
    }

    @Override
    public BoundingBox createBlockEntity(World world, BlockPos pos) {
        return null;
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public boolean shouldSideRender(int side, boolean flag) {
        return false;
    }

    @Override
    public void randomDisplayTick(World world, BlockPos pos, Random random) {
        // Dimensions without a sky never show the particle.
        if (world.dimension.hasNoSky()) {
            return;
        }
        // nextInt(8) yields 0 to 7, and a particle appears only when the roll exceeds the block's
        // height. At y = 3 the rolls 4 to 7 succeed, a 4 in 8 chance; at y = 7 or above no roll
        // succeeds.
        if (random.nextInt(8) > pos.getY()) {
            // Offsets drawn from nextFloat lie in [0, 1), which keeps the particle inside the
            // block's cube; its velocity is zero on all three axes.
            world.spawnParticle(particleName, pos.getX() + random.nextFloat(),
                pos.getY() + random.nextFloat(), pos.getZ() + random.nextFloat(), 0.0D,
                0.0D, 0.0D);
        }
    }

    @Override
    public void onBlockDestroyed(World world, BlockPos pos, int meta, float chance, int fortune) {
    }

}
