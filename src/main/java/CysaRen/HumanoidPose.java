package CysaRen;

/** How a held item is used while the use key is held: not at all, eating, blocking, drawing a bow. */
public enum HumanoidPose
{
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW;
}
