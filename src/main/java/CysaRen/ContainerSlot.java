/*
 * Slot owned by a ContainerWrapper that accepts only non-null stacks whose item reports itself as
 * an ingredient, and caps each stack at 64.
 */
package CysaRen;

class ContainerSlot extends BaseFilterPiece
{
	final ContainerWrapper owner;
	
	public ContainerSlot(ContainerWrapper owner, SlotContainer handler, int page, int index, int globalIndex)
	{
		super(handler, page, index, globalIndex);
		this.owner = owner;
	}
	
	@Override
	public boolean mayPlace(ItemStack stack)
	{
		try
		{
			return stack != null && stack.getItem().isIngredient(stack);
		}
		catch (FormattedArgumentException f)
		{
			throw f;
		}
	}
	
	@Override
	public int getMaxStackSize()
	{
		return 64;
	}
}
