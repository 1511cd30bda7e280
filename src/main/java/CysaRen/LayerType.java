package CysaRen;

// How a playing sound is heard with distance from the listener.
public enum LayerType {
   DEFAULT,
   /** Heard alike at every distance (the sound of a ride the listener sits in). */
   NEUTRAL;
}
