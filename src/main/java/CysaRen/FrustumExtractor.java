/*
 * Reads the current OpenGL projection and modelview matrices, multiplies them into one clip
 * matrix, and derives six normalized planes from it into the inherited planes array. getInstance
 * drives the whole path: on every call it refreshes the single shared instance from the GL state
 * and returns it. Each caller therefore sees planes for the matrices current at that moment, and a
 * later call overwrites what earlier callers hold. The GL reads need a current OpenGL context on
 * the calling thread.
 */
package CysaRen;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class FrustumExtractor extends Frustum {
   /**
    * The one shared instance; its buffers, scratch arrays and planes are reused on every update,
    * so nothing is allocated per call.
    */
   private static FrustumExtractor instance = new FrustumExtractor();
   /**
    * Holds the 16 floats of a 4x4 matrix as written by glGetFloat.
    */
   private FloatBuffer projectionBuffer = DisplayListCache.createFloatBuffer(16);
   private FloatBuffer modelviewBuffer = DisplayListCache.createFloatBuffer(16);
   private FloatBuffer clipBuffer = DisplayListCache.createFloatBuffer(16);


   public static Frustum getInstance() {
      // Refreshes the planes before returning, so the result always matches the GL matrices at
      // call time.
      instance.updateFrustum();
      return instance;
   }

   /**
    * Divides all four coefficients by the length of the normal (the first three), giving a unit
    * normal so that a dot product with a point plus the fourth term is a signed distance; e.g. (0,
    * 3, 4, 10) has length 5 and becomes (0, 0.6, 0.8, 2).
    */
   private void normalizePlane(float[][] planes, int index) {
      float length = MathHelper.sqrt(planes[index][0] * planes[index][0] + planes[index][1] * planes[index][1] + planes[index][2] * planes[index][2]);
      float[] plane = planes[index];
      plane[0] /= length;
      plane = planes[index];
      plane[1] /= length;
      plane = planes[index];
      plane[2] /= length;
      plane = planes[index];
      plane[3] /= length;
   }

   private void updateFrustum() {
      // clear() resets position to 0 and limit to capacity, so each update writes the matrix from
      // the start of the buffer.
      this.projectionBuffer.clear();
      this.modelviewBuffer.clear();
      this.clipBuffer.clear();
      GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, this.projectionBuffer);
      GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, this.modelviewBuffer);
      // flip() sets the limit to the current position, so limit(16) is applied afterwards to
      // expose all 16 values for the bulk get into the array.
      this.projectionBuffer.flip().limit(16);
      this.projectionBuffer.get(this.scratchA);
      this.modelviewBuffer.flip().limit(16);
      this.modelviewBuffer.get(this.scratchB);
      // clip matrix = modelview * projection
      this.scratchC[0] = this.scratchB[0] * this.scratchA[0] + this.scratchB[1] * this.scratchA[4] + this.scratchB[2] * this.scratchA[8] + this.scratchB[3] * this.scratchA[12];
      this.scratchC[1] = this.scratchB[0] * this.scratchA[1] + this.scratchB[1] * this.scratchA[5] + this.scratchB[2] * this.scratchA[9] + this.scratchB[3] * this.scratchA[13];
      this.scratchC[2] = this.scratchB[0] * this.scratchA[2] + this.scratchB[1] * this.scratchA[6] + this.scratchB[2] * this.scratchA[10] + this.scratchB[3] * this.scratchA[14];
      this.scratchC[3] = this.scratchB[0] * this.scratchA[3] + this.scratchB[1] * this.scratchA[7] + this.scratchB[2] * this.scratchA[11] + this.scratchB[3] * this.scratchA[15];
      // Each entry scratchC[4i+j] is the sum over k of scratchB[4i+k] * scratchA[4k+j], here with
      // i = 1.
      this.scratchC[4] = this.scratchB[4] * this.scratchA[0] + this.scratchB[5] * this.scratchA[4] + this.scratchB[6] * this.scratchA[8] + this.scratchB[7] * this.scratchA[12];
      this.scratchC[5] = this.scratchB[4] * this.scratchA[1] + this.scratchB[5] * this.scratchA[5] + this.scratchB[6] * this.scratchA[9] + this.scratchB[7] * this.scratchA[13];
      this.scratchC[6] = this.scratchB[4] * this.scratchA[2] + this.scratchB[5] * this.scratchA[6] + this.scratchB[6] * this.scratchA[10] + this.scratchB[7] * this.scratchA[14];
      this.scratchC[7] = this.scratchB[4] * this.scratchA[3] + this.scratchB[5] * this.scratchA[7] + this.scratchB[6] * this.scratchA[11] + this.scratchB[7] * this.scratchA[15];
      this.scratchC[8] = this.scratchB[8] * this.scratchA[0] + this.scratchB[9] * this.scratchA[4] + this.scratchB[10] * this.scratchA[8] + this.scratchB[11] * this.scratchA[12];
      this.scratchC[9] = this.scratchB[8] * this.scratchA[1] + this.scratchB[9] * this.scratchA[5] + this.scratchB[10] * this.scratchA[9] + this.scratchB[11] * this.scratchA[13];
      this.scratchC[10] = this.scratchB[8] * this.scratchA[2] + this.scratchB[9] * this.scratchA[6] + this.scratchB[10] * this.scratchA[10] + this.scratchB[11] * this.scratchA[14];
      this.scratchC[11] = this.scratchB[8] * this.scratchA[3] + this.scratchB[9] * this.scratchA[7] + this.scratchB[10] * this.scratchA[11] + this.scratchB[11] * this.scratchA[15];
      this.scratchC[12] = this.scratchB[12] * this.scratchA[0] + this.scratchB[13] * this.scratchA[4] + this.scratchB[14] * this.scratchA[8] + this.scratchB[15] * this.scratchA[12];
      this.scratchC[13] = this.scratchB[12] * this.scratchA[1] + this.scratchB[13] * this.scratchA[5] + this.scratchB[14] * this.scratchA[9] + this.scratchB[15] * this.scratchA[13];
      this.scratchC[14] = this.scratchB[12] * this.scratchA[2] + this.scratchB[13] * this.scratchA[6] + this.scratchB[14] * this.scratchA[10] + this.scratchB[15] * this.scratchA[14];
      this.scratchC[15] = this.scratchB[12] * this.scratchA[3] + this.scratchB[13] * this.scratchA[7] + this.scratchB[14] * this.scratchA[11] + this.scratchB[15] * this.scratchA[15];
      // Every plane pairs the fourth entry of each group of four (indices 3, 7, 11, 15) with the
      // first, second or third entry; plane 0 is the w − x combination, keeping points with x ≤ w
      // in clip space.
      this.planes[0][0] = this.scratchC[3] - this.scratchC[0];
      this.planes[0][1] = this.scratchC[7] - this.scratchC[4];
      this.planes[0][2] = this.scratchC[11] - this.scratchC[8];
      this.planes[0][3] = this.scratchC[15] - this.scratchC[12];
      this.normalizePlane(this.planes, 0);
      // w + x: points with x ≥ −w.
      this.planes[1][0] = this.scratchC[3] + this.scratchC[0];
      this.planes[1][1] = this.scratchC[7] + this.scratchC[4];
      this.planes[1][2] = this.scratchC[11] + this.scratchC[8];
      this.planes[1][3] = this.scratchC[15] + this.scratchC[12];
      this.normalizePlane(this.planes, 1);
      // w + y: points with y ≥ −w.
      this.planes[2][0] = this.scratchC[3] + this.scratchC[1];
      this.planes[2][1] = this.scratchC[7] + this.scratchC[5];
      this.planes[2][2] = this.scratchC[11] + this.scratchC[9];
      this.planes[2][3] = this.scratchC[15] + this.scratchC[13];
      this.normalizePlane(this.planes, 2);
      // w − y: points with y ≤ w.
      this.planes[3][0] = this.scratchC[3] - this.scratchC[1];
      this.planes[3][1] = this.scratchC[7] - this.scratchC[5];
      this.planes[3][2] = this.scratchC[11] - this.scratchC[9];
      this.planes[3][3] = this.scratchC[15] - this.scratchC[13];
      this.normalizePlane(this.planes, 3);
      // w − z: points with z ≤ w.
      this.planes[4][0] = this.scratchC[3] - this.scratchC[2];
      this.planes[4][1] = this.scratchC[7] - this.scratchC[6];
      this.planes[4][2] = this.scratchC[11] - this.scratchC[10];
      this.planes[4][3] = this.scratchC[15] - this.scratchC[14];
      this.normalizePlane(this.planes, 4);
      // w + z: points with z ≥ −w.
      this.planes[5][0] = this.scratchC[3] + this.scratchC[2];
      this.planes[5][1] = this.scratchC[7] + this.scratchC[6];
      this.planes[5][2] = this.scratchC[11] + this.scratchC[10];
      this.planes[5][3] = this.scratchC[15] + this.scratchC[14];
      this.normalizePlane(this.planes, 5);
   }
}
