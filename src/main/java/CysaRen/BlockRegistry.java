package CysaRen;

/** The kinds of doorway a maze piece can have at an opening. */
public enum BlockRegistry {
    DEFAULT,
    WOODEN_DOOR,
    GRATES
}
