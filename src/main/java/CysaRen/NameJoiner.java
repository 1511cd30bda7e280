package CysaRen;

import java.util.concurrent.Callable;

class NameJoiner implements Callable
{
    final HeadTextures owner;
    final AbstractAudioTask firstPart;
    private final static String SEPARATOR;
    
    NameJoiner(HeadTextures owner, AbstractAudioTask firstPart)
    {
        super();
        this.owner = owner;
        this.firstPart = firstPart;
    }
    
    public String combine()
    {
        return this.firstPart.getWidth() + SEPARATOR + this.firstPart.getHeight();
    }
    
    @Override
    public Object call()
    {
        return this.combine();
    }
    
    // Decodes the obfuscated separator string.
    static
    {
        char[] chars = "".toCharArray();

        for (int pos = 0; pos < chars.length; ++pos)
        {
            int mask;

            switch (pos % 5)
            {
            case 0:
                mask = 116;
                break;
            case 1:
                mask = 116;
                break;
            case 2:
                mask = 93;
                break;
            case 3:
                mask = 21;
                break;
            default:
                mask = 70;
                break;
            }

            chars[pos] = (char)(chars[pos] ^ mask);
        }

        SEPARATOR = new String(chars).intern();
    }
}
