/*
 * Adds a World and x, y, z coordinates to a SlotContainer.
 */
package CysaRen;

public interface Positioned extends SlotContainer {
   World getState();

   double getX();

   double getY();

   double getZ();
}
