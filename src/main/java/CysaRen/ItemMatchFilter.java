/*
 * A filter slot tied to a chest menu that, beyond the base filter's test, accepts a stack only if
 * it is a book and the slot is still empty.
 */
package CysaRen;

class ItemMatchFilter extends BaseFilterPiece
{
	final ChestMenu owner;

	ItemMatchFilter(ChestMenu owner, SlotContainer container, int index, int x, int y)
	{
		super(container, index, x, y);
		this.owner = owner;
		
	}

	@Override
	public boolean matchesFilter(ItemStack itemstack)
	{
		return super.matchesFilter(itemstack) && itemstack.getItem() == Items.BOOK && !hasStack();
	}
}
