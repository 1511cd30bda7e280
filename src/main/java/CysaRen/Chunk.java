package CysaRen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A 16x256x16 column of a world: sixteen {@link ChunkSection}s of blocks and metadata (made as blocks are
 * set in them), the height and biome of each x/z, the block entities, and the entities standing in each
 * 16-high slice.
 */
public class Chunk {
    private final World world;
    public final int xPosition;
    public final int zPosition;
    public final int chunkX;
    public final int chunkZ;
    private ChunkSection[] sections = new ChunkSection[16];
    private int[] heightMap = new int[256];
    private byte[] biomeArray = new byte[256];
    private final List[] entityLists = new List[16];
    private final Map tileEntityMap = new HashMap();
    private boolean loaded;
    private boolean entitiesDirty;
    private long inhabitedTime;
    private long lastSaveTime;
    private long lastUpdate;

    public Chunk(World world, int chunkX, int chunkZ) {
        this.world = world;
        this.xPosition = chunkX;
        this.zPosition = chunkZ;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        for (int index = 0; index < this.entityLists.length; ++index) {
            this.entityLists[index] = new ArrayList();
        }
    }

    /** A chunk from generated blocks laid out x, then z, then y (x << 11 | z << 7 | y for 128 high); null is air. */
    public Chunk(World world, BlockState[] blocks, int chunkX, int chunkZ) {
        this(world, chunkX, chunkZ);
        int height = blocks.length / 256;
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < height; ++y) {
                    BlockState state = blocks[(x * 16 + z) * height + y];
                    if (state != null && state != Blocks.air) {
                        this.getSection(y, true).setBlock(x, y & 15, z, state);
                    }
                }
            }
        }
    }

    private ChunkSection getSection(int y, boolean create) {
        ChunkSection section = this.sections[y >> 4];
        if (section == null && create) {
            section = new ChunkSection(y >> 4 << 4, true);
            this.sections[y >> 4] = section;
        }
        return section;
    }

    public World getWorld() {
        return this.world;
    }

    public GridCell getCell() {
        return new GridCell(this.xPosition, this.zPosition);
    }

    public boolean isAt(int chunkX, int chunkZ) {
        return this.xPosition == chunkX && this.zPosition == chunkZ;
    }

    public BlockState getBlock(int x, int y, int z) {
        ChunkSection section = y >= 0 && y < 256 ? this.sections[y >> 4] : null;
        return section == null ? Blocks.air : section.getBlockState(x & 15, y & 15, z & 15);
    }

    public int getBlockMetadata(int x, int y, int z) {
        ChunkSection section = y >= 0 && y < 256 ? this.sections[y >> 4] : null;
        return section == null ? 0 : section.getMetadata(x & 15, y & 15, z & 15);
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.getBlock(pos.getX(), pos.getY(), pos.getZ());
    }

    public int getMetadata(BlockPos pos) {
        return this.getBlockMetadata(pos.getX(), pos.getY(), pos.getZ());
    }

    /** Stores the block and metadata at pos and keeps the height of its column; returns the block that was there. */
    public BlockState setBlock(BlockPos pos, BlockState state, int meta) {
        int x = pos.getX() & 15;
        int y = pos.getY();
        int z = pos.getZ() & 15;
        BlockState previous = this.getBlock(x, y, z);
        ChunkSection section = this.getSection(y, state != Blocks.air);
        if (section != null) {
            section.setBlock(x, y & 15, z, state);
            section.setMetadata(x, y & 15, z, meta);
        }
        int top = this.heightMap[z << 4 | x];
        if (state != Blocks.air && y >= top) {
            this.heightMap[z << 4 | x] = y + 1;
        } else if (state == Blocks.air && y == top - 1) {
            this.heightMap[z << 4 | x] = this.findHeight(x, z, y);
        }
        return previous;
    }

    public void setMetadata(BlockPos pos, int meta) {
        ChunkSection section = this.getSection(pos.getY(), false);
        if (section != null) {
            section.setMetadata(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, meta);
        }
    }

    private int findHeight(int x, int z, int below) {
        int y = below - 1;
        while (y >= 0 && this.getBlock(x, y, z) == Blocks.air) {
            --y;
        }
        return y + 1;
    }

    /** The y above the topmost block of the column at x/z. */
    public int getHeight(int x, int z) {
        return this.heightMap[(z & 15) << 4 | x & 15];
    }

    public void generateHeightmap() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                this.heightMap[z << 4 | x] = this.findHeight(x, z, 256);
            }
        }
    }

    public ChunkSection[] getSections() {
        return this.sections;
    }

    public void setSections(ChunkSection[] sections) {
        this.sections = sections;
    }

    public int[] getHeightMap() {
        return this.heightMap;
    }

    public void setHeightMap(int[] heightMap) {
        this.heightMap = heightMap;
    }

    /** The biome at pos as this chunk's biome array holds it; the source's where the array holds no known id. */
    public Biome getBiome(BlockPos pos, CloudRenderer source) {
        Biome biome = Biome.getById(this.biomeArray[(pos.getZ() & 15) << 4 | (pos.getX() & 15)] & 255);
        return biome != null ? biome : source.getBlock(pos);
    }

    /** The light of the kind at pos, as the world works it out. */
    public int getLightFor(LightType type, BlockPos pos) {
        return this.world.getLightValue(type, pos);
    }

    /** The light at pos: the sky light less amount, or the block light where that is brighter. */
    public int getLightSubtracted(BlockPos pos, int amount) {
        return Math.max(this.getLightFor(LightType.SKY, pos) - amount, this.getLightFor(LightType.BLOCK, pos));
    }

    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    public byte[] getBiomes() {
        return this.biomeArray;
    }

    public byte[] getBlockData() {
        return this.biomeArray;
    }

    public void setBiomeArray(byte[] biomes) {
        this.biomeArray = biomes;
    }

    public List[] getEntityLists() {
        return this.entityLists;
    }

    /** Files the entity under the slice its height falls in and notes that it stands here. */
    public void addEntity(Entity entity) {
        int slice = Math.max(0, Math.min(15, (int) Math.floor(entity.posY / 16.0D)));
        entity.addedToChunk = true;
        entity.chunkX = this.xPosition;
        entity.chunkZ = this.zPosition;
        this.entityLists[slice].add(entity);
        this.entitiesDirty = true;
    }

    public void removeEntity(Entity entity) {
        for (List list : this.entityLists) {
            list.remove(entity);
        }
        this.entitiesDirty = true;
    }

    public void setEntitiesDirty(boolean dirty) {
        this.entitiesDirty = dirty;
    }

    public Map getTileEntityMap() {
        return this.tileEntityMap;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return (BlockEntity) this.tileEntityMap.get(pos.toLong());
    }

    public void addTileEntity(BlockEntity blockEntity) {
        blockEntity.setWorld(this.world);
        this.tileEntityMap.put(blockEntity.pos.toLong(), blockEntity);
    }

    public BlockEntity removeBlockEntity(BlockPos pos) {
        return (BlockEntity) this.tileEntityMap.remove(pos.toLong());
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public long getInhabitedTime() {
        return this.inhabitedTime;
    }

    public void setInhabitedTime(long time) {
        this.inhabitedTime = time;
    }

    public long getLastSaveTime() {
        return this.lastSaveTime;
    }

    public void setLastSaveTime(long time) {
        this.lastSaveTime = time;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public void setLastUpdate(long time) {
        this.lastUpdate = time;
    }
}
