/*
 * Read-only description of a positioned emission: id, repeat flag and delay, volume, pitch,
 * coordinates and attenuation type.
 */
package CysaRen;

public interface StatusProvider {
   NamespacedId getLocation();

   boolean canRepeat();

   int getRepeatDelay();

   float getVolume();

   float getPitch();

   float getX();

   float getY();

   float getZ();

   LayerType getAttenuationType();
}
