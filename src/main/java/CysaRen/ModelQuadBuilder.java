/*
 * Turns one box element, given by its corners, pivot, rotation angles and scale, into quads for
 * each face that has a FaceConfig. Each model face is mapped through the direction to the side it
 * faces after rotation. A visible face stays tied to that side only when the box reaches the
 * matching edge of the 0..16 block; otherwise it goes to the null-side layer, along with hidden
 * faces. Each quad is rotated and scaled about the pivot before it is added, and a face with an
 * overlay adds a second quad with the overlay tint.
 */
package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class ModelQuadBuilder extends RigidBodyBase
{
   /**
    * When true, each quad's weight comes from RenderLayers.layerWeights instead of the default 1.
    */
   final boolean useScaleMap;

   public ModelQuadBuilder(Vector3f from, Vector3f to, Vector3d pivot, Vector3d angles, Vector3d scale, FaceConfig[] faces, boolean useScaleMap) {
      super(BodyType.DEFAULT, from, to, pivot, angles, scale, faces);
      this.useScaleMap = useScaleMap;
   }

   @Override
   public void update(RenderLayers layers, Direction direction) {
      int flag = Config.fastRender;
      Facing[] facings;
      int count = (facings = Facing.values()).length;

      for(int index = 0; index < count; ++index) {
         Facing face = facings[index];
         Facing side = direction.getSide(face);
         FaceConfig faceConfig = this.shapes[face.getIndex()];
         if (faceConfig != null) {
            Facing layerSide = null;
            if (faceConfig.isVisible()) {
               layerSide = side;
               // Each case checks one face of the box against the block edge, 0 or 16, within
               // 0.01. With from.y = 2, case 1 sees 2 > 0.01 and clears layerSide, so the face is
               // filed under the null side.
               switch(KindOrdinalMapB.ordinals[side.ordinal()]) {
               case 1:
                  if (this.from.y > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 2:
                  if (this.to.y < 15.99F) {
                     layerSide = null;
                  }
                  break;
               case 3:
                  if (this.from.z > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 4:
                  if (this.to.z < 15.99F) {
                     layerSide = null;
                  }
                  break;
               case 5:
                  if (this.from.x > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 6:
                  if (this.to.x < 15.99F) {
                     layerSide = null;
                  }
               }
            }

            float weight = 1.0F;
            if (this.useScaleMap) {
               // The weight is looked up by the rotated side, not by the model face.
               weight = (Float)RenderLayers.layerWeights.get(direction.getSide(face));
            }

            ContactInfo quad = new ContactInfo(face, faceConfig.getSprite(), this.from, this.to, weight, faceConfig.getTint(), false, faceConfig.getSprite().getName(), side);
            layers.getLayerByType(layerSide).add((new VertexTransformer(quad)).transformWithRotation(this.pivot, this.angles, this.scale));
            // The overlay quad uses the same sprite and layer but the overlay tint, with its
            // overlay flag set to true.
            if (faceConfig.hasOverlay()) {
               ContactInfo overlayQuad = new ContactInfo(face, faceConfig.getSprite(), this.from, this.to, weight, faceConfig.getOverlayTint(), true, faceConfig.getSprite().getName(), side);
               layers.getLayerByType(layerSide).add((new VertexTransformer(overlayQuad)).transformWithRotation(this.pivot, this.angles, this.scale));
            }
         }

         if (flag != 0) {
            return;
         }
      }

   }
}
