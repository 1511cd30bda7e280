package CysaRen;

import render.Tessellator;

public interface TileVisitor {
   void renderTile(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean selected);

   boolean testTile(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY);

   void fillTile(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY);
}
