package CysaRen;

/**
 * The standing an item type gives a stack; PRESENT marks a stack that carries stored entries, NONE one without.
 */
public enum Tier {
    /** The higher standing of an item's strong variant (the second golden apple). */
    STRONG,
    PRESENT,
    NONE
}
