package CysaRen;

import org.lwjgl.opengl.GL11;

public class HatModel extends SpawnConfig {
   private ModelPart headOverlay;
   private ModelPart head = new ModelPart(this, partNames[2]);
   private ModelPart crown;
   private static final String[] partNames;

   public HatModel(float scale, boolean withCrown) {
      this.head.setTextureOffset(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
      this.headOverlay = new ModelPart(this, partNames[1]);
      this.headOverlay.setTextureOffset(32, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
      if(withCrown) {
         this.crown = new ModelPart(this, partNames[0]);
         this.crown.setTextureOffset(0, 16).addBox(-6.0F, 0.0F, -6.0F, 12, 4, 12);
      }
   }

   @Override
   public void render(Entity entity, float swing, float rotation, float bob, float yaw, float pitch, float scale) {
      GL11.glPushMatrix();
      float enlarge = 2.0F;
      GL11.glScalef(enlarge, enlarge, enlarge);
      float lower = -0.5F;
      GL11.glTranslatef(0.0F, lower, 0.0F);
      if(this.crown != null) {
         this.crown.render(scale);
      }

      GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
      float raise = 0.8F;
      GL11.glTranslatef(0.0F, raise + bob, 0.0F);
      float tilt = 60.0F;
      float diagonal = 0.7071F;
      GL11.glRotatef(tilt, diagonal, 0.0F, diagonal);
      this.head.render(scale);
      float shrink = 0.875F;
      GL11.glScalef(shrink, shrink, shrink);
      float middleTilt = 60.0F;
      float middleDiagonal = 0.7071F;
      GL11.glRotatef(middleTilt, middleDiagonal, 0.0F, middleDiagonal);
      float middleSpin = rotation;
      GL11.glRotatef(middleSpin, 0.0F, 1.0F, 0.0F);
      this.head.render(scale);
      float innerShrink = 0.875F;
      GL11.glScalef(innerShrink, innerShrink, innerShrink);
      float innerTilt = 60.0F;
      float innerDiagonal = 0.7071F;
      GL11.glRotatef(innerTilt, innerDiagonal, 0.0F, innerDiagonal);
      float innerSpin = rotation;
      GL11.glRotatef(innerSpin, 0.0F, 1.0F, 0.0F);
      this.headOverlay.render(scale);
      GL11.glPopMatrix();
   }

   static {
      // part names are stored XOR-encoded and decoded on class load
      String[] names = new String[3];
      char slot = 0;
      String encoded = "".intern();
      int step = -1;

      decode:
      while(true) {
         String text = encoded;
         int length = text.length();
         char key = 112;
         int index = 0;

         while(true) {
            if(length <= index) {
               text = (new String(text.toCharArray())).intern();
               switch(step) {
                  case 0:
                     names[slot] = text;
                     break decode;
                  case 1:
                     names[slot] = text;
                     slot = '\u0002';
                     encoded = "".intern();
                     step = 0;
                     break;
                  default:
                     names[slot] = text;
                     slot = '\u0001';
                     encoded = "".intern();
                     step = 1;
               }
               break;
            }

            char current = text.charAt(index);
            switch(index % 5) {
               case 0:
                  key = 112;
                  break;
               case 1:
                  key = 68;
                  break;
               case 2:
                  key = 123;
                  break;
               case 3:
                  key = 22;
                  break;
               default:
                  key = 87;
               case 4:
            }

            text = text.substring(0, index) + (char)(current ^ key) + text.substring(index + 1);
            ++index;
         }
      }

      partNames = names;
   }
}
