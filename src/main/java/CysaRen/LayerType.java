package CysaRen;

// How a playing sound is heard with distance from the listener.
public enum LayerType {
   DEFAULT;
}
