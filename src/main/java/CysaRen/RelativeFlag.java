package CysaRen;

// Which parts of a teleport target are offsets from the current position rather than absolute.
public enum RelativeFlag {
   X,
   Y,
   Z,
   YAW,
   PITCH;
}
