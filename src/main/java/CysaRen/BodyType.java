package CysaRen;

/** The kinds of element of a block model: a box with up to six faces, or one flat face. */
public enum BodyType {
    DEFAULT, beam;
}
