/*
 * Picks one of 32 prebuilt VariantLocation entries for a block position, using the level stored
 * there and the two neighbours beside it. The constructor fills the list in a fixed order, and
 * each entry pairs keys[3] with another key from the static table. createTile then indexes that
 * list. The raw level selects an entry directly, and 16 is added when both side neighbours are
 * air. The key table is built when the class initialises, so it is ready before any constructor
 * reads it.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class BlockRuleSet implements TileFactory
{
    /**
     * Ordered lookup table read by position in createTile: entry k answers raw index k, and entry
     * k+16 answers the same index when both side neighbours are air.
     */
    private final List rules = Lists.newArrayList();
    
    
    public BlockRuleSet()
    {
        // Entries 0 to 15 serve the raw level and entries 16 to 31 serve that level plus 16, so
        // the order of these calls decides every result of createTile.
        this.rules.add(new VariantLocation(keys[3], keys[0]));
        this.rules.add(new VariantLocation(keys[3], keys[16]));
        this.rules.add(new VariantLocation(keys[3], keys[9]));
        this.rules.add(new VariantLocation(keys[3], keys[2]));
        this.rules.add(new VariantLocation(keys[3], keys[10]));
        this.rules.add(new VariantLocation(keys[3], keys[13]));
        this.rules.add(new VariantLocation(keys[3], keys[15]));
        this.rules.add(new VariantLocation(keys[3], keys[1]));
        this.rules.add(new VariantLocation(keys[3], keys[10]));
        this.rules.add(new VariantLocation(keys[3], keys[13]));
        this.rules.add(new VariantLocation(keys[3], keys[15]));
        this.rules.add(new VariantLocation(keys[3], keys[1]));
        this.rules.add(new VariantLocation(keys[3], keys[10]));
        this.rules.add(new VariantLocation(keys[3], keys[13]));
        this.rules.add(new VariantLocation(keys[3], keys[15]));
        this.rules.add(new VariantLocation(keys[3], keys[1]));
        this.rules.add(new VariantLocation(keys[3], keys[6]));
        this.rules.add(new VariantLocation(keys[3], keys[14]));
        this.rules.add(new VariantLocation(keys[3], keys[4]));
        this.rules.add(new VariantLocation(keys[3], keys[5]));
        this.rules.add(new VariantLocation(keys[3], keys[8]));
        this.rules.add(new VariantLocation(keys[3], keys[12]));
        this.rules.add(new VariantLocation(keys[3], keys[11]));
        this.rules.add(new VariantLocation(keys[3], keys[7]));
        this.rules.add(new VariantLocation(keys[3], keys[8]));
        this.rules.add(new VariantLocation(keys[3], keys[12]));
        this.rules.add(new VariantLocation(keys[3], keys[11]));
        this.rules.add(new VariantLocation(keys[3], keys[7]));
        this.rules.add(new VariantLocation(keys[3], keys[8]));
        this.rules.add(new VariantLocation(keys[3], keys[12]));
        this.rules.add(new VariantLocation(keys[3], keys[11]));
        this.rules.add(new VariantLocation(keys[3], keys[7]));
    }
    
    
    /**
     * Reads the level at curPos, turns it into a facing, and adds 16 when both neighbours
     * perpendicular to that facing are air. Example: level 5 with a north or south facing and air
     * to west and east gives index 21, the entry built with keys[12], instead of index 5, built
     * with keys[13]. The final index must fall in 0 to 31, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public VariantLocation createTile(final DataAccessor access, final BlockPos curPos)
    {
        int index = access.getLevel(curPos);
        final Facing facing = AbstractItemContainerCommand.fromFlags(index);
        try
        {
            // Only the four horizontal facings can shift the index; any other value from fromFlags
            // leaves it at the raw level.
            if(facing == Facing.NORTH || facing == Facing.SOUTH)
            {
                if(access.getStatus(curPos.stepWest()) == Blocks.airBlock
                        && access.getStatus(curPos.stepEast()) == Blocks.airBlock)
                {
                    index += 16;
                }
            }
            else
            {
                try
                {
                    if(facing == Facing.WEST || facing == Facing.EAST)
                    {
                        if(access.getStatus(curPos.stepNorth()) == Blocks.airBlock
                                && access.getStatus(curPos.stepSouth()) == Blocks.airBlock)
                        {
                            index += 16;
                        }
                    }
                }
                catch (GameException e)
                {
                    throw e;
                }
            }
        }
        catch (GameException e)
        {
            throw e;
        }
        
        return (VariantLocation) this.rules.get(index);
    }
    
    
    /**
     * Decoded once in the static block below and shared by every instance; the constructor reads
     * every one of its 17 slots.
     */
    private static final String[] keys;
    
    static
    {
        final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        final String[] decoded = new String[encoded.length];
        for(int index = 0; index < encoded.length; ++index)
        {
            final char[] charArray = encoded[index].toCharArray();
            int i = 0;
            while (i < charArray.length)
            {
                final int key;
                // Each character is XORed with one of five fixed values chosen by its position
                // modulo 5, so positions 0 and 5 both use 119, positions 1 and 6 both use 92, and
                // so on.
                switch(i % 5)
                {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 92;
                        break;
                    case 2:
                        key = 112;
                        break;
                    case 3:
                        key = 54;
                        break;
                    default:
                        key = 89;
                        break;
                }
                charArray[i] = (char) (charArray[i] ^ key);
                ++i;
            }
            // intern returns the pooled canonical String, so a decoded key is the same object as
            // any other interned copy of equal text.
            decoded[index] = new String(charArray).intern();
        }
        keys = decoded;
    }
}
