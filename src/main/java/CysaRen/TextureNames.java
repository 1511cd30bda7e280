package CysaRen;

/** The endings of the texture names of the sixteen coloured variants of a block, by colour index. */
final class TextureNames
{
    static final String[] textureNames = new String[16];

    static
    {
        for (int i = 0; i < textureNames.length; ++i)
        {
            textureNames[i] = "_" + i;
        }
    }

    private TextureNames()
    {
    }
}
