package CysaRen;

/**
 * What a piece of chat text shows while the pointer rests on it; styles only hold it and hand it to their children.
 */
public class Scope {
}
