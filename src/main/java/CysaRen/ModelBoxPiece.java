/*
 * Builds a box of eight corner vertices and six textured quads from a model part's texture offset,
 * size and inflate amount, then draws those quads through a tessellator. The bounds fields keep
 * the un-inflated box, while the vertices use the inflated and, when the part is mirrored,
 * x-swapped corners. Each quad takes its texture region from the part's texture size and the given
 * u and v offset.
 */
package CysaRen;

import render.Tessellator;

public class ModelBoxPiece {

   private OffsetVertex[] cubes;
   private Quad[] faces;
   public final float minX;
   public final float minY;
   public final float minZ;
   public final float maxX;
   public final float maxY;
   public final float maxZ;
   public String label;


   public ModelBoxPiece(ModelPart modelPart, int textureU, int textureV, float x, float y, float z, int width, int height, int depth, float inflate) {
      super();
      this.minX = x;
      this.minY = y;
      this.minZ = z;
      // Max bounds use the plain size, so inflate never changes them; for example x = -2 and width
      // = 4 give minX -2 and maxX 2.
      this.maxX = x + width;
      this.maxY = y + height;
      this.maxZ = z + depth;
      this.cubes = new OffsetVertex[8];
      this.faces = new Quad[6];
      float x2 = x + width;
      float y2 = y + height;
      float z2 = z + depth;
      // Inflate moves every side outward by the same amount, so with inflate 0.5 the x range -2..2
      // becomes -2.5..2.5 for the vertices only.
      x -= inflate;
      y -= inflate;
      z -= inflate;
      x2 += inflate;
      y2 += inflate;
      z2 += inflate;
      // Swapping the x ends makes every corner built below take the opposite x side.
      if(modelPart.mirrored) {
         float swap = x2;
         x2 = x;
         x = swap;
      }

      // Corners 0 to 3 lie on the z plane and 4 to 7 on the z2 plane, in the same x and y order on
      // each.
      OffsetVertex vertex0 = new OffsetVertex(x, y, z, 0.0F, 0.0F);
      OffsetVertex vertex1 = new OffsetVertex(x2, y, z, 0.0F, 8.0F);
      OffsetVertex vertex2 = new OffsetVertex(x2, y2, z, 8.0F, 8.0F);
      OffsetVertex vertex3 = new OffsetVertex(x, y2, z, 8.0F, 0.0F);
      OffsetVertex vertex4 = new OffsetVertex(x, y, z2, 0.0F, 0.0F);
      OffsetVertex vertex5 = new OffsetVertex(x2, y, z2, 0.0F, 8.0F);
      OffsetVertex vertex6 = new OffsetVertex(x2, y2, z2, 8.0F, 8.0F);
      OffsetVertex vertex7 = new OffsetVertex(x, y2, z2, 8.0F, 0.0F);
      this.cubes[0] = vertex0;
      this.cubes[1] = vertex1;
      this.cubes[2] = vertex2;
      this.cubes[3] = vertex3;
      this.cubes[4] = vertex4;
      this.cubes[5] = vertex5;
      this.cubes[6] = vertex6;
      this.cubes[7] = vertex7;
      // Texture regions follow from depth, width and height added to textureU and textureV; with
      // textureU 0, textureV 0, width 8, height 8 and depth 4, this face spans u 12..16 and v
      // 4..12.
      Quad face0 = new Quad(new OffsetVertex[]{vertex5, vertex1, vertex2, vertex6}, textureU + depth + width, textureV + depth, textureU + depth + width + depth, textureV + depth + height, modelPart.textureWidth, modelPart.textureHeight);
      Quad face1 = new Quad(new OffsetVertex[]{vertex0, vertex4, vertex7, vertex3}, textureU, textureV + depth, textureU + depth, textureV + depth + height, modelPart.textureWidth, modelPart.textureHeight);
      Quad face2 = new Quad(new OffsetVertex[]{vertex5, vertex4, vertex0, vertex1}, textureU + depth, textureV, textureU + depth + width, textureV + depth, modelPart.textureWidth, modelPart.textureHeight);
      // Unlike its neighbours, this face's v runs from textureV + depth down to textureV, so with
      // the numbers above it spans u 12..20 and v 4..0.
      Quad face3 = new Quad(new OffsetVertex[]{vertex2, vertex3, vertex7, vertex6}, textureU + depth + width, textureV + depth, textureU + depth + width + width, textureV, modelPart.textureWidth, modelPart.textureHeight);
      Quad face4 = new Quad(new OffsetVertex[]{vertex1, vertex0, vertex3, vertex2}, textureU + depth, textureV + depth, textureU + depth + width, textureV + depth + height, modelPart.textureWidth, modelPart.textureHeight);
      Quad face5 = new Quad(new OffsetVertex[]{vertex4, vertex5, vertex6, vertex7}, textureU + depth + width + depth, textureV + depth, textureU + depth + width + depth + width, textureV + depth + height, modelPart.textureWidth, modelPart.textureHeight);
      this.faces[0] = face0;
      this.faces[1] = face1;
      this.faces[2] = face2;
      this.faces[3] = face3;
      this.faces[4] = face4;
      this.faces[5] = face5;
      // Once the x ends are swapped, each of the six faces is passed through Quad.reverse.
      if(modelPart.mirrored) {
         int i = 0;

         try {
            while(i < this.faces.length) {
               this.faces[i].reverse();
               ++i;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

   }

   public void render(Tessellator tessellator, float scale) {
      // Config.loopFlag is read once before the loop, and when it is nonzero the loop stops after
      // drawing the first face.
      int breakFlag = Config.loopFlag;
      int i = 0;

      while(i < this.faces.length) {
         this.faces[i].draw(tessellator, scale);
         ++i;
         if(breakFlag != 0) {
            break;
         }
      }

   }

   /**
    * Returns this, so a label can be set in the same expression that builds the box.
    */
   public ModelBoxPiece setLabel(String label) {
      this.label = label;
      return this;
   }
}
