/*
 * A scrolling slot list that shows the owning ServerListScreen's serverList in rows 36 pixels
 * tall. It keeps the selection in the owner's selectedIndex and enables or disables the owner's
 * join, edit, delete and refresh buttons to match. Each row is drawn as three text lines: a title,
 * the name with a formatted timestamp, and a tag chosen from the entry's directory, type,
 * compressed and read-only state.
 */
package CysaRen;

import render.Tessellator;

import java.util.Date;

class SaveEntryList extends SlotList {

    final ServerListScreen owner;
    private static final String[] labels= new String[] {"", "", "", ""};

    public SaveEntryList(ServerListScreen owner) {

        // The list spans from y=32 to 64 pixels above the screen bottom with 36-pixel rows, the
        // same row height getContentHeight multiplies by.
        super(owner.game, owner.width, owner.height, 32, owner.height - 64, 36);

        this.owner = owner;
    }

    @Override
    protected int getItemCount() {
        return owner.serverList.size();
    }

    @Override
    protected void setSelected(int slotIndex, boolean selected, int mouseX, int mouseY) {
        // Selection lives on the owner rather than in this list, and isSelected reads it back from
        // there.
        owner.selectedIndex = slotIndex;

        boolean selectable;
        try {
            // With 3 entries, index 0 to 2 enables the buttons, while -1 or 3 disables all four.
            selectable = owner.selectedIndex >= 0 && owner.selectedIndex < this.getItemCount();
        } catch (FormattedArgumentException ex) {throw ex;
        }

        owner.joinButton.enabled = selectable;
        owner.editButton.enabled = selectable;
        owner.deleteButton.enabled = selectable;
        owner.refreshButton.enabled = selectable;
        
        // A connection is attempted only when the selected flag is set and the index is valid;
        // otherwise only the button states change.
        if (!selected || !selectable) return;
        try {
            owner.connectToServer(slotIndex);
        } catch (FormattedArgumentException ex) {throw ex;
        }
    }

    @Override
    protected boolean isSelected(int slotIndex) {
        try {
            return slotIndex == owner.selectedIndex;
        } catch (FormattedArgumentException ex) {throw ex;
        }
    }

    @Override
    protected int getContentHeight() {
        return owner.serverList.size() * 36;
    }

    @Override
    protected void reloadSlots() {
        owner.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(
        int slotIndex, int x, int y, int slotHeight,
        Tessellator tessellator, int mouseX, int mouseY
    )
    {
        CacheEntry entry = (CacheEntry)owner.serverList.get(slotIndex);
        String title = entry.getPath();

        // An entry with a null or blank path falls back to the owner's subtitle plus a one-based
        // number, so slot 0 is shown as subtitle followed by " 1".
        if (title == null || MathHelper.isBlank(title)) title = owner.subtitle + " " + (slotIndex + 1);

        String name = entry.getName();
        // The second line is the entry name followed by its timestamp, rendered with the owner's
        // dateFormat.
        name += labels[3]+owner.dateFormat.format(new Date(entry.getTimestamp()));
        String extinfo = name + "";
        String tag = "";

        // In layout 0 a directory draws the hint as its tag line and returns early; in any other
        // layout the hint is overwritten by the type-based tag below.
        if (entry.isDirectory()) {
            tag = owner.hint + " " + tag;
            if (Config.layout == 0) {
                owner.drawString(owner.fontRenderer, title, x + 2, y + 1, 16777215);
                owner.drawString(owner.fontRenderer, extinfo, x + 2, y + 12, 8421504);
                owner.drawString(owner.fontRenderer, tag, x + 2, y + 12 + 10, 8421504);
                return;
            }
        }

        // The entry type's id must be a valid index into columnTitles.
        tag = owner.columnTitles[ entry.getType().getId() ];

        // A compressed entry replaces the type tag entirely, whereas a read-only entry appends to
        // whichever tag is already set.
        if (entry.isCompressed()) tag = ChatFormatting.colorCode + I18n.translate(labels[2]) + ChatFormatting.reset;
        if (entry.isReadOnly()) tag += labels[1] + I18n.translate(labels[0]);

        // The title is drawn in white (16777215) and the two lower lines in grey (8421504), at
        // offsets y+1, y+12 and y+22.
        owner.drawString(owner.fontRenderer, title, x + 2, y + 1, 16777215);
        owner.drawString(owner.fontRenderer, extinfo, x + 2, y + 12, 8421504);
        owner.drawString(owner.fontRenderer, tag, x + 2, y + 12 + 10, 8421504);
    }
    
}
