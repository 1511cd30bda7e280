package CysaRen;

/**
 * One slot of a container: a place in a SlotContainer at an index, drawn at x/y.
 * Subclasses override the check under any of its names (mayPlace, canAccept, isItemValid, isValid,
 * matches, matchesFilter) and the stack limit under any of its names (getMaxStackSize,
 * getPriority, getTypeId, getWeight); each name hands on to the next.
 */
public class BaseFilterPiece
{
	public final SlotContainer inventory;
	private final int slotIndex;
	public int xPosition;
	public int yPosition;

	public BaseFilterPiece(SlotContainer inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.slotIndex = index;
		this.xPosition = x;
		this.yPosition = y;
	}

	public ItemStack getStack()
	{
		return this.inventory.getStack(this.slotIndex);
	}

	public boolean hasStack()
	{
		return this.getStack() != null;
	}

	public boolean getHasStack()
	{
		return this.hasStack();
	}

	/** True where this slot holds a stack that can be taken out. */
	public boolean mayPickup()
	{
		return this.hasStack();
	}

	public void putStack(ItemStack stack)
	{
		this.inventory.setStack(this.slotIndex, stack);
		this.onSlotChanged();
	}

	public void setStack(ItemStack stack)
	{
		this.putStack(stack);
	}

	/** Hands the slot's current stack back to its container so the change is stored. */
	public void onSlotChanged()
	{
		this.inventory.setStack(this.slotIndex, this.getStack());
	}

	public ItemStack takeStack(int amount)
	{
		return this.inventory.takeStack(this.slotIndex, amount);
	}

	public boolean mayPlace(ItemStack stack)
	{
		return this.canAccept(stack);
	}

	public boolean canAccept(ItemStack stack)
	{
		return this.isItemValid(stack);
	}

	public boolean isItemValid(ItemStack stack)
	{
		return this.isValid(stack);
	}

	public boolean isValid(ItemStack stack)
	{
		return this.matches(stack);
	}

	public boolean matches(ItemStack stack)
	{
		return this.matchesFilter(stack);
	}

	public boolean matchesFilter(ItemStack stack)
	{
		return this.inventory.canPlace(this.slotIndex, stack);
	}

	public int getMaxStackSize()
	{
		return this.getPriority();
	}

	public int getPriority()
	{
		return this.getTypeId();
	}

	public int getTypeId()
	{
		return this.getWeight();
	}

	public int getWeight()
	{
		return this.inventory.capacity();
	}

	/** The look of this slot when empty; a plain slot has none of its own. */
	public ScreenMetrics getState()
	{
		return null;
	}

	/** Called when amount items were crafted out of this slot (also named onStackAdded). */
	protected void onCraftAmount(ItemStack stack, int amount)
	{
		this.onStackAdded(stack, amount);
	}

	protected void onStackAdded(ItemStack stack, int amount)
	{
		this.onCrafting(stack);
	}

	protected void onCrafting(ItemStack stack)
	{
		this.onSlotChanged(stack);
	}

	/** Hook for slots that react to items crafted out of them; a plain slot does nothing. */
	protected void onSlotChanged(ItemStack stack)
	{
	}

	public void onPickupFromSlot(Player player, ItemStack stack)
	{
		this.onTake(player, stack);
	}

	public void onTake(Player player, ItemStack stack)
	{
		this.onSlotChanged();
	}
}
