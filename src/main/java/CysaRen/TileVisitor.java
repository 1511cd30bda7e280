/*
 * Callbacks for drawing and clicking the entries of a slot list; each call receives the slot index
 * and the mouse position.
 */
package CysaRen;

import render.Tessellator;

public interface TileVisitor {
   void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean selected);

   boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY);

   void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY);
}
