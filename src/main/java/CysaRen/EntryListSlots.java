package CysaRen;

import render.Tessellator;

/** The list of the entry selection screen: one row per entry, its name over its author and version. */
class EntryListSlots extends SlotList {
	final EntrySelectScreen owner;

	public EntryListSlots(EntrySelectScreen owner) {
		super(owner.game, owner.width, owner.height, 32, owner.height - 64, 36);
		this.owner = owner;
	}

	@Override
	protected int getItemCount() {
		return this.owner.entries.size();
	}

	@Override
	protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
		this.owner.selectedIndex = index;
	}

	@Override
	protected boolean isSelected(int index) {
		return index == this.owner.selectedIndex;
	}

	@Override
	protected void reloadSlots() {
		this.owner.drawDefaultBackground();
	}

	@Override
	protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
		JsonConfig entry = (JsonConfig) this.owner.entries.get(index);
		this.owner.drawString(this.owner.fontRenderer, entry.name, x + 2, y + 1, 16777215);
		this.owner.drawString(this.owner.fontRenderer, entry.author + " " + entry.version, x + 2, y + 12, 7105644);
	}
}
