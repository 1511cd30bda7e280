package CysaRen;

public class GameOptions {
   public boolean invulnerable;
   public boolean fullscreen;
   public boolean vsync;
   public boolean creativeMode;
   public boolean allowEdit = true;
   private float minSpeed = 0.05F;
   private float maxSpeed = 0.1F;
   private static final String[] tagKeys = new String[]{"u\u0003N\u001c\u001be,Ea", "@'D@()\u0014x\rI\u000fJ#", "w.k6?x", "qbs9\u0006\"", "Yr[O&", "Ol&;!", "+;4P1d\u00008L\u0003", "%u[<)@p*"};

   public void writeTo(NbtCompound tag) {
      NbtCompound section = new NbtCompound();
      section.putBoolean(tagKeys[2], this.invulnerable);
      section.putBoolean(tagKeys[6], this.fullscreen);
      section.putBoolean(tagKeys[7], this.vsync);
      section.putBoolean(tagKeys[4], this.creativeMode);
      section.putBoolean(tagKeys[5], this.allowEdit);
      section.putFloat(tagKeys[1], this.minSpeed);
      section.putFloat(tagKeys[3], this.maxSpeed);
      tag.put(tagKeys[0], section);
   }

   public void readFrom(NbtCompound tag) {
      if (tag.hasType(tagKeys[0], 10)) {
         NbtCompound section = tag.getCompound(tagKeys[0]);

         try {
            this.invulnerable = section.getBoolean(tagKeys[2]);
            this.fullscreen = section.getBoolean(tagKeys[6]);
            this.vsync = section.getBoolean(tagKeys[7]);
            this.creativeMode = section.getBoolean(tagKeys[4]);
            if (section.hasType(tagKeys[1], 99)) {
               this.minSpeed = section.getFloat(tagKeys[1]);
               this.maxSpeed = section.getFloat(tagKeys[3]);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            if (section.hasType(tagKeys[5], 1)) {
               this.allowEdit = section.getBoolean(tagKeys[5]);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

   }

   public float getMinSpeed() {
      return this.minSpeed;
   }

   public void setMinSpeed(float minSpeed) {
      this.minSpeed = minSpeed;
   }

   public float getMaxSpeed() {
      return this.maxSpeed;
   }

   public void setMaxSpeed(float maxSpeed) {
      this.maxSpeed = maxSpeed;
   }
}
