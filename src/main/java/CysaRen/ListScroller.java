/*
 * A scrolling list on a flat-preset screen with one row per layer in the host's textBuffer. Rows
 * run in reverse, so row 0 shows the last layer. Each row draws an 18x18 frame cut from the
 * statistics sprite sheet, the layer's item icon and name, and a count label aligned to the right.
 * Picking a row stores its index and asks the host to refresh its buttons; the list has no data of
 * its own to reload.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

class ListScroller extends SlotList {
    final FlatPresetScreen host;
    /**
     * -1 means no row is selected, and isSelected matches no row until setSelected runs.
     */
    public int selectedSlot = -1;
    private static final String[] decodedStrings;
    /** The picture the slot frame is cut from (the statistics screen's icons). */
    private static final NamespacedId slotTexture = new NamespacedId("gui/statistics_sprites.png");

    public ListScroller(FlatPresetScreen host) {
        super(host.game, host.width, host.height, 43, host.height - 60, 24);
        this.host = host;
    }

    private void drawItemIcon(int x, int y, ItemStack stack) {
        // The frame sits one pixel in from the row corner and the item two pixels in, so the
        // 16-pixel icon fits inside the 18-pixel frame.
        drawSlotFrame(x + 1, y + 1);
        try {
            GL11.glEnable(32826);
            // A null stack, or a stack with no item, leaves only the empty frame.
            if (stack != null) {
                if (stack.getItem() != null) {
                    LightingHelper.setupInventoryLighting();
                    FlatPresetScreen.defaultInstance.renderGuiItemWithGlint(this.host.fontRenderer, this.host.game.getTextureManager(), stack, x + 2, y + 2);
                    LightingHelper.disableLighting();
                }
            }
            try {
                GL11.glDisable(32826);
            } catch (GameException e) {
                throw e;
            }
        } catch (GameException e2) {
            throw e2;
        }
    }

    private void drawSlotFrame(int x, int y) {
        drawSlotBackground(x, y, 0, 0);
    }

    private void drawSlotBackground(int renderX, int renderY, int namedX, int namedY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.host.game.getTextureManager().bindTexture(slotTexture);
        // 0.0078125 is 1/128, which maps sprite-sheet pixels to texture coordinates; the 18-pixel
        // edge becomes 18/128 = 0.140625.
        float f = 0.0078125f;
        float f2 = 0.0078125f;
        int slotWidth = 18;
        int slotHeight = 18;
        Tessellator tessellator = Tessellator.instance;
        tessellator.beginQuads();
        // The four corners go bottom-left, bottom-right, top-right, top-left. namedX and namedY
        // choose the cell; drawSlotFrame passes 0,0, which takes the top-left 18x18 cell.
        tessellator.addTexVertex(renderX + 0, renderY + slotHeight, this.host.zLevel, (namedX + 0) * 0.0078125f, (namedY + slotHeight) * 0.0078125f);
        tessellator.addTexVertex(renderX + slotWidth, renderY + slotHeight, this.host.zLevel, (namedX + slotWidth) * 0.0078125f, (namedY + slotHeight) * 0.0078125f);
        tessellator.addTexVertex(renderX + slotWidth, renderY + 0, this.host.zLevel, (namedX + slotWidth) * 0.0078125f, (namedY + 0) * 0.0078125f);
        tessellator.addTexVertex(renderX + 0, renderY + 0, this.host.zLevel, (namedX + 0) * 0.0078125f, (namedY + 0) * 0.0078125f);
        tessellator.draw();
    }

    @Override
    protected int getItemCount() {
        return this.host.textBuffer.getLayers().size();
    }

    @Override
    protected void setSelected(int slot, boolean doubleClicked, int mouseX, int mouseY) {
        this.selectedSlot = slot;
        this.host.updateButtons();
    }

    @Override
    protected boolean isSelected(int index) {
        try {
            return index == this.selectedSlot;
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    protected void reloadSlots() {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        int flag = Config.enabledFlag;
        // Row index maps to layers in reverse: with 3 layers, row 0 shows layer 2 and row 2 shows
        // layer 0.
        RangedItemEntry entry = (RangedItemEntry) this.host.textBuffer.getLayers().get((this.host.textBuffer.getLayers().size() - index) - 1);
        ItemType item = ItemType.fromBlock(entry.getItem());
        // Air, or a block with no item form, gives a null stack. The row then shows
        // decodedStrings[3] as its name and an empty frame.
        ItemStack itemToRender = (entry.getItem() == Blocks.air || item == null) ? null : new ItemStack(item, 1, entry.getDamage());
        String displayName;
        if (itemToRender == null) {
            displayName = decodedStrings[3];
        } else {
            displayName = item.getDisplayName(itemToRender);
        }
        drawItemIcon(x, y, itemToRender);
        // The name starts 5 pixels past the 18-pixel frame; 16777215 is 0xFFFFFF, white.
        this.host.fontRenderer.drawStringWithShadow(displayName, x + 18 + 5, y + 3, 16777215);
        String label;
        chooseLabel:
        {
            // With Config.enabledFlag at 0, row 0 uses decodedStrings[2], the last row
            // decodedStrings[1] and any other row decodedStrings[0]. With a nonzero flag each
            // check falls through, so every row ends on decodedStrings[0].
            if (index == 0) {
                label = I18n.format(decodedStrings[2], Integer.valueOf(entry.getCount()));
                if (flag == 0) {
                    break chooseLabel;
                }
            }
            if (index == this.host.textBuffer.getLayers().size() - 1) {
                label = I18n.format(decodedStrings[1], Integer.valueOf(entry.getCount()));
                if (flag == 0) {
                    break chooseLabel;
                }
            }
            label = I18n.format(decodedStrings[0], Integer.valueOf(entry.getCount()));
        }
        // The label's right edge is placed at x + 215 whatever its width.
        this.host.fontRenderer.drawStringWithShadow(label, (x + 2) + 213 - this.host.fontRenderer.getStringWidth(label), y + 3, 16777215);
    }

    @Override
    protected int getScrollBarX() {
        // The scroll bar is placed 70 pixels left of the list's full width.
        return this.width - 70;
    }

    static {
        // Decodes the XOR-encoded label strings.
        String[] decoded = new String[4];
        String[] encoded = {"", "", "", ""};
        // Each character is XORed with one of five keys picked by its position modulo 5, so the
        // keys repeat every five characters. The array order fixes which label each index in
        // drawSlot gets, and each result is interned.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 37;
                        break;
                    case 1:
                        key = 35;
                        break;
                    case 2:
                        key = 79;
                        break;
                    case 3:
                        key = 25;
                        break;
                    default:
                        key = 75;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            }
            decoded[index] = new String(chars).intern();
        }
        decodedStrings = decoded;
    }
}
