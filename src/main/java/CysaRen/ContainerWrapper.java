package CysaRen;

/**
 * What the brewing stand shows: its three bottle slots, the ingredient slot above them (only a stack that brews
 * something goes there) and the player's slots below.
 */
public class ContainerWrapper extends PlayerEntity
{
	private final SlotContainer stand;

	public ContainerWrapper(PlayerInventory inventory, SlotContainer stand)
	{
		this.stand = stand;
		for (int bottle = 0; bottle < 3; ++bottle)
		{
			this.addSlot(new BaseFilterPiece(stand, bottle, 44 + bottle * 36, 56));
		}
		this.addSlot(new ContainerSlot(this, stand, 3, 80, 20));
		this.addPlayerSlots(inventory, 8, 84);
	}

	@Override
	public boolean canInteractWith(Player player)
	{
		return this.stand.isUsableBy(player);
	}

	/** Shift-click: the stand's stacks go to the player, the player's into the stand's slots that take them. */
	@Override
	public ItemStack transferStackInSlot(Player player, int index)
	{
		BaseFilterPiece slot = this.getSlot(index);
		if (!slot.mayPickup())
		{
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack before = stack.copy();
		return finishTransfer(player, slot, before, index < 4 ? this.mergeItemStack(stack, 4, 40, true) : this.mergeItemStack(stack, 0, 4, false), false);
	}
}
