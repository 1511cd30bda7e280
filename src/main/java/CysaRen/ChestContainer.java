/*
 * Builds the slot layout for a chest-style screen over two inventories and moves stacks between
 * them on shift-click. The constructor opens the chest inventory for the player and adds the chest
 * slots first, then the player's main rows, then the hotbar, so container indices below rows*9
 * belong to the chest. transferStackInSlot relies on that split to choose where a stack goes.
 * onContainerClosed closes the chest inventory, pairing with the open call made in the
 * constructor.
 */
package CysaRen;

public class ChestContainer extends PlayerEntity
{
	/**
	 * The chest side; its size decides the row count and its isUsableBy check decides access.
	 */
	private SlotContainer inventory;
	/**
	 * Number of 9-wide chest rows; rows*9 is also the first container index on the player side.
	 */
	private int rows;
    
    public ChestContainer(final SlotContainer playerInventory, final SlotContainer chestInventory, final Player player)
    {
        final int var4 = Config.flag;
        this.inventory = chestInventory;
        // Integer division drops a partial row: 27 slots give 3 rows, and 30 slots also give 3,
        // leaving the last 3 chest slots without a slot here.
        this.rows = chestInventory.size()/9;
        chestInventory.open(player);
        // Shifts the player section by 18 pixels per chest row beyond four: 3 rows give -18, 6
        // rows give 36.
        final int yOffset = (this.rows - 4) * 18;
        
        for (int row = 0; row < this.rows; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Chest index row*9+column, at 18-pixel spacing starting at x 8, y 18.
                this.addSlot(new BaseFilterPiece(chestInventory, column + row * 9, 8 + column * 18, 18 + row * 18));
                if (var4 != 0) break;
            }
            if (var4 != 0) break;
        }
        
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Player indices 9 to 35 are the main rows; with 3 chest rows the first of them
                // sits at y 103-18 = 85.
                this.addSlot(new BaseFilterPiece(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + yOffset));
                if (var4 != 0) break;
            }
            if (var4 != 0) break;
        }
        
        for (int column = 0; column < 9; ++column) {
            // Player indices 0 to 8 form the hotbar, placed below the main rows at y 161 plus the
            // offset.
            this.addSlot(new BaseFilterPiece(playerInventory, column, 8 + column * 18, 161 + yOffset));
            if (var4 != 0) break;
        }
        
    }
    
    /**
     * Determines whether supplied player can use this container
     */
    @Override
	public boolean canInteractWith(final Player player)
    {
        return this.inventory.isUsableBy(player);
    }
    
    /**
     * Called when a player shift-clicks on a slot.
     */
    @Override
	public ItemStack transferStackInSlot(Player player, final int slotIndex)
    {
        ItemStack var4 = null;
        BaseFilterPiece var5 = (BaseFilterPiece)this.inventorySlots.get(slotIndex);
        
        try {
			if (var5 != null && var5.hasStack()) {
			    final ItemStack var6 = var5.getStack();
			    // The copy keeps the stack as it was before merging and is what gets returned,
			    // while var6 itself is changed by the merge.
			    var4 = var6.copy();
			    
			    // A chest slot sends its stack to the player range rows*9 to the end; a player
			    // slot sends it into the chest range 0 to rows*9.
			    if (slotIndex < this.rows * 9) {
			        if (!this.mergeItemStack(var6, this.rows * 9, this.inventorySlots.size(), true)) {
			            // A failed merge returns null instead of the copy.
			            return null;
			        }
			    } else if (!this.mergeItemStack(var6, 0, this.rows * 9, false)) {
			        return null;
			    }
			    
			    // A fully moved stack is cleared from the slot; a partly moved one keeps its
			    // remainder and the slot is marked changed.
			    if (var6.stackSize == 0) {
			        var5.putStack(null);
			        if (Config.flag != 0) var5.onSlotChanged();
			    } else {
			        var5.onSlotChanged();
			    }
			}
		} catch (final FormattedArgumentException e) {
			throw e;
		}
        
        return var4;
    }
    
    /**
     * Called when the container is closed.
     */
    @Override
	public void onContainerClosed(final Player player)
    {
        super.onContainerClosed(player);
        // Closing the chest inventory after the base close balances the open made in the
        // constructor.
        this.inventory.close(player);
    }
    
	/**
	 * Returns the inventory backing this container.
	 */
	public SlotContainer getInventory() {
		return this.inventory;
	}
}
