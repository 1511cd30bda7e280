package CysaRen;

class ItemMatchFilter extends BaseFilterPiece
{
	final ChestMenu owner;

	ItemMatchFilter(ChestMenu guichest, SlotContainer container, int i, int j, int k)
	{
		super(container, i, j, k);
		owner = guichest;
		
	}

	@Override
	public boolean matchesFilter(ItemStack itemstack)
	{
		return super.matchesFilter(itemstack) && itemstack.getItem() == Items.BOOK && !hasStack();
	}
}
