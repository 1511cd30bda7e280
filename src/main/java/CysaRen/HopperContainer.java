package CysaRen;

public class HopperContainer extends PlayerEntity {

    private final SlotContainer inventory;

    public HopperContainer(PlayerInventory playerInventory, SlotContainer chestInventory, Player player) {
        super();
        int curslot;
        int row;
        int col;
        curslot = Config.CONFIG_FLAG;
        inventory = chestInventory;
        chestInventory.open(player);
        int chestyoffset = 51;
        for (row = 0; row < chestInventory.size(); ++row) {
            addSlot(new BaseFilterPiece(chestInventory, row, 44 + row * 18, 20));
            if (curslot == 0) continue;
            break;
        }
        for (col = 0; col < 3; ++col) {
            for (row = 0; row < 9; ++row) {
                addSlot(new BaseFilterPiece(playerInventory, row + col * 9 + 9, 8 + row * 18, col * 18 + chestyoffset));
                if (curslot == 0) continue;
                break;
            }
            if (curslot == 0) continue;
            break;
        }
        for (row = 0; row < 9; ++row) {
            addSlot(new BaseFilterPiece(playerInventory, row, 8 + row * 18, 58 + chestyoffset));
            if (curslot == 0) continue;
            break;
        }
    }

    @Override
    public boolean canInteractWith(Player player) {
        return inventory.isUsableBy(player);
    }

    /**
     * Take a stack from the specified inventory slot.
     */
    @Override
    public ItemStack transferStackInSlot(Player player, int slot0) {
        ItemStack s;
        BaseFilterPiece slot;
        ItemStack stack;
        block7: {
            s = null;
            slot = (BaseFilterPiece)inventorySlots.get(slot0);
            if (slot == null || !slot.hasStack()) {
                return null;
            }
            stack = slot.getStack();
            s = stack.copy();
            if (slot0 >= inventory.size()) {
                if (!mergeItemStack(stack, 0, inventory.size(), false)) {
                    return null;
                }
            } else {
                if (!mergeItemStack(stack, inventory.size(), inventorySlots.size(), true)) {
                    return null;
                }
            }
            if (stack.stackSize == 0) {
                slot.putStack(null);
                if (Config.CONFIG_FLAG == 0) break block7;
            }
            slot.onSlotChanged();
        }
        return s;
    }

    /**
     * Called when the container is closed.
     */
    @Override
    public void onContainerClosed(Player par1Player) {
        super.onContainerClosed(par1Player);
        inventory.close(par1Player);
    }
}
