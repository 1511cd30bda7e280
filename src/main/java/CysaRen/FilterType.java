package CysaRen;

/** Which entities press a plate: any entity, living ones only, or players only. */
public enum FilterType
{
    ANY,
    OTHER,
    PLAYER
}
