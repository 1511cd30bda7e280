/*
 * Draws one list row that only shows a translated label, centered across the current screen's
 * width.
 */
package CysaRen;

import render.Tessellator;

public class CenteredTextRenderer implements TileVisitor {
	private final String text;
	private final int textWidth;

	final KeyBindingList owner;

	public CenteredTextRenderer(KeyBindingList widget, String textId) {
		this.owner = widget;
		this.text = I18n.format(textId);
		// The text and its pixel width are computed once here and reused on every draw.
		this.textWidth = widget.context.fontRenderer.getStringWidth(text);
	}

	@Override
	public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tess, int mouseX, int mouseY, boolean selected) {
		// x is half the screen width minus half the text width, so 320 and 40 give 140; y is the
		// font height plus one above listWidth + slotHeight, and the colour is white.
		owner.context.fontRenderer.drawString(text, owner.context.currentScreen.width / 2 - textWidth / 2, listWidth + slotHeight - owner.context.fontRenderer.fontHeight - 1, 16777215);
	}

	@Override
	public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
		// Returning false leaves clicks on this row unhandled.
		return false;
	}

	@Override
	public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY) {
	}
}
