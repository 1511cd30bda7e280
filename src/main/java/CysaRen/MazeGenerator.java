package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Places the mazes (see {@link MazeLevel}): a few of them, evenly round a ring about the world's middle, at a
 * distance in chunks that varies by the seed. The options give the ring's distance and the number of mazes.
 */
public class MazeGenerator extends StructureGenerator {
    private double distance = 36.0D;
    private int count = 4;
    private int[][] chunks;

    public MazeGenerator() {
    }

    public MazeGenerator(Map options) {
        for (Object o : options.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if ("radius".equals(entry.getKey())) {
                this.distance = MathHelper.parseDoubleOrDefault((String) entry.getValue(), this.distance);
            } else if ("mazes".equals(entry.getKey())) {
                this.count = MathHelper.parseInt((String) entry.getValue(), this.count, 1);
            }
        }
    }

    @Override
    public String getStructureName() {
        return "Maze";
    }

    /** The chunks the mazes stand in, worked out once from the world's seed. */
    private int[][] getChunks() {
        if (this.chunks == null) {
            Random random = new Random(this.world.getSeed());
            this.chunks = new int[this.count][];
            double angle = random.nextDouble() * Math.PI * 2.0D;
            for (int i = 0; i < this.count; ++i) {
                double radius = this.distance * (1.0D + random.nextDouble() * 0.5D);
                this.chunks[i] = new int[]{(int) Math.round(Math.cos(angle) * radius), (int) Math.round(Math.sin(angle) * radius)};
                angle += Math.PI * 2.0D / this.count;
            }
        }
        return this.chunks;
    }

    @Override
    protected boolean canSpawnStructure(int chunkX, int chunkZ) {
        for (int[] chunk : this.getChunks()) {
            if (chunk[0] == chunkX && chunk[1] == chunkZ) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected List getSpawnPositions() {
        List positions = Lists.newArrayList();
        for (int[] chunk : this.getChunks()) {
            positions.add(new BlockPos((chunk[0] << 4) + 8, 64, (chunk[1] << 4) + 8));
        }
        return positions;
    }

    @Override
    protected ModelGroup createStructureStart(int chunkX, int chunkZ) {
        return new MazeLevel(this.world, this.random, chunkX, chunkZ);
    }
}
