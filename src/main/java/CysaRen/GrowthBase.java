package CysaRen;

/** The item of a block whose item damage is its metadata where it has subtypes. */
public class GrowthBase extends NodeWrapper
{
    public GrowthBase(BlockState block, boolean hasSubtypes)
    {
        super(block);
        if (hasSubtypes)
        {
            this.setMaxDamage(0);
            this.setHasSubtypes(true);
        }
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
