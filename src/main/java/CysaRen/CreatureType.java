package CysaRen;

/**
 * The kinds that blocks and creatures are sorted by: the render layers a block is drawn in (solid, cut out,
 * see-through) and the spawn kinds a creature is counted under. Other names the callers use stand for one
 * of these.
 */
public enum CreatureType {
    SOLID,
    CUTOUT,
    TRANSLUCENT,
    MONSTER,
    CREATURE,
    AMBIENT,
    GHOST;

    public static final CreatureType DEFAULT = SOLID;
    public static final CreatureType DEFAULT_TYPE = SOLID;
    public static final CreatureType STANDARD = SOLID;
    public static final CreatureType NORMAL = SOLID;
    public static final CreatureType GROUND = CUTOUT;
    public static final CreatureType foliage = CUTOUT;
    public static final CreatureType TYPE_ONE = CUTOUT;
    public static final CreatureType TYPE_TWO = TRANSLUCENT;
    public static final CreatureType creature = CREATURE;
    public static final CreatureType PASSIVE = CREATURE;
    public static final CreatureType undead = MONSTER;
}
