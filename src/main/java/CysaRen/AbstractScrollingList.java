/*
 * Draws a list with three sortable column headers and hover tooltips; subclasses supply the
 * entries, the comparator and the header labels. drawSlot draws the three header buttons, showing
 * one as pressed while mouse button 0 stays down, plus a sort icon for the active column.
 * mousePressed maps a click to a column and passes it to setSortMode, which updates the mode and
 * direction and re-sorts the entries. drawEntries draws the list first and then the tooltip, so
 * the tooltip sits on top.
 */
package CysaRen;

import render.Tessellator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class AbstractScrollingList extends SlotList {
    /**
     * Column index 0 to 2 of the header button being held, or -1 when none is held; drawSlot
     * clears it once the mouse button is released.
     */
    protected int pressedIndex = -1;
    protected List entries;
    protected Comparator sorter;
    /**
     * Active sort column 0 to 2, or -1 for no sorting; sortDirection is -1 or 1 while a column is
     * active and 0 after sorting is cleared.
     */
    protected int sortMode = -1;
    protected int sortDirection;
    final MainMenuScreen screen;
    private static final String[] labels;

    protected AbstractScrollingList(MainMenuScreen screen) {
        super(screen.game, screen.width, screen.height, 32, screen.height - 64, 20);
        this.screen = screen;
        this.selectable = false;
        setHeaderInfo(true, 20);
    }

    @Override
    protected void setSelected(int index, boolean selected, int x, int y) {
    }

    @Override
    protected boolean isSelected(int index) {
        return false;
    }

    @Override
    protected void reloadSlots() {
        screen.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(int mouseX, int mouseY, Tessellator tessellator) {
        // Clearing the pressed state here means a button looks pressed only while button 0 is
        // actually held.
        if(!Mouse.isButtonDown(0))
            pressedIndex = -1;

        // The three buttons sit 18 pixels left of offsets 115, 165 and 215 from the given origin;
        // texture row 0 is the pressed look and row 18 the normal one.
        if(pressedIndex == 0)
            screen.drawTexturedRect(mouseX + 115 - 18, mouseY + 1, 0, 0);
        else
            screen.drawTexturedRect(mouseX + 115 - 18, mouseY + 1, 0, 18);

        if(pressedIndex == 1)
            screen.drawTexturedRect(mouseX + 165 - 18, mouseY + 1, 0, 0);
        else
            screen.drawTexturedRect(mouseX + 165 - 18, mouseY + 1, 0, 18);

        if(pressedIndex == 2)
            screen.drawTexturedRect(mouseX + 215 - 18, mouseY + 1, 0, 0);
        else
            screen.drawTexturedRect(mouseX + 215 - 18, mouseY + 1, 0, 18);

        if(sortMode == -1)
            return;

        // The icon x is 79, 129 or 179 for columns 0, 1 and 2; u is 36 when direction is 1 and 18
        // otherwise.
        int sortIconX = 79;
        if(sortMode == 1)
            sortIconX = 129;
        else if(sortMode == 2)
            sortIconX = 179;

        int sortIconU = 18;
        if(sortDirection == 1)
            sortIconU = 36;

        screen.drawTexturedRect(mouseX + sortIconX, mouseY + 1, sortIconU, 0);
    }

    protected void mousePressed(int mouseX, int mouseY) {
        pressedIndex = -1;
        // Each column accepts clicks in a 36-pixel range with an inclusive start and exclusive
        // end, so an x of 140 selects column 1 and an x of 115 selects nothing.
        if(mouseX >= 79 && mouseX < 115)
            pressedIndex = 0;
        else if(mouseX >= 129 && mouseX < 165)
            pressedIndex = 1;
        else if(mouseX >= 179 && mouseX < 215)
            pressedIndex = 2;

        if(pressedIndex >= 0) {
            setSortMode(pressedIndex);
            screen.game.getSoundHandler().addTarget(ParticleBuilder.create(new NamespacedId(labels[1]), 1.0F));
        }
    }

    @Override
    protected final int getItemCount() {
        return entries.size();
    }

    protected final RegisteredItem getEntry(int index) {
        // Casts every entry to RegisteredItem, so entries must hold only that type.
        return (RegisteredItem) entries.get(index);
    }

    protected abstract String getEntryLabel(int i);

    protected void drawLabel(StatBase key, int x, int y, boolean highlighted) {
        if(key != null) {
            String s = String.valueOf(screen.listener.getStatValue(key));
            // Subtracting the text width right-aligns the value so that it ends at x; highlighted
            // text is white and other text is grey.
            screen.drawString(screen.fontRenderer, s, x - screen.fontRenderer.getStringWidth(s),
                    y + 5, highlighted ? 0xffffff : 0x909090);
            return;
        }

        String nullString = "";
        screen.drawString(screen.fontRenderer, nullString, x - screen.fontRenderer.getStringWidth(nullString),
                y + 5, highlighted ? 0xffffff : 0x909090);
    }

    // the hover text is drawn over the list once the list is drawn
    @Override
    public void drawEntries(int mouseX, int mouseY, float partialTicks) {
        super.drawEntries(mouseX, mouseY, partialTicks);
        drawHoverEntry(mouseX, mouseY);
    }

    protected void drawHoverEntry(int mouseX, int mouseY) {
        if(mouseY < top || mouseY > bottom)
            return;

        int index = getSlotIndexAt(mouseX, mouseY);
        // The hover hit tests use this centred origin, for example a width of 320 gives 52, so
        // column 0's tooltip zone covers x from 149 to 167 inclusive.
        int posX = width / 2 - 92 - 16;
        if(index < 0) {
            String hoverText = "";
            if(mouseX >= posX + 115 - 18 && mouseX <= posX + 115) {
                hoverText = getEntryLabel(0);
            } else if(mouseX >= posX + 165 - 18 && mouseX <= posX + 165) {
                hoverText = getEntryLabel(1);
            } else if(mouseX >= posX + 215 - 18 && mouseX <= posX + 215) {
                hoverText = getEntryLabel(2);
            } else
                return;

            // Concatenating with an empty string turns a null translation into "null" before
            // trimming.
            hoverText = ("" + I18n.translate(hoverText)).trim();
            if(hoverText.length() > 0) {
                int x = mouseX + 12;
                int y = mouseY - 12;
                int width = screen.fontRenderer.getStringWidth(hoverText);
                // The box adds 3 pixels of padding around the text, which is 8 pixels tall, and is
                // drawn just before the text so the text stays visible.
                screen.drawGradientRect(x - 3, y - 3, x + width + 3, y + 8 + 3, 0xc0000000, 0xc0000000);
                screen.fontRenderer.drawString(hoverText, x, y, -1);
            }

            return;
        }

        // Only the 20-pixel strip from posX+40 to posX+60 inclusive shows an entry's category
        // tooltip.
        if(mouseX < posX + 40 || mouseX > posX + 40 + 20) {
            return;
        } else {
            drawItemLabel(getEntry(index), mouseX, mouseY);
            return;
        }
    }

    protected void drawItemLabel(RegisteredItem item, int x, int y) {
        if(item == null)
            return;

        ItemType itemType = item.getCategory();
        String text = ("" + I18n.translate(itemType.getUnlocalizedName() + labels[0])).trim();
        if(text.length() > 0) {
            int posX = x + 12;
            int posY = y - 12;
            int textWidth = screen.fontRenderer.getStringWidth(text);
            screen.drawGradientRect(posX - 3, posY - 3, posX + textWidth + 3, posY + 8 + 3, 0xc0000000, 0xc0000000);
            screen.fontRenderer.drawString(text, posX, posY, -1);
        }
    }

    protected void setSortMode(int mode) {
        // Repeated clicks on one column cycle through direction -1, then 1, then no sorting;
        // clicking a different column starts it at -1.
        if(mode != sortMode) {
            sortMode = mode;
            sortDirection = -1;
        } else if(sortDirection == -1) {
            sortDirection = 1;
        } else {
            sortMode = -1;
            sortDirection = 0;
        }

        // The list is re-sorted with the same comparator even when sorting has just been cleared;
        // the comparator is expected to read sortMode and sortDirection.
        Collections.sort(entries, sorter);
    }

    static {
        // the string constants are stored XOR-encoded with a repeating five-value key
        String[] encoded = { "", "" };
        String[] decoded = new String[2];
        for(int n = 0; n < encoded.length; n++) {
            char data[] = encoded[n].toCharArray();
            int pos = 0;
            while (pos < data.length) {
                int keyValue;
                switch(pos % 5) {
                case 0:
                    keyValue = 72;
                    break;

                case 1:
                    keyValue = 57;
                    break;

                case 2:
                    keyValue = 45;
                    break;

                case 3:
                    keyValue = 32;
                    break;

                default:
                    keyValue = 22;
                    break;
                }
                data[pos] = (char) (data[pos] ^ keyValue);
                pos++;
            }
            // Each decoded string is interned and stored in labels; index 0 is a suffix for
            // category names and index 1 is the click sound id.
            decoded[n] = new String(data).intern();
        }
        labels = decoded;
    }
}
