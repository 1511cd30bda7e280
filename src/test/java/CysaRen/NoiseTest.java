package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class NoiseTest {

	private static double[] octaves(long seed) {
		return new OctavePerlinNoise(new Random(seed), 8).generateNoise(null, 16, 0, -32, 5, 17, 5, 684.412D / 80.0D, 684.412D / 160.0D, 684.412D / 80.0D);
	}

	@Test
	public void sameSeedGivesSameOctaveNoiseAndAnotherSeedOther() {
		double[] first = octaves(42L);
		assertEquals(5 * 17 * 5, first.length);
		assertArrayEquals(first, octaves(42L), 0.0D);
		assertFalse(Arrays.equals(first, octaves(43L)));
	}

	@Test
	public void reusedBufferIsClearedBeforeAdding() {
		OctavePerlinNoise noise = new OctavePerlinNoise(new Random(7L), 4);
		double[] once = noise.generateNoise2D(null, 3, 9, 4, 4, 200.0D, 200.0D, 0.5D);
		double[] again = noise.generateNoise2D(once.clone(), 3, 9, 4, 4, 200.0D, 200.0D, 0.5D);
		assertArrayEquals(once, again, 0.0D);
	}

	@Test
	public void perlinNoiseVanishesOnLatticePointsAndVariesBetween() {
		PerlinNoise noise = new PerlinNoise(new Random(5L));
		noise.offsetX = 0.0D;
		noise.offsetY = 0.0D;
		noise.offsetZ = 0.0D;
		double[] onLattice = new double[8];
		noise.fillNoise(onLattice, 0.0D, 0.0D, 0.0D, 2, 2, 2, 1.0D, 1.0D, 1.0D, 1.0D);
		assertArrayEquals(new double[8], onLattice, 1.0E-12D);
		double[] between = new double[8];
		noise.fillNoise(between, 0.3D, 0.6D, 0.2D, 2, 2, 2, 0.5D, 0.5D, 0.5D, 1.0D);
		assertFalse(Arrays.equals(new double[8], between));
	}

	@Test
	public void simplexNoiseIsSeededAndBounded() {
		SimplexNoise first = new SimplexNoise(new Random(11L));
		SimplexNoise second = new SimplexNoise(new Random(11L));
		SimplexNoise other = new SimplexNoise(new Random(12L));
		boolean differs = false;
		for (int i = 0; i < 64; ++i) {
			double x = i * 0.37D;
			double y = i * 0.11D - 3.0D;
			double value = first.noise(x, y);
			assertEquals(value, second.noise(x, y), 0.0D);
			assertTrue(Math.abs(value) <= 1.0D);
			differs |= value != other.noise(x, y);
		}
		assertTrue(differs);
		double[] filled = new double[4 * 3];
		first.fillNoise(filled, 0.0D, 0.0D, 4, 3, 0.37D, 0.11D, 1.0D);
		assertEquals(first.noise(1 * 0.37D + first.xOffset, 2 * 0.11D + first.yOffset), filled[2 * 4 + 1], 1.0E-12D);
	}
}
