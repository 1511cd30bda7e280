package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

/** The texture of one map, drawn as a square as wide as the map has pixels. */
class KeyEntry {
    private final KeyRegistry registry;
    private final LevelInfo info;
    private final ImageTexture texture;
    final NamespacedId location;

    KeyEntry(KeyRegistry registry, LevelInfo info) {
        this.registry = registry;
        this.info = info;
        this.texture = new ImageTexture(LevelInfo.SIZE, LevelInfo.SIZE);
        this.location = registry.handler.create("map-picture/" + info.label, this.texture);
        this.release();
    }

    /** Copies the map's colours into its texture; pixels of no colour stay clear. */
    void release() {
        int[] pixels = this.texture.getPixels();
        for (int i = 0; i < pixels.length; ++i) {
            int index = this.info.colors[i] & 255;
            MapColor color = MapColor.BY_ID[index / 4];
            pixels[i] = color == null || color == MapColor.NONE ? 0 : color.shade(index & 3);
        }
        this.texture.uploadPixels();
    }

    /** Draws the map from 0 to its size on x and y, blended over what lies behind its clear pixels. */
    void setPressed(boolean pressed) {
        Tessellator tessellator = Tessellator.instance;
        float size = (float) LevelInfo.SIZE;
        this.registry.handler.bindTexture(this.location);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GL11.glDisable(3008);
        tessellator.beginQuads();
        tessellator.addTexVertex(0.0D, (double) size, -0.01D, 0.0D, 1.0D);
        tessellator.addTexVertex((double) size, (double) size, -0.01D, 1.0D, 1.0D);
        tessellator.addTexVertex((double) size, 0.0D, -0.01D, 1.0D, 0.0D);
        tessellator.addTexVertex(0.0D, 0.0D, -0.01D, 0.0D, 0.0D);
        tessellator.draw();
        GL11.glEnable(3008);
        GL11.glDisable(3042);
    }
}
