package CysaRen;

/**
 * What entity and block renderers read while drawing a frame: the client's options (callers name them options and
 * settings: one object, set by the game client), the entity the crosshair points at, and the world drawn, whose
 * light values are looked up (set by the render manager when it takes the frame's camera).
 */
public class Angles {
   public static GameSettings options;
   public static GameSettings settings;
   public static Entity pointedEntity;
   public static World LIGHT_MAP;
}
