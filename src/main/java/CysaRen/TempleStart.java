package CysaRen;

import java.util.Random;

public class TempleStart extends ModelGroup {
    public TempleStart() {
    }

    public TempleStart(World world, Random random, int x, int z) {
        super(x, z);
        int flag = Config.flag;
        Biome biome = world.getBiome(new BlockPos(x * 16 + 8, 0, z * 16 + 8));
        populate: {
            if (biome == Biome.DESERT || biome == Biome.DESERT_HILLS) {
                this.children.add(new LootChamberPiece(random, x * 16, z * 16));
                if (flag == 0)
                    break populate;
            }
            if (biome == Biome.SWAMP) {
                this.children.add(new SpiderEntity(random, x * 16, z * 16));
                if (flag == 0)
                    break populate;
            }
            if (biome == Biome.JUNGLE || biome == Biome.JUNGLE_HILLS)
                this.children.add(new TemplePiece(random, x * 16, z * 16));
        }
        this.mergeChildBounds();
    }
}
