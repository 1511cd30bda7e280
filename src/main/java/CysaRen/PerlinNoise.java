/*
 * Produces improved gradient noise on a regular grid and adds it into a caller's array. The
 * constructor draws a random offset in [0, 256) per axis and shuffles a 256-entry permutation,
 * mirrored into 512 slots, that hashes integer cell coordinates into gradient choices. fillNoise
 * steps x outermost, then z, then y, smooths each fractional position with a quintic fade and
 * blends corner gradients with lerp; a ySize of 1 takes a two-axis path in x and z. Results are
 * added with +=, so the array must be zeroed first or is meant to sum several calls.
 */
package CysaRen;

import java.util.Random;

public class PerlinNoise extends BaseComponent {
   public PerlinNoise() {
      this(new Random());
   }

   public PerlinNoise(Random random) {
      int flag = Config.breakFlag;

      // The offsets shift every sample, so generators seeded differently read unrelated parts of
      // the lattice.
      this.offsetX = random.nextDouble() * 256.0;
      this.offsetY = random.nextDouble() * 256.0;
      this.offsetZ = random.nextDouble() * 256.0;

      for(int i = 0; i < 256; ++i) {
         this.permutation[i] = i;
         if (flag != 0) {
            break;
         }
      }

      // Shuffle in which j is drawn from [i, 255]; slot i is never touched again after its step,
      // so copying it to i + 256 right away already gives the final mirror.
      for(int i = 0; i < 256; ++i) {
         int j = random.nextInt(256 - i) + i;
         int k = this.permutation[i];
         this.permutation[i] = this.permutation[j];
         this.permutation[j] = k;
         this.permutation[i + 256] = this.permutation[i];
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Linear blend, for example t = 0.25 between 2 and 6 gives 3.
    */
   public final double lerp(double t, double start, double end) {
      return start + t * (end - start);
   }

   public final double grad2(int i, double d0, double d1) {
      int j = i & 15;
      return gradX2[j] * d0 + gradY2[j] * d1;
   }

   /**
    * The low four bits pick one of 16 gradient vectors; hash 21 gives index 5, the vector (-1, 0,
    * 1), so the result is -d0 + d2.
    */
   public final double grad3(int i, double d0, double d1, double d2) {
      int j = i & 15;
      return gradX3[j] * d0 + gradY3[j] * d1 + gradZ3[j] * d2;
   }

   public void fillNoise(double[] noise, double xStart, double yStart, double zStart, int xSize, int ySize, int zSize, double xScale, double yScale, double zScale, double noiseScale) {
      int flag = Config.breakFlag;
      int i = 0;
      int j = 0;
      int k = 0;
      double d7 = 0.0D;
      double d8 = 0.0D;
      // Each sample is divided by noiseScale, so a scale of 2 adds half-height noise; a scale of
      // zero makes the factor infinite.
      double d9 = 1.0D / noiseScale;
      double d11;
      if (ySize == 1) {
         int l = 0;

         try {
            for(int i1 = 0; i1 < xSize; ++i1) {
               d11 = xStart + (double)i1 * xScale + this.offsetX;
               // The cast truncates toward zero, so negative coordinates step down one to reach
               // the floor: -0.3 gives cell -1, wrapped to 255, with fraction 0.7.
               int j1 = (int)d11;
               if (d11 < (double)j1) {
                  --j1;
               }

               int k1 = j1 & 255;
               d11 -= (double)j1;
               // The fade 6t^5 - 15t^4 + 10t^3 has zero first and second derivatives at 0 and 1; t
               // = 0.5 maps to 0.5.
               double d14 = d11 * d11 * d11 * (d11 * (d11 * 6.0D - 15.0D) + 10.0D);

               for(int l1 = 0; l1 < zSize; ++l1) {
                  double d15 = zStart + (double)l1 * zScale + this.offsetZ;
                  int i2 = (int)d15;
                  if (d15 < (double)i2) {
                     --i2;
                  }

                  int j2 = i2 & 255;
                  d15 -= (double)i2;
                  double d16 = d15 * d15 * d15 * (d15 * (d15 * 6.0D - 15.0D) + 10.0D);
                  // The y cell is fixed at 0 here; hash sums stay at most 510, so the +1
                  // neighbours fit inside the 512-slot table.
                  int k2 = this.permutation[k1] + 0;
                  int l2 = this.permutation[k2] + j2;
                  int i3 = this.permutation[k1 + 1] + 0;
                  int j3 = this.permutation[i3] + j2;
                  double d17 = this.lerp(d16, this.lerp(d14, this.grad2(this.permutation[l2], d11, d15), this.grad3(this.permutation[j3], d11 - 1.0D, 0.0D, d15)), this.lerp(d14, this.grad3(this.permutation[l2 + 1], d11, 0.0D, d15 - 1.0D), this.grad3(this.permutation[j3 + 1], d11 - 1.0D, 0.0D, d15 - 1.0D)));
                  // Output index is x * zSize + z.
                  noise[l++] += d17 * d9;
                  if (flag != 0) {
                     return;
                  }
               }

               if (flag != 0) {
                  return;
               }
            }

            return;
         } catch (FormattedArgumentException e) {
            throw e;
         }
      } else {
         // i4 holds the y cell whose corner blends d18 to d21 are cached; -1 never equals a
         // wrapped cell.
         int i4 = -1;
         double d18 = 0.0D;
         double d19 = 0.0D;
         double d20 = 0.0D;
         double d21 = 0.0D;
         int j4 = 0;

         for(int k4 = 0; k4 < xSize; ++k4) {
            d11 = xStart + (double)k4 * xScale + this.offsetX;
            int l4 = (int)d11;
            if (d11 < (double)l4) {
               --l4;
            }

            int i5 = l4 & 255;
            d11 -= (double)l4;
            double d22 = d11 * d11 * d11 * (d11 * (d11 * 6.0D - 15.0D) + 10.0D);

            for(int j5 = 0; j5 < zSize; ++j5) {
               double d23 = zStart + (double)j5 * zScale + this.offsetZ;
               int k5 = (int)d23;
               if (d23 < (double)k5) {
                  --k5;
               }

               int l5 = k5 & 255;
               d23 -= (double)k5;
               double d24 = d23 * d23 * d23 * (d23 * (d23 * 6.0D - 15.0D) + 10.0D);

               for(int i6 = 0; i6 < ySize; ++i6) {
                  double d25 = yStart + (double)i6 * yScale + this.offsetY;
                  int j6 = (int)d25;
                  if (d25 < (double)j6) {
                     --j6;
                  }

                  int k6 = j6 & 255;
                  d25 -= (double)j6;
                  double d26 = d25 * d25 * d25 * (d25 * (d25 * 6.0D - 15.0D) + 10.0D);
                  // Corner gradients only change when the y cell changes.
                  if (i6 == 0 || k6 != i4) {
                     i4 = k6;
                     int l6 = this.permutation[i5] + k6;
                     int i7 = this.permutation[l6] + l5;
                     int j7 = this.permutation[l6 + 1] + l5;
                     int k7 = this.permutation[i5 + 1] + k6;
                     int l7 = this.permutation[k7] + l5;
                     int i8 = this.permutation[k7 + 1] + l5;
                     // d18 to d21 are x-blended edges at (y0, z0), (y1, z0), (y0, z1) and (y1,
                     // z1).
                     d18 = this.lerp(d22, this.grad3(this.permutation[i7], d11, d25, d23), this.grad3(this.permutation[l7], d11 - 1.0D, d25, d23));
                     d19 = this.lerp(d22, this.grad3(this.permutation[j7], d11, d25 - 1.0D, d23), this.grad3(this.permutation[i8], d11 - 1.0D, d25 - 1.0D, d23));
                     d20 = this.lerp(d22, this.grad3(this.permutation[i7 + 1], d11, d25, d23 - 1.0D), this.grad3(this.permutation[l7 + 1], d11 - 1.0D, d25, d23 - 1.0D));
                     d21 = this.lerp(d22, this.grad3(this.permutation[j7 + 1], d11, d25 - 1.0D, d23 - 1.0D), this.grad3(this.permutation[i8 + 1], d11 - 1.0D, d25 - 1.0D, d23 - 1.0D));
                  }

                  // The edges are blended along y, then the two results along z.
                  double d27 = this.lerp(d24, this.lerp(d26, d18, d19), this.lerp(d26, d20, d21));
                  // Output index is (x * zSize + z) * ySize + y, so the array needs at least xSize
                  // * zSize * ySize slots.
                  noise[j4++] += d27 * d9;
                  if (flag != 0) {
                     return;
                  }
               }

               if (flag != 0) {
                  return;
               }
            }
         }

      }
   }

   /**
    * Twelve cube-edge directions followed by four repeats of them, giving 16 slots that a four-bit
    * mask can index.
    */
   private static final double[] gradX3 = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
   private static final double[] gradY3 = new double[]{1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
   private static final double[] gradZ3 = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
   /**
    * gradX2 equals gradX3 and gradY2 equals gradZ3, so grad2(h, x, z) returns the same as grad3(h,
    * x, 0, z).
    */
   private static final double[] gradX2 = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
   private static final double[] gradY2 = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
   /**
    * Indices 256 to 511 mirror 0 to 255, so lookups at a hash plus one need no wrap.
    */
   private int[] permutation = new int[512];
   public double offsetX;
   public double offsetY;
   public double offsetZ;
}
