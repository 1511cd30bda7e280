package CysaRen;

import java.util.Random;

public class ChanceBlock extends BaseUnit
{
    private static final String decodedLookupKey;

    static {
        // Each char is XORed with a key that cycles every five positions
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do
        {
            chars[index] = ( char ) ( chars[index] ^ ( index % 5 == 0 ? 115
                                       : index % 5 == 1 ? 7
                                             : index % 5 == 2 ? 95
                                                   : index % 5 == 3 ? 118
                                                         : 84 ) );
            ++index;
        }
        while( length > index );

        decodedLookupKey = new String( chars ).intern();
    }

    protected ChanceBlock( int id, int atlasStart )
    {
        super( id, atlasStart, EBiome.CHANCE );
        setLookupKey( decodedLookupKey );
    }

    @Override
    public int getBlockHeight( int tier )
    {
        return 5 + ( tier - 1 ) * 8;
    }

    @Override
    public int getTotalHeight( int tier )
    {
        return super.getBlockHeight( tier ) + 50;
    }

    @Override
    public int getLayerCount()
    {
        return 3;
    }

    @Override
    public boolean canTravelThrough( ItemStack stack )
    {
        if( stack.isPassable() )
            return true;
        return super.canTravelThrough( stack );
    }

    public static boolean rollChance( ItemStack stack, int n, Random random )
    {
        if( stack.getHolder() instanceof Archer && random.nextFloat() < 0.6F )
            return false;
        return random.nextInt( n + 1 ) > 0;
    }
}
