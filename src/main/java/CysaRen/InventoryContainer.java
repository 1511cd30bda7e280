/*
 * Lays out 45 slots when Config.controlFlag is zero: a 3x3 grid from the inventory argument, then
 * 27 slots and a bottom row of 9 from the container argument, all spaced 18 pixels apart.
 * transferStackInSlot moves a stack between the grid and the other 36 slots, and canInteractWith
 * leaves the decision to the grid's inventory.
 */
package CysaRen;

public class InventoryContainer extends PlayerEntity {
  private SlotContainer inventory;

  public InventoryContainer(SlotContainer container, SlotContainer inventory) {
    int flag = Config.controlFlag;
    this.inventory = inventory;

    for(int row = 0; row < 3; ++row) {
      for(int column = 0; column < 3; ++column) {
        // Grid indices run row by row: row 1, column 2 gives index 5 at x 62+36 = 98, y 17+18 =
        // 35.
        this.addSlot(new BaseFilterPiece(inventory, column + row * 3, 62 + column * 18, 17 + row * 18));
        if (flag != 0) {
          break;
        }
      }

      if (flag != 0) {
        break;
      }
    }

    for(int row = 0; row < 3; ++row) {
      for(int column = 0; column < 9; ++column) {
        // These slots take container indices 9 to 35, which leaves 0 to 8 for the bottom row; row
        // 0, column 0 sits at x 8, y 84.
        this.addSlot(new BaseFilterPiece(container, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
        if (flag != 0) {
          break;
        }
      }

      if (flag != 0) {
        break;
      }
    }

    for(int column = 0; column < 9; ++column) {
      this.addSlot(new BaseFilterPiece(container, column, 8 + column * 18, 142));
      if (flag != 0) {
        break;
      }
    }

  }

  @Override
  public boolean canInteractWith(Player player) {
    return this.inventory.isUsableBy(player);
  }

  @Override
  public ItemStack transferStackInSlot(Player player, int index) {
    ItemStack result = null;
    BaseFilterPiece slot = (BaseFilterPiece)this.inventorySlots.get(index);

    try {
      if (slot == null || !slot.getHasStack()) {
        return result;
      }
    } catch (FormattedArgumentException e) {
      throw e;
    }

    ItemStack stack = slot.getStack();
    result = stack.copy();
    // List positions 0-8 are the grid, and their stacks go to positions 9-44, filled from the end;
    // a stack in any other slot goes to the grid.
    if (index < 9) {
      if (!this.mergeItemStack(stack, 9, 45, true)) {
        return null;
      }
    } else if (!this.mergeItemStack(stack, 0, 9, false)) {
      return null;
    }

    updateSlot: {
      // An emptied stack clears its slot. With Config.controlFlag zero, onSlotChanged runs only
      // for a slot that still holds items.
      if (stack.stackSize == 0) {
        slot.putStack(null);
        if (Config.controlFlag == 0) {
          break updateSlot;
        }
      }

      slot.onSlotChanged();
    }

    // Null means nothing moved; otherwise the copy taken before merging is returned.
    if (stack.stackSize == result.stackSize) {
      return null;
    }

    slot.onPickupFromSlot(player, stack);
    return result;
  }
}
