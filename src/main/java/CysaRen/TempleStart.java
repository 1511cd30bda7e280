package CysaRen;

import java.util.Random;

/** One lone building: the lever chamber in the jungle, the hut in the swamp, the temple elsewhere. */
public class TempleStart extends ModelGroup {

    public TempleStart() {
    }

    public TempleStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        Biome biome = world.getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
        StructurePiece piece;
        if (biome == Biome.JUNGLE || biome == Biome.JUNGLE_HILLS) {
            piece = new LootChamberPiece(random, chunkX * 16, chunkZ * 16);
        } else if (biome == Biome.SWAMP) {
            piece = new SpiderEntity(random, chunkX * 16, chunkZ * 16);
        } else {
            piece = new TemplePiece(random, chunkX * 16, chunkZ * 16);
        }
        this.children.add(piece);
        this.mergeChildBounds();
    }
}
