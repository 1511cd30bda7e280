/*
 * Builds a layer of values from a parent layer. Cells whose parent value is 0 stay 0, and every
 * other cell gets 4, 3 or 1 from a roll seeded by its world position.
 */
package CysaRen;

public class IslandLayer extends GenLayer {
    public IslandLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int flag = Config.BRANCH_FLAG;
        int paddedWidth = width + 2;
        // Asks for a one-cell border on every side, so the parent array is (width + 2) by (height
        // + 2), starting at (x - 1, z - 1).
        int[] parentValues = this.parent.getInts(x - 1, z - 1, paddedWidth, height + 2);
        int[] result = IntArrayPool.allocate(width * height);

        for (int dz = 0; dz < height; ++dz) {
            for (int dx = 0; dx < width; ++dx) {
                // Adding 1 to both offsets skips the border and reads the parent cell at the same
                // world position; for example, dx = 0, dz = 0 reads index 1 + paddedWidth.
                int value = parentValues[dx + 1 + (dz + 1) * paddedWidth];
                this.initChunkSeed((long) (dx + x), (long) (dz + z));
                if (value == 0) {
                    result[dx + dz * width] = 0;
                    if (flag == 0) {
                        continue;
                    }
                }

                // With BRANCH_FLAG zero, roll 0 gives 4, roll 1 gives 3 and rolls 2 to 5 give 1,
                // which are chances of 1/6, 1/6 and 4/6.
                int roll = this.nextInt(6);
                choose:
                {
                    if (roll == 0) {
                        roll = 4;
                        if (flag == 0) {
                            break choose;
                        }
                    }
                    if (roll <= 1) {
                        roll = 3;
                        if (flag == 0) {
                            break choose;
                        }
                    }
                    roll = 1;
                }
                result[dx + dz * width] = roll;
                if (flag != 0) {
                    break;
                }
            }

            if (flag != 0) {
                return result;
            }
        }

        return result;
    }

}
