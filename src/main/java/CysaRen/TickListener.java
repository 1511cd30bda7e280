/*
 * Single-callback contract: implementers do their per-tick work in tick.
 */
package CysaRen;

public interface TickListener {

   void tick();
}
