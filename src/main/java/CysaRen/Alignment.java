package CysaRen;

/**
 * For whom a team's name tags and death messages show.
 */
public enum Alignment {
    DEFAULT
}
