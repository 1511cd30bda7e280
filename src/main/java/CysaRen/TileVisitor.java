package CysaRen;

import render.Tessellator;

public interface TileVisitor {
   void renderTile(int x, int y, int z, int tile, int data, Tessellator tessellator, int u, int v, boolean flag);

   boolean testTile(int x1, int y1, int z1, int x2, int y2, int z2);

   void fillTile(int x1, int y1, int z1, int x2, int y2, int z2);
}
