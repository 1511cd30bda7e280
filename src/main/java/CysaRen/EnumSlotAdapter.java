/*
 * Exposes a block's metadata variants as item subtypes. Each stack's metadata picks the variant,
 * colour and name suffix from the wrapped block. For names only, metadata outside the variant-name
 * array falls back to index zero.
 */
package CysaRen;

public class EnumSlotAdapter extends NodeWrapper
{
    private final LeafBlock owner;
    
    public EnumSlotAdapter(final LeafBlock owner) {
        super(owner);
        this.owner = owner;
        this.setMaxDamage(0);
        this.setHasSubtypes(true);
    }
    
    @Override
    public int modifyFlags(final int subtypes) {
        // Sets bit 0x4 and keeps the other bits, so 1 becomes 5, and a value already holding 0x4
        // is unchanged.
        return subtypes | 0x4;
    }
    
    @Override
    public ScreenMetrics resolveTarget(final int meta) {
        return this.owner.getVariant(Facing.DOWN, meta);
    }
    
    @Override
    public int getSlotIndex(final ItemStack itemstack, final int pass) {
        return this.owner.getColorForMeta(itemstack.getMetadata());
    }
    
    @Override
    public String getName(final ItemStack itemstack) {
        int i = itemstack.getMetadata();
        try {
            // An out-of-range index maps to entry 0. For example, metadata 9 with four names uses
            // name 0.
            if (i < 0 || i >= this.owner.getVariantNames().length) {
                i = 0;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return super.getLabel() + "." + this.owner.getVariantNames()[i];
    }
}
