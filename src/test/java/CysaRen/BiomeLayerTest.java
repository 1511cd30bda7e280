package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class BiomeLayerTest {

	/** A fixed pattern to start the stack from: land wherever x + z is a multiple of 3. */
	private static GenLayer pattern(final int land) {
		return new GenLayer(0L) {
			@Override
			public int[] getInts(int x, int z, int width, int height) {
				int[] values = new int[width * height];
				for (int i = 0; i < values.length; ++i) {
					values[i] = Math.floorMod(x + i % width + z + i / width, 3) == 0 ? land : 0;
				}
				return values;
			}
		};
	}

	private static GenLayer stack(long worldSeed) {
		GenLayer layer = new OceanIslandLayer(2L, pattern(1));
		layer = new IslandLayer(3L, layer);
		layer = new ErosionLayer(4L, layer);
		layer = ZoomLayer.stack(1000L, layer, 2);
		layer = new LayerSmooth(5L, layer);
		layer = new NeighborFilterLayer(6L, layer);
		layer.setSeed(worldSeed);
		return layer;
	}

	private static int[] area(GenLayer layer, int x, int z, int width, int height) {
		return Arrays.copyOf(layer.getInts(x, z, width, height), width * height);
	}

	@Test
	public void sameSeedGivesSameBiomeMapAndAnotherSeedAnother() {
		int[] map = area(stack(1234L), -8, 5, 16, 16);
		assertTrue(Arrays.equals(map, area(stack(1234L), -8, 5, 16, 16)));
		assertFalse(Arrays.equals(map, area(stack(99L), -8, 5, 16, 16)));
	}

	@Test
	public void aCellKeepsItsValueWhicheverAreaAsksForIt() {
		GenLayer layer = stack(77L);
		int[] map = area(layer, -8, 5, 16, 16);
		for (int z = 0; z < 16; z += 5) {
			for (int x = 0; x < 16; x += 3) {
				assertEquals(map[x + z * 16], area(layer, x - 8, z + 5, 1, 1)[0]);
			}
		}
	}

	@Test
	public void zoomKeepsEachParentCellInTheCornerOfItsTwoByTwoBlock() {
		GenLayer parent = pattern(7);
		GenLayer zoom = new ZoomLayer(9L, parent);
		zoom.setSeed(5L);
		int[] parentArea = area(parent, 0, 0, 6, 6);
		int[] zoomed = area(zoom, 0, 0, 12, 12);
		for (int z = 0; z < 6; ++z) {
			for (int x = 0; x < 6; ++x) {
				assertEquals(parentArea[x + z * 6], zoomed[2 * x + 2 * z * 12]);
				if (x < 5) {
					int right = zoomed[2 * x + 1 + 2 * z * 12];
					assertTrue(right == parentArea[x + z * 6] || right == parentArea[x + 1 + z * 6]);
				}
			}
		}
	}

	@Test
	public void islandLayerKeepsOceanAndGivesLandAClimate() {
		GenLayer layer = new IslandLayer(3L, pattern(1));
		layer.setSeed(8L);
		int[] parent = area(pattern(1), 0, 0, 20, 20);
		int[] climate = area(layer, 0, 0, 20, 20);
		boolean sawCold = false;
		for (int i = 0; i < climate.length; ++i) {
			if (parent[i] == 0) {
				assertEquals(0, climate[i]);
			} else {
				assertTrue(climate[i] == 1 || climate[i] == 3 || climate[i] == 4);
				sawCold |= climate[i] != 1;
			}
		}
		assertTrue(sawCold);
	}

	@Test
	public void erosionNeverDropsTheCoolestClimate() {
		GenLayer layer = new ErosionLayer(4L, pattern(4));
		layer.setSeed(21L);
		int[] parent = area(pattern(4), 0, 0, 24, 24);
		int[] eroded = area(layer, 0, 0, 24, 24);
		for (int i = 0; i < eroded.length; ++i) {
			if (parent[i] == 4) {
				assertEquals(4, eroded[i]);
			}
		}
	}

	@Test
	public void riversAreCarvedOnlyOnLandAndFreezeOnIcePlains() {
		GenLayer land = new GenLayer(0L) {
			@Override
			public int[] getInts(int x, int z, int width, int height) {
				return new int[] {Biome.OCEAN.id, Biome.ICE_PLAINS.id, Biome.PLAINS.id, Biome.MUSHROOM_ISLAND.id, Biome.DESERT.id};
			}
		};
		GenLayer rivers = new GenLayer(0L) {
			@Override
			public int[] getInts(int x, int z, int width, int height) {
				int river = Biome.RIVER.id;
				return new int[] {river, river, river, river, Biome.PLAINS.id};
			}
		};
		GenLayer mixed = new BlendedBiomeLayer(100L, land, rivers);
		mixed.setSeed(1L);
		int[] expected = {Biome.OCEAN.id, Biome.FROZEN_RIVER.id, Biome.RIVER.id, Biome.MUSHROOM_SHORE.id, Biome.DESERT.id};
		assertTrue(Arrays.equals(expected, area(mixed, 0, 0, 5, 1)));
	}

	@Test
	public void riverSeedsFallOnLandOnly() {
		GenLayer layer = new RandomMaskLayer(7L, pattern(1));
		layer.setSeed(3L);
		int[] parent = area(pattern(1), 0, 0, 16, 16);
		int[] seeds = area(layer, 0, 0, 16, 16);
		for (int i = 0; i < seeds.length; ++i) {
			assertTrue(parent[i] == 0 ? seeds[i] == 0 : seeds[i] >= 2 && seeds[i] < 300001);
		}
	}

	@Test
	public void onlyPlainsTurnIntoTheirRareVariant() {
		GenLayer plains = new NeighborFilterLayer(9L, pattern(Biome.PLAINS.id));
		GenLayer desert = new NeighborFilterLayer(9L, pattern(Biome.DESERT.id));
		plains.setSeed(5L);
		desert.setSeed(5L);
		int[] parent = area(pattern(Biome.PLAINS.id), 0, 0, 64, 64);
		int[] rarePlains = area(plains, 0, 0, 64, 64);
		int[] rareDesert = area(desert, 0, 0, 64, 64);
		int variants = 0;
		for (int i = 0; i < parent.length; ++i) {
			assertTrue(rarePlains[i] == parent[i] || parent[i] == Biome.PLAINS.id && rarePlains[i] == Biome.PLAINS.id + 128);
			variants += rarePlains[i] == Biome.PLAINS.id + 128 ? 1 : 0;
			assertTrue(rareDesert[i] == 0 || rareDesert[i] == Biome.DESERT.id);
		}
		assertTrue(variants > 0);
	}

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
