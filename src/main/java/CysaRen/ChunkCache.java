/*
 * Caches one BiomeCacheChunk per 16-by-16 block of coordinates, keyed by a 64-bit value packed
 * from the two chunk indices. getChunk creates a chunk on a miss, records it in both the map and
 * the list, and stamps its last-use time on every lookup. evictStaleChunks scans the list at most
 * once every 7.5 seconds and drops chunks unused for over 30 seconds from both structures, so the
 * two must stay in step.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class ChunkCache {
	final CloudRenderer cloudRenderer;
	private long lastUpdateTime;
	private LongHashMap chunkMap = new LongHashMap();
	private List loadedChunks = Lists.newArrayList();

    public ChunkCache(CloudRenderer cloudRendererParam) {
		this.cloudRenderer = cloudRendererParam;
	}

	public BiomeCacheChunk getChunk(int xPos, int yPos) {
		// Arithmetic shift floors toward negative infinity, so coordinates -16..-1 fall in chunk
		// -1 and 0..15 in chunk 0.
		int i = xPos >> 4;
		int j = yPos >> 4;
		// Masking each index to 32 bits keeps a negative x from sign-extending into the z half;
		// for x=35, z=-1 the key has 2 in the low half and all ones in the high half.
		long k = (long)i & 4294967295L | ((long)j & 4294967295L) << 32;
		BiomeCacheChunk x = (BiomeCacheChunk)this.chunkMap.b(k);
		if(x == null) {
			x = new BiomeCacheChunk(this, i, j);
			this.chunkMap.b(k, x);
			this.loadedChunks.add(x);
		}

		x.lastUpdate = MinecraftServer.currentTimeMillis();
		return x;
	}

	public Biome getEntryOrDefault(int xPos, int zPos, Biome biomeEntry) {
		Biome entry = this.getChunk(xPos, zPos).getTileEntity(xPos, zPos);
		if(entry == null) {
			return biomeEntry;
		}
		return entry;
	}

	public void evictStaleChunks() {
		int breakFlag = Config.enabled;
		long currentTime = MinecraftServer.currentTimeMillis();
		long interval = currentTime - this.lastUpdateTime;
		// A negative interval means the clock went backwards, which also forces a scan.
		if(interval > 7500L || interval < 0L) {
			this.lastUpdateTime = currentTime;

			for(int i = 0; i < this.loadedChunks.size(); ++i) {
				BiomeCacheChunk chunk = (BiomeCacheChunk)this.loadedChunks.get(i);
				interval = currentTime - chunk.lastUpdate;
				if(interval > 30000L || interval < 0L) {
					// Decrementing i keeps the element that shifts into slot i from being skipped.
					this.loadedChunks.remove(i--);
					// Rebuilds the key exactly as getChunk packs it so the map entry matching this
					// list entry is targeted.
					long k = (long)chunk.chunkX & 4294967295L | ((long)chunk.chunkZ & 4294967295L) << 32;
					this.chunkMap.e(k);
				}

				if(breakFlag != 0) {
					break;
				}
			}

		}
	}

	public Biome[] getEntries(int x, int z) {
		return this.getChunk(x, z).tileEntities;
	}
}
