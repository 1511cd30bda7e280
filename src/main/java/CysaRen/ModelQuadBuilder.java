package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class ModelQuadBuilder extends RigidBodyBase
{
   final boolean useScaleMap;

   public ModelQuadBuilder(Vector3f position, Vector3f velocity, Vector3d center, Vector3d size, Vector3d offset, FaceConfig[] faces, boolean useScaleMap) {
      super(BodyType.DEFAULT, position, velocity, center, size, offset, faces);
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
               switch(KindOrdinalMapB.ordinals[side.ordinal()]) {
               case 1:
                  if (this.position.y > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 2:
                  if (this.velocity.y < 15.99F) {
                     layerSide = null;
                  }
                  break;
               case 3:
                  if (this.position.z > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 4:
                  if (this.velocity.z < 15.99F) {
                     layerSide = null;
                  }
                  break;
               case 5:
                  if (this.position.x > 0.01F) {
                     layerSide = null;
                  }
                  break;
               case 6:
                  if (this.velocity.x < 15.99F) {
                     layerSide = null;
                  }
               }
            }

            float weight = 1.0F;
            if (this.useScaleMap) {
               weight = (Float)RenderLayers.layerWeights.get(direction.getSide(face));
            }

            float scale = weight;
            ContactInfo quad = new ContactInfo(face, faceConfig.getSprite(), this.position, this.velocity, scale, faceConfig.getTint(), false, faceConfig.getSprite().getName(), side);
            layers.getLayerByType(layerSide).add((new VertexTransformer(quad)).transformWithRotation(this.center, this.size, this.offset));
            if (faceConfig.hasOverlay()) {
               ContactInfo overlayQuad = new ContactInfo(face, faceConfig.getSprite(), this.position, this.velocity, scale, faceConfig.getOverlayTint(), true, faceConfig.getSprite().getName(), side);
               layers.getLayerByType(layerSide).add((new VertexTransformer(overlayQuad)).transformWithRotation(this.center, this.size, this.offset));
            }
         }

         if (flag != 0) {
            return;
         }
      }

   }
}
