package CysaRen;

/** The kind of item an enchantment ({@link BaseUnit}) goes on, under the names its subclasses give it. */
public enum BiomeKind {
    ANY,
    COMMON,
    STANDARD,
    DEFAULT,
    DEFAULT_KIND,
    SPECIAL,
    TREE,
    BOW,
    CHANCE,
    Column
}
