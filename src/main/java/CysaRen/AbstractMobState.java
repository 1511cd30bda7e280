package CysaRen;

public abstract class AbstractMobState implements StatusProvider {
   protected final NamespacedId location;
   protected float volume = 1.0F;
   protected float pitch = 1.0F;
   protected float x;
   protected float y;
   protected float z;
   protected boolean repeat = false;
   protected int repeatDelay = 0;
   protected LayerType attenuation;

   protected AbstractMobState(NamespacedId location) {
      this.attenuation = LayerType.DEFAULT;
      this.location = location;
   }

   @Override
   public NamespacedId getRenderer() {
      return this.location;
   }

   @Override
   public boolean isAlive() {
      return this.repeat;
   }

   @Override
   public int getLevel() {
      return this.repeatDelay;
   }

   @Override
   public float getYaw() {
      return this.volume;
   }

   @Override
   public float getPitch() {
      return this.pitch;
   }

   @Override
   public float getSpeed() {
      return this.x;
   }

   @Override
   public float getHealth() {
      return this.y;
   }

   @Override
   public float getArmor() {
      return this.z;
   }

   @Override
   public LayerType getInventory() {
      return this.attenuation;
   }
}
