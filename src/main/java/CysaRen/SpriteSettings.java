package CysaRen;

/**
 * One entry of a sound list read by {@link ConfigDeserializer}: its name, its kind, the two scales (volume and
 * pitch, 1 unless given), its weight level (1 unless given) and whether it is enabled (streamed).
 */
public class SpriteSettings {
   private String name;
   private float scaleX = 1.0F;
   private float scaleY = 1.0F;
   private int level = 1;
   private EntityKind kind = EntityKind.DEFAULT;
   private boolean enabled;

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public float getScaleX() {
      return this.scaleX;
   }

   public void setScaleX(float scaleX) {
      this.scaleX = scaleX;
   }

   public float getScaleY() {
      return this.scaleY;
   }

   public void setScaleY(float scaleY) {
      this.scaleY = scaleY;
   }

   public int getLevel() {
      return this.level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public EntityKind getKind() {
      return this.kind;
   }

   public void setKind(EntityKind kind) {
      this.kind = kind;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
