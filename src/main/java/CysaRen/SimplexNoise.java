/*
 * Computes two-dimensional simplex noise from a permutation table shuffled by a Random at
 * construction. noise samples one point directly, while fillNoise samples a grid, shifting each
 * coordinate by the random x and y offsets and adding amplitude-scaled results into a caller's
 * array. Both skew the point onto a triangular lattice, pick the enclosing triangle, hash its
 * three corners to gradients and sum their falloff-weighted contributions.
 */
package CysaRen;

import java.util.Random;

public class SimplexNoise {
	/**
	 * Twelve gradient directions; dot reads only the first two components of each.
	 */
	private static int[][] GRADIENTS = new int[][] {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1},
			{1, 0, -1}, {-1, 0, -1}, {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};

	public static final double SQRT3 = Math.sqrt(3.0);

	/**
	 * Holds the shuffled 0-255 table twice, so lookups such as iii + 1 + perm[jjj + 1], which
	 * reach up to 511, need no wrapping.
	 */
	private int[] perm = new int[512];

	public double xOffset;
	public double yOffset;
	public double zOffset;

	private static final double skewFactor = 0.5D * (SQRT3 - 1.0D);
	private static final double unskewFactor = (3.0D - SQRT3) / 6.0D;

	public SimplexNoise() {
		this(new Random());
	}

	public SimplexNoise(Random random) {
		this.xOffset = random.nextDouble() * 256.0D;
		this.yOffset = random.nextDouble() * 256.0D;
		this.zOffset = random.nextDouble() * 256.0D;
		int i = 0;
		try {
			while (i < 256) {
				this.perm[i] = i;
				i++;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
		// Fisher-Yates shuffle: each slot swaps with a random slot at or after it, then is copied
		// into the upper half.
		for (int slot = 0; slot < 256; slot++) {
			int j = random.nextInt(256 - slot) + slot;
			int k = this.perm[slot];
			this.perm[slot] = this.perm[j];
			this.perm[j] = k;
			this.perm[slot + 256] = this.perm[slot];
		}
	}

	private static int fastFloor(double x) {
		// Rounds down by truncating: 1.7 gives 1, -1.2 gives -2.
		return x > 0.0D ? (int) x : (int) x - 1;
	}

	private static double dot(int[] g, double x, double y) {
		return g[0] * x + g[1] * y;
	}

	public double noise(double xin, double yin) {
		int flag = Config.flag;

		// Skews into lattice space: for (1, 0), s is about 0.366, so ii is 1 and jj is 0;
		// unskewing then gives x0 and y0 both about 0.211.
		double s = (xin + yin) * skewFactor;
		int ii = fastFloor(xin + s);
		int jj = fastFloor(yin + s);
		double t = (ii + jj) * unskewFactor;
		double originX = ii - t;
		double originY = jj - t;
		double x0 = xin - originX;
		double y0 = yin - originY;
		int i1;
		int j1;
		// With Config.flag zero, the middle corner is one step along x when x0 exceeds y0,
		// otherwise one step along y.
		if (x0 > y0) {
			i1 = 1;
			j1 = 0;
			if (flag != 0) {
				i1 = 0;
				j1 = 1;
			}
		} else {
			i1 = 0;
			j1 = 1;
		}
		double x1 = x0 - i1 + unskewFactor;
		double y1 = y0 - j1 + unskewFactor;
		double x2 = x0 - 1.0D + 2.0D * unskewFactor;
		double y2 = y0 - 1.0D + 2.0D * unskewFactor;
		// Masking to 0-255 keeps the hashes inside the table, and % 12 maps each to one gradient.
		int iii = ii & 0xFF;
		int jjj = jj & 0xFF;
		int gi0 = this.perm[iii + this.perm[(jjj)]] % 12;
		int gi1 = this.perm[iii + i1 + this.perm[(jjj + j1)]] % 12;
		int gi2 = this.perm[iii + 1 + this.perm[(jjj + 1)]] % 12;

		// With Config.flag zero, a corner contributes (0.5 minus r squared) to the fourth power
		// times the gradient dot product, and nothing once r squared exceeds 0.5.
		double t0 = 0.5D - x0 * x0 - y0 * y0;
		double n0;
		if (t0 < 0.0D) {
			n0 = 0.0D;
			if (flag != 0) {
				t0 *= t0;
				n0 = t0 * t0 * dot(GRADIENTS[gi0], x0, y0);
			}
		} else {
			t0 *= t0;
			n0 = t0 * t0 * dot(GRADIENTS[gi0], x0, y0);
		}
		double t1 = 0.5D - x1 * x1 - y1 * y1;
		double n1;
		if (t1 < 0.0D) {
			n1 = 0.0D;
			if (flag != 0) {
				t1 *= t1;
				n1 = t1 * t1 * dot(GRADIENTS[gi1], x1, y1);
			}
		} else {
			t1 *= t1;
			n1 = t1 * t1 * dot(GRADIENTS[gi1], x1, y1);
		}
		double t2 = 0.5D - x2 * x2 - y2 * y2;
		double n2;
		if (t2 < 0.0D) {
			n2 = 0.0D;
			if (flag != 0) {
				t2 *= t2;
				n2 = t2 * t2 * dot(GRADIENTS[gi2], x2, y2);
			}
		} else {
			t2 *= t2;
			n2 = t2 * t2 * dot(GRADIENTS[gi2], x2, y2);
		}

		return 70.0D * (n0 + n1 + n2);
	}

	public void fillNoise(double[] output, double startX, double startY, int width, int height, double xScale,
			double yScale, double amplitude) {
		int flag = Config.flag;

		int outIndex = 0;
		int row = 0;
		while (row < height) {
			// Offsets are added after scaling: startY 10, row 2 and yScale 0.5 give 6 + yOffset.
			double yc = (startY + row) * yScale + yOffset;
			int col = 0;
			while (col < width) {
				double xc = (startX + col) * xScale + xOffset;

				double s = (xc + yc) * skewFactor;
				int ii = fastFloor(xc + s);
				int jj = fastFloor(yc + s);

				double t = (ii + jj) * unskewFactor;
				double originX = ii - t;
				double originY = jj - t;
				double x0 = xc - originX;
				double y0 = yc - originY;
				int i1;
				int j1;
				if (x0 > y0) {
					i1 = 1;
					j1 = 0;
					if (flag != 0) {
						i1 = 0;
						j1 = 1;
					}
				} else {
					i1 = 0;
					j1 = 1;
				}

				double x1 = x0 - i1 + unskewFactor;
				double y1 = y0 - j1 + unskewFactor;
				double x2 = x0 - 1.0D + 2.0D * unskewFactor;
				double y2 = y0 - 1.0D + 2.0D * unskewFactor;

				int iii = ii & 0xFF;
				int jjj = jj & 0xFF;

				int gi0 = this.perm[iii + this.perm[(jjj)]] % 12;
				int gi1 = this.perm[iii + i1 + this.perm[(jjj + j1)]] % 12;
				int gi2 = this.perm[iii + 1 + this.perm[(jjj + 1)]] % 12;

				double t0 = 0.5D - x0 * x0 - y0 * y0;
				double n0;
				if (t0 < 0.0D) {
					n0 = 0.0D;
					if (flag != 0) {
						t0 *= t0;
						n0 = t0 * t0 * dot(GRADIENTS[gi0], x0, y0);
					}
				} else {
					t0 *= t0;
					n0 = t0 * t0 * dot(GRADIENTS[gi0], x0, y0);
				}
				double t1 = 0.5D - x1 * x1 - y1 * y1;
				double n1;
				if (t1 < 0.0D) {
					n1 = 0.0D;
					if (flag != 0) {
						t1 *= t1;
						n1 = t1 * t1 * dot(GRADIENTS[gi1], x1, y1);
					}
				} else {
					t1 *= t1;
					n1 = t1 * t1 * dot(GRADIENTS[gi1], x1, y1);
				}
				double t2 = 0.5D - x2 * x2 - y2 * y2;
				double n2;
				if (t2 < 0.0D) {
					n2 = 0.0D;
					if (flag != 0) {
						t2 *= t2;
						n2 = t2 * t2 * dot(GRADIENTS[gi2], x2, y2);
					}
				} else {
					t2 *= t2;
					n2 = t2 * t2 * dot(GRADIENTS[gi2], x2, y2);
				}

				// Adds rather than overwrites, row by row, so output needs width * height
				// initialised slots and repeated calls accumulate.
				output[(outIndex++)] += 70.0D * (n0 + n1 + n2) * amplitude;
				col++;

				if (flag != 0)
					break;
			}
			row++;
			if (flag != 0)
				break;
		}
	}
}
