package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every container screen's content: the list of slots it shows and the rules for moving stacks
 * between them. Subclasses give the use check under one of its names (canInteractWith, stillValid,
 * accepts), the shift-click move under one of transferStackInSlot / quickMoveStack, and the close
 * hook under one of onContainerClosed / onRemoved; each name hands on to the other.
 */
public abstract class PlayerEntity
{
	public List inventorySlots = new ArrayList();
	/** The number the player's client knows this container by while it is open. */
	public int windowId;

	protected BaseFilterPiece addSlot(BaseFilterPiece slot)
	{
		this.inventorySlots.add(slot);
		return slot;
	}

	/** The player's three rows of 9 from (left, top), and the hotbar 58 below the top row. */
	protected void addPlayerSlots(SlotContainer inventory, int left, int top)
	{
		for (int row = 0; row < 3; ++row)
		{
			for (int column = 0; column < 9; ++column)
			{
				this.addSlot(new BaseFilterPiece(inventory, column + row * 9 + 9, left + column * 18, top + row * 18));
			}
		}
		for (int column = 0; column < 9; ++column)
		{
			this.addSlot(new BaseFilterPiece(inventory, column, left + column * 18, top + 58));
		}
	}

	public BaseFilterPiece getSlot(int index)
	{
		return (BaseFilterPiece) this.inventorySlots.get(index);
	}

	public boolean canInteractWith(Player player)
	{
		return this.stillValid(player);
	}

	public boolean stillValid(Player player)
	{
		return this.accepts(player);
	}

	public boolean accepts(Player player)
	{
		return this.canInteractWith(player);
	}

	public ItemStack transferStackInSlot(Player player, int index)
	{
		return this.quickMoveStack(player, index);
	}

	/** Shift-click move; a container without its own rule moves nothing. */
	public ItemStack quickMoveStack(Player player, int index)
	{
		return null;
	}

	/** Close hook; a container without its own inventory has nothing to release. */
	public void onContainerClosed(Player player)
	{
	}

	/** The end of a shift-click: null where nothing moved, else the slot emptied or marked changed, an output slot's pickup run, and the stack as it was. */
	protected static ItemStack finishTransfer(Player player, BaseFilterPiece slot, ItemStack before, boolean moved, boolean output)
	{
		if (!moved)
		{
			return null;
		}
		if (slot.getStack().getCount() == 0)
		{
			slot.putStack(null);
		}
		else
		{
			slot.onSlotChanged();
		}
		if (output)
		{
			slot.onPickupFromSlot(player, before);
		}
		return before;
	}

	/** Gives each stack of the inventory back to the player: into the player's slots, what does not fit thrown. */
	protected static void giveBackAll(Player player, SlotContainer inventory)
	{
		for (int slot = 0; slot < inventory.size(); ++slot)
		{
			ItemStack stack = inventory.removeStack(slot);
			if (stack != null)
			{
				player.inventory.add(stack);
				player.dropItem(stack, false);
			}
		}
	}

	public void onRemoved(Player player)
	{
		this.onContainerClosed(player);
	}

	/**
	 * Moves stack into the slots start (inclusive) to end (exclusive), backwards where reverse: first onto
	 * stacks of the same kind, then into the first empty slot that takes it (up to that slot's limit). Returns whether anything moved.
	 */
	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		if (stack.isStackable())
		{
			for (int i = reverse ? end - 1 : start; stack.getCount() > 0 && (reverse ? i >= start : i < end); i += reverse ? -1 : 1)
			{
				BaseFilterPiece slot = this.getSlot(i);
				ItemStack there = slot.getStack();
				if (there != null && there.merge(stack) > 0)
				{
					slot.onSlotChanged();
					moved = true;
				}
			}
		}
		if (stack.getCount() > 0)
		{
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1)
			{
				BaseFilterPiece slot = this.getSlot(i);
				if (slot.getStack() == null && slot.mayPlace(stack))
				{
					slot.putStack(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize())));
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	/**
	 * A click with the button (0 left, 1 right) on the slot at index. In mode 1 the slot's stack is shift-moved.
	 * Else, with nothing on the pointer, the slot's stack is picked up (half of it, rounded up, with the right
	 * button); with a stack on the pointer, it is put down into an empty slot (one item with the right button),
	 * added to a stack of its kind up to the slot's limit, or swapped with a stack of another kind.
	 * Returns what the slot held before the click; a click outside the slots does nothing.
	 */
	public ItemStack slotClick(int index, int button, int mode, Player player)
	{
		if (index < 0 || index >= this.inventorySlots.size())
		{
			return null;
		}
		if (mode == 1)
		{
			return this.transferStackInSlot(player, index);
		}
		BaseFilterPiece slot = this.getSlot(index);
		ItemStack there = slot.getStack();
		ItemStack before = there != null ? there.copy() : null;
		ItemStack held = player.heldStack;
		if (held == null)
		{
			if (there != null && slot.mayPickup())
			{
				player.heldStack = slot.takeStack(button == 1 ? (there.getCount() + 1) / 2 : there.getCount());
				slot.onPickupFromSlot(player, player.heldStack);
			}
		}
		else if (slot.mayPlace(held))
		{
			if (there == null)
			{
				slot.putStack(held.split(Math.min(button == 1 ? 1 : held.getCount(), slot.getMaxStackSize())));
			}
			else if (there.isItemEqual(held) && ItemStack.areItemStackTagsEqual(there, held))
			{
				int moved = Math.min(Math.min(button == 1 ? 1 : held.getCount(), slot.getMaxStackSize() - there.getCount()), there.getMaxStackSize() - there.getCount());
				if (moved > 0)
				{
					there.grow(moved);
					held.shrink(moved);
					slot.onSlotChanged();
				}
			}
			else if (held.getCount() <= slot.getMaxStackSize() && slot.mayPickup())
			{
				slot.putStack(held);
				player.heldStack = there;
				held = there;
			}
			if (held.getCount() <= 0)
			{
				player.heldStack = null;
			}
		}
		return before;
	}

	/** Signal strength 0..15 from how full the container is; 0 only when it is empty. */
	public static int getComparatorOutput(SlotContainer container)
	{
		int filled = 0;
		float fraction = 0.0F;
		for (int i = 0; i < container.size(); ++i)
		{
			ItemStack stack = container.getStack(i);
			if (stack != null)
			{
				fraction += (float) stack.getCount() / (float) Math.min(container.capacity(), stack.getMaxStackSize());
				++filled;
			}
		}
		fraction /= (float) container.size();
		return (int) Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
	}

	public static int getRedstoneSignal(SlotContainer container)
	{
		return getComparatorOutput(container);
	}
}
