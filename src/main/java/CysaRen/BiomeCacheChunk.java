package CysaRen;

public class BiomeCacheChunk {
   final ChunkCache world;
   public float[] lightLevels;
   public Biome[] tileEntities;
   public int chunkX;
   public int chunkZ;
   public long lastUpdate;

   public BiomeCacheChunk(ChunkCache cache, int chunkX, int chunkZ) {
      this.world = cache;
      this.lightLevels = new float[256];
      this.tileEntities = new Biome[256];
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
      cache.cloudRenderer.getValues(this.lightLevels, chunkX << 4, chunkZ << 4, 16, 16);
      cache.cloudRenderer.getBlockGridSafe(this.tileEntities, chunkX << 4, chunkZ << 4, 16, 16, false);
   }

   public Biome getTileEntity(int x, int z) {
      x &= 15;
      z &= 15;
      return this.tileEntities[x | z << 4];
   }
}
