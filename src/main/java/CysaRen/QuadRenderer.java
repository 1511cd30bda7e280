/*
 * Interface for drawing a textured quad for a LivingEntity from seven floats and for reporting
 * readiness, plus a static helper that extrudes a flat sprite into a slab. The helper builds six
 * batches on the given Tessellator, each begun, filled and drawn before the next, so every batch
 * keeps its own normal.
 */
package CysaRen;

import render.Tessellator;

public interface QuadRenderer {
    void drawQuad(LivingEntity config, float first, float second, float third, float fourth, float fifth, float sixth, float seventh);

    boolean isReady();

    /**
     * Draws a sprite of width x height texels as a slab of the given thickness over the unit square, front face at
     * z = 0 and back face behind it, with one edge strip per texel column and row in that texel's colour.
     * uLeft/uRight are the texture u at x = 0 and x = 1, vTop/vBottom the texture v at y = 1 and y = 0.
     */
    static void renderThickQuad(Tessellator tessellator, float uLeft, float vTop, float uRight, float vBottom, int width, int height, float thickness) {
        tessellator.beginQuads();
        tessellator.setNormal(0.0F, 0.0F, 1.0F);
        // Front face with normal +z, wound counter-clockwise seen from +z, with u and v mapped
        // corner to corner.
        tessellator.addTexVertex(0.0D, 0.0D, 0.0D, uLeft, vBottom);
        tessellator.addTexVertex(1.0D, 0.0D, 0.0D, uRight, vBottom);
        tessellator.addTexVertex(1.0D, 1.0D, 0.0D, uRight, vTop);
        tessellator.addTexVertex(0.0D, 1.0D, 0.0D, uLeft, vTop);
        tessellator.draw();
        tessellator.beginQuads();
        tessellator.setNormal(0.0F, 0.0F, -1.0F);
        // The back face uses the same corners in reverse order, so it faces -z.
        tessellator.addTexVertex(0.0D, 1.0D, -thickness, uLeft, vTop);
        tessellator.addTexVertex(1.0D, 1.0D, -thickness, uRight, vTop);
        tessellator.addTexVertex(1.0D, 0.0D, -thickness, uRight, vBottom);
        tessellator.addTexVertex(0.0D, 0.0D, -thickness, uLeft, vBottom);
        tessellator.draw();

        tessellator.beginQuads();
        tessellator.setNormal(-1.0F, 0.0F, 0.0F);
        // One strip per texel column on the left-facing side, at x = i / width, with u sampled at
        // the column's centre. For example, width 16 and i 0 give x 0 and u one thirty-second of
        // the way from uLeft to uRight, so each strip shows one texel's colour.
        for (int i = 0; i < width; ++i) {
            double x = (double) i / width;
            float u = uLeft + (uRight - uLeft) * ((i + 0.5F) / width);
            tessellator.addTexVertex(x, 0.0D, -thickness, u, vBottom);
            tessellator.addTexVertex(x, 0.0D, 0.0D, u, vBottom);
            tessellator.addTexVertex(x, 1.0D, 0.0D, u, vTop);
            tessellator.addTexVertex(x, 1.0D, -thickness, u, vTop);
        }
        tessellator.draw();
        tessellator.beginQuads();
        tessellator.setNormal(1.0F, 0.0F, 0.0F);
        for (int i = 0; i < width; ++i) {
            // Right-facing strips sit at each column's right edge, (i + 1) / width, which is x 1
            // for the last column, and use the same centre u as their left-facing pair.
            double x = (double) (i + 1) / width;
            float u = uLeft + (uRight - uLeft) * ((i + 0.5F) / width);
            tessellator.addTexVertex(x, 1.0D, -thickness, u, vTop);
            tessellator.addTexVertex(x, 1.0D, 0.0D, u, vTop);
            tessellator.addTexVertex(x, 0.0D, 0.0D, u, vBottom);
            tessellator.addTexVertex(x, 0.0D, -thickness, u, vBottom);
        }
        tessellator.draw();
        tessellator.beginQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        // Rows work the same way along y, with v interpolated from vBottom toward vTop; up-facing
        // strips sit at each row's top edge, (i + 1) / height.
        for (int i = 0; i < height; ++i) {
            double y = (double) (i + 1) / height;
            float v = vBottom + (vTop - vBottom) * ((i + 0.5F) / height);
            tessellator.addTexVertex(0.0D, y, 0.0D, uLeft, v);
            tessellator.addTexVertex(1.0D, y, 0.0D, uRight, v);
            tessellator.addTexVertex(1.0D, y, -thickness, uRight, v);
            tessellator.addTexVertex(0.0D, y, -thickness, uLeft, v);
        }
        tessellator.draw();
        tessellator.beginQuads();
        tessellator.setNormal(0.0F, -1.0F, 0.0F);
        for (int i = 0; i < height; ++i) {
            // Down-facing strips sit at each row's bottom edge, i / height. A width or height of 0
            // leaves the matching loops empty, so no division by zero is evaluated.
            double y = (double) i / height;
            float v = vBottom + (vTop - vBottom) * ((i + 0.5F) / height);
            tessellator.addTexVertex(1.0D, y, 0.0D, uRight, v);
            tessellator.addTexVertex(0.0D, y, 0.0D, uLeft, v);
            tessellator.addTexVertex(0.0D, y, -thickness, uLeft, v);
            tessellator.addTexVertex(1.0D, y, -thickness, uRight, v);
        }
        tessellator.draw();
    }
}
