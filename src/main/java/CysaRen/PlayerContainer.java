package CysaRen;

/** The player's own slots, open whenever no other container is: the armour (head at the top), the main rows and the hotbar. */
public class PlayerContainer extends PlayerEntity
{
	private final PlayerInventory inventory;

	public PlayerContainer(PlayerInventory inventory)
	{
		this.inventory = inventory;
		for (int slot = 0; slot < inventory.armorInventory.length; ++slot)
		{
			this.addSlot(new FilteredSlot(this, inventory, inventory.mainInventory.length + 3 - slot, 8, 8 + slot * 18, slot));
		}
		this.addPlayerSlots(inventory, 8, 84);
	}

	@Override
	public boolean canInteractWith(Player player)
	{
		return this.inventory.isUsableBy(player);
	}

	/** Shift-click: the hotbar's stacks go up into the main rows, the main rows' and the armour's down into the hotbar. */
	@Override
	public ItemStack transferStackInSlot(Player player, int index)
	{
		BaseFilterPiece slot = this.getSlot(index);
		if (!slot.hasStack())
		{
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack result = stack.copy();
		int hotbar = this.inventorySlots.size() - 9;
		if (index >= hotbar)
		{
			if (!this.mergeItemStack(stack, this.inventory.armorInventory.length, hotbar, false))
			{
				return null;
			}
		}
		else if (!this.mergeItemStack(stack, hotbar, this.inventorySlots.size(), false))
		{
			return null;
		}
		slot.putStack(stack.getCount() == 0 ? null : stack);
		return result;
	}
}
