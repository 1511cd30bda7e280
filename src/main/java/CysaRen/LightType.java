package CysaRen;

/** The two kinds of light a spot has: the light from the open sky and the light blocks give off. */
public enum LightType {
    SKY,
    BLOCK
}
