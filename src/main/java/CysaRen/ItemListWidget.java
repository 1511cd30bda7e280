/*
 * Scrolling list that shows each PackMetadata in the owner screen's entries as two text lines,
 * author above title, and stores the clicked row in the owner's selectedIndex.
 */
package CysaRen;

import render.Tessellator;

class ItemListWidget extends SlotList {
	final ResourceListScreen owner;

	public ItemListWidget(ResourceListScreen owner) {
		super(owner.game, owner.width, owner.height, 32, owner.height - 64, 36);
		this.owner = owner;
	}

	@Override
	protected int getItemCount() {
		// Reports one slot more than there are entries; the trailing slot is neither drawn nor
		// selectable.
		return this.owner.entries.size() + 1;
	}

	@Override
	protected void setSelected(int index, boolean paramBoolean, int mouseX, int mouseY) {
		try {
			// Clicks on the trailing slot, or past it, leave the selection unchanged.
			if (index >= this.owner.entries.size()) {
				return;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
		this.owner.selectedIndex = index;
	}

	@Override
	protected boolean isSelected(int index) {
		try {
			return index == this.owner.selectedIndex;
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	protected boolean isSlotEnabled(int index) {
		return false;
	}

	@Override
	protected int getContentHeight() {
		// Uses 36 per slot, the same figure passed to the super constructor, so 3 entries give 4
		// slots and a height of 144.
		return getItemCount() * 36;
	}

	@Override
	protected void reloadSlots() {
		this.owner.drawDefaultBackground();
	}

	@Override
	protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
		try {
			if (index < this.owner.entries.size()) {
				drawEntry(index, x, y, slotHeight, tessellator);
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	private void drawEntry(int index, int x, int y, int slotHeight, Tessellator tessellator) {
		PackMetadata metadata = (PackMetadata) this.owner.entries.get(index);

		// The author sits 1 below the slot top and the title 12 below, both inset 2 from x.
		this.owner.drawString(this.owner.fontRenderer, metadata.author, x + 2, y + 1, 16777215);

		this.owner.drawString(this.owner.fontRenderer, metadata.title, x + 2, y + 12, 7105644);
	}
}
