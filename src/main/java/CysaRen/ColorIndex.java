package CysaRen;

/** The sixteen dye colour indices (0 black to 15 white) that map colours are picked by. */
final class ColorIndex
{
    private ColorIndex()
    {
    }

    /** The dye index id stands for, or -1 where id is none of the sixteen. */
    static int from(int id)
    {
        return id >= 0 && id < 16 ? id : -1;
    }
}
