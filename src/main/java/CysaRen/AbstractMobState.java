/*
 * Holds the playback settings a StatusProvider reports: a NamespacedId location, volume and pitch
 * (both 1.0 by default), an x/y/z position, a repeat flag with a delay (off and 0 by default), and
 * an attenuation type. Each getter returns its field unchanged. Only location is final, so
 * subclasses assign the other protected fields themselves.
 */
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

   /**
    * Attenuation begins as LayerType.DEFAULT, and location is fixed here for the object's
    * lifetime.
    */
   protected AbstractMobState(NamespacedId location) {
      this.attenuation = LayerType.DEFAULT;
      this.location = location;
   }

   @Override
   public NamespacedId getLocation() {
      return this.location;
   }

   @Override
   public boolean canRepeat() {
      return this.repeat;
   }

   @Override
   public int getRepeatDelay() {
      return this.repeatDelay;
   }

   @Override
   public float getVolume() {
      return this.volume;
   }

   @Override
   public float getPitch() {
      return this.pitch;
   }

   @Override
   public float getX() {
      return this.x;
   }

   @Override
   public float getY() {
      return this.y;
   }

   @Override
   public float getZ() {
      return this.z;
   }

   @Override
   public LayerType getAttenuationType() {
      return this.attenuation;
   }
}
