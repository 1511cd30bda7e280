/*
 * A block unit of the CHANCE kind with a tier-based cost range, a maximum level of three, and a
 * static random check that fails more often for Archer items.
 */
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
        while( length > index )
        {
            chars[index] = ( char ) ( chars[index] ^ ( index % 5 == 0 ? 115
                                       : index % 5 == 1 ? 7
                                             : index % 5 == 2 ? 95
                                                   : index % 5 == 3 ? 118
                                                         : 84 ) );
            ++index;
        }

        decodedLookupKey = new String( chars ).intern();
    }

    protected ChanceBlock( int id, int atlasStart )
    {
        super( id, atlasStart, BiomeKind.CHANCE );
        setName( decodedLookupKey );
    }

    @Override
    public int getMinCost( int tier )
    {
        // The minimum cost rises by 8 per tier from 5, so tier 1 gives 5 and tier 3 gives 21.
        return 5 + ( tier - 1 ) * 8;
    }

    @Override
    public int getMaxCost( int tier )
    {
        return super.getMinCost( tier ) + 50;
    }

    @Override
    public int getMaxLevel()
    {
        return 3;
    }

    @Override
    public boolean canApply( ItemStack stack )
    {
        // Any damageable stack is accepted; other stacks fall back to the base class's rule.
        if( stack.isItemStackDamageable() )
            return true;
        return super.canApply( stack );
    }

    public static boolean rollChance( ItemStack stack, int n, Random random )
    {
        // For an Archer item, 60% of calls fail here before the second roll is made.
        if( stack.getItem() instanceof Archer && random.nextFloat() < 0.6F )
            return false;
        // The roll passes unless nextInt picks 0, so it succeeds with odds n/(n+1): n = 3 gives 3
        // in 4, n = 0 always fails, and n must be at least 0 to give nextInt a positive bound.
        return random.nextInt( n + 1 ) > 0;
    }
}
