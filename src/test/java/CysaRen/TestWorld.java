package CysaRen;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A surface world for tests whose chunks are made empty, all of one biome, on first use, in place of a provider. */
class TestWorld extends World {
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private byte biome;

    TestWorld() {
        super(null, new DataRecord(), SkyRenderer.createForType(0), new SectionProfiler(), false);
    }

    TestWorld(Biome biome) {
        this();
        this.biome = (byte) biome.id;
    }

    @Override
    protected WorldAccess createChunkProvider() {
        return null;
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        return this.chunks.computeIfAbsent(GridCell.pack(chunkX, chunkZ), key -> {
            Chunk chunk = new Chunk(this, chunkX, chunkZ);
            Arrays.fill(chunk.getBiomeArray(), this.biome);
            return chunk;
        });
    }

    /** A dispenser at pos facing the way its metadata says. */
    static Locatable dispenserAt(final World world, final BlockPos pos, final int meta) {
        final BlockEntity owner = new BlockEntity() {};
        owner.setWorld(world);
        return new Locatable() {
            public double getX() { return pos.getX() + 0.5D; }
            public double getY() { return pos.getY() + 0.5D; }
            public double getZ() { return pos.getZ() + 0.5D; }
            public BlockPos getShape() { return pos; }
            public BlockState getBehavior() { return Blocks.air; }
            public int getState() { return meta; }
            public BlockEntity getOwner() { return owner; }
            public World getWorld() { return world; }
        };
    }
}
