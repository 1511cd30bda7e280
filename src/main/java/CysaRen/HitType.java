package CysaRen;

/** What a traced ray hit: a block face or an entity. */
public enum HitType {
    BLOCK,
    ENTITY;
}
