package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BiomeMapTest {

	@Test
	public void landMaskIsMostlyOceanWithLandAtTheOrigin() {
		GenLayer mask = new LandMaskLayer(1L);
		mask.setSeed(42L);
		int[] values = Arrays.copyOf(mask.getInts(-8, -8, 16, 16), 256);
		assertEquals(1, values[8 + 8 * 16]);
		int land = 0;
		for (int value : values) {
			assertTrue(value == 0 || value == 1);
			land += value;
		}
		assertTrue(land < 128);
	}

	@Test
	public void climateBecomesABiomeOfThatClimateAndOceanStays() {
		final int[] climates = {0, 1, 3, 4};
		GenLayer fixed = new GenLayer(0L) {
			@Override
			public int[] getInts(int x, int z, int width, int height) {
				int[] values = new int[width * height];
				for (int i = 0; i < values.length; ++i) {
					values[i] = climates[Math.floorMod(x + i % width, 4)];
				}
				return values;
			}
		};
		GenLayer biomes = new ClimateBiomeLayer(200L, fixed);
		biomes.setSeed(7L);
		int[] ids = Arrays.copyOf(biomes.getInts(0, 0, 4, 8), 32);
		Set frozen = new HashSet(Arrays.asList(Biome.ICE_PLAINS.id, Biome.TUNDRA.id));
		Set cool = new HashSet(Arrays.asList(Biome.FOREST.id, Biome.HILLS.id, Biome.TAIGA.id, Biome.PLAINS.id));
		for (int row = 0; row < 8; ++row) {
			assertEquals(0, ids[row * 4]);
			assertTrue(Biome.getById(ids[1 + row * 4]) != null && ids[1 + row * 4] != 0);
			assertTrue(cool.contains(ids[2 + row * 4]));
			assertTrue(frozen.contains(ids[3 + row * 4]));
		}
	}
}
