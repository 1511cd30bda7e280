/*
 * Renders a block as groups of four textured vertices pushed into the shared Tessellator:
 * renderBlock refreshes the block's bounds from the world and then hands off to renderFaces.
 * renderFaces takes two icons plus an optional override, and draws a tall set of slanted planes
 * when the block below has a solid top or connects. Depending on Config.renderDebug, it may go on
 * to draw leaning panels toward each connecting horizontal neighbour and low sloped panels toward
 * a connecting block above. Icon choice and horizontal mirroring vary with block coordinates, so
 * adjacent positions alternate textures.
 */
package CysaRen;

import render.Tessellator;

public class FenceRenderer extends BlockRendererBase
{
    @Override
    public boolean renderBlock(final BlockState state, final BlockPos coord) {
        // Bounds are refreshed from the world first, so setBoundsFromState copies the values for
        // this position.
        state.updateBounds(blockAccess, coord);
        this.setBoundsFromState(state);
        return this.renderFaces((TexturedBlockState)state, coord);
    }
    /**
     * Every return path yields true. Vertices are added in groups of four, each with a world
     * position and atlas UV, one panel per group.
     */
    public boolean renderFaces(final TexturedBlockState res, final BlockPos coord) {
        final int renderDebug = Config.renderDebug;
        final Tessellator tessellator = Tessellator.instance;
        final ScreenMetrics texture = res.getIcon(0);
        final ScreenMetrics texture2 = res.getIcon(1);
        // texture3 is the override icon when one is set, else icon 0. Its UVs seed uMin..vMax,
        // which the side panels later reuse unless the crossed planes ran (switching them to icon
        // 0) or the parity test switches them to icon 1.
        final ScreenMetrics texture3 = hasOverrideIcon() ? overrideIcon : texture;
        tessellator.setColor(1.0f, 1.0f, 1.0f);
        // Brightness is sampled once, for this block's own position.
        tessellator.setTextureSlot(res.getBrightness(blockAccess, coord));
        double uMin = texture3.getMinU();
        double vMin = texture3.getMinV();
        double uMax = texture3.getMaxU();
        double vMax = texture3.getMaxV();
        // dy is the height of the tall panels: 1.4 blocks, so they reach 0.4 above the block's
        // top.
        final float dy = 1.4f;
        final int x = coord.getX();
        int y = coord.getY();
        final int z = coord.getZ();
        // Crossed post, drawn when the neighbouring block is solid or connects
        crossedPost: {
            try {
                // Skipped unless the block below has a solid top or connects. For example, with a
                // non-connecting block below that has no solid top, the break jumps straight to
                // the coordinate-based texture selection.
                if (!World.doesBlockHaveSolidTopSurface(blockAccess, coord.stepDown()) && !res.connectsTo(blockAccess, coord.stepDown())) {
                    break crossedPost;
                }
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
            // First pair of planes: the tops sit at x+0.2 and x+0.8, and the bottoms cross over to
            // x+0.7 and x+0.3, each spanning the full z width. For example, at x=10 the first
            // plane runs from 10.2 at the top to 10.7 at the bottom.
            double xA = x + 0.5 + 0.2;
            double xB = x + 0.5 - 0.2;
            double zA = z + 0.5 + 0.2;
            double zB = z + 0.5 - 0.2;
            final double xC = x + 0.5 - 0.3;
            final double xD = x + 0.5 + 0.3;
            final double zC = z + 0.5 - 0.3;
            final double zD = z + 0.5 + 0.3;
            tessellator.addTexVertex(xC, y + dy, z + 1, uMax, vMin);
            tessellator.addTexVertex(xA, y + 0, z + 1, uMax, vMax);
            tessellator.addTexVertex(xA, y + 0, z + 0, uMin, vMax);
            tessellator.addTexVertex(xC, y + dy, z + 0, uMin, vMin);
            tessellator.addTexVertex(xD, y + dy, z + 0, uMax, vMin);
            tessellator.addTexVertex(xB, y + 0, z + 0, uMax, vMax);
            tessellator.addTexVertex(xB, y + 0, z + 1, uMin, vMax);
            tessellator.addTexVertex(xD, y + dy, z + 1, uMin, vMin);
            // The same crossing is repeated along z with icon 1: the tops sit at z+0.8 and z+0.2,
            // the bottoms at z+0.3 and z+0.7.
            double icMinU = texture2.getMinU();
            double icMinV = texture2.getMinV();
            double icMaxU = texture2.getMaxU();
            double icMaxV = texture2.getMaxV();
            tessellator.addTexVertex(x + 1, y + dy, zD, icMaxU, icMinV);
            tessellator.addTexVertex(x + 1, y + 0, zB, icMaxU, icMaxV);
            tessellator.addTexVertex(x + 0, y + 0, zB, icMinU, icMaxV);
            tessellator.addTexVertex(x + 0, y + dy, zD, icMinU, icMinV);
            tessellator.addTexVertex(x + 0, y + dy, zC, icMaxU, icMinV);
            tessellator.addTexVertex(x + 0, y + 0, zA, icMaxU, icMaxV);
            tessellator.addTexVertex(x + 1, y + 0, zA, icMinU, icMaxV);
            tessellator.addTexVertex(x + 1, y + dy, zC, icMinU, icMinV);
            // For the second, wider set, the bottoms move to the block edges (x and x+1) and the
            // tops are inset by 0.1, so these planes lean inward instead of crossing.
            xA = x + 0.5 - 0.5;
            xB = x + 0.5 + 0.5;
            zA = z + 0.5 - 0.5;
            zB = z + 0.5 + 0.5;
            final double xC2 = x + 0.5 - 0.4;
            final double xD2 = x + 0.5 + 0.4;
            final double zC2 = z + 0.5 - 0.4;
            final double zD2 = z + 0.5 + 0.4;
            tessellator.addTexVertex(xC2, y + dy, z + 0, icMinU, icMinV);
            tessellator.addTexVertex(xA, y + 0, z + 0, icMinU, icMaxV);
            tessellator.addTexVertex(xA, y + 0, z + 1, icMaxU, icMaxV);
            tessellator.addTexVertex(xC2, y + dy, z + 1, icMaxU, icMinV);
            tessellator.addTexVertex(xD2, y + dy, z + 1, icMinU, icMinV);
            tessellator.addTexVertex(xB, y + 0, z + 1, icMinU, icMaxV);
            tessellator.addTexVertex(xB, y + 0, z + 0, icMaxU, icMaxV);
            tessellator.addTexVertex(xD2, y + dy, z + 0, icMaxU, icMinV);
            // uMin..vMax switch to icon 0 for the last z-facing pair and keep those values for the
            // side panels if drawing continues.
            uMin = texture.getMinU();
            vMin = texture.getMinV();
            uMax = texture.getMaxU();
            vMax = texture.getMaxV();
            tessellator.addTexVertex(x + 0, y + dy, zD2, uMin, vMin);
            tessellator.addTexVertex(x + 0, y + 0, zB, uMin, vMax);
            tessellator.addTexVertex(x + 1, y + 0, zB, uMax, vMax);
            tessellator.addTexVertex(x + 1, y + dy, zD2, uMax, vMin);
            tessellator.addTexVertex(x + 1, y + dy, zC2, uMin, vMin);
            tessellator.addTexVertex(x + 1, y + 0, zA, uMin, vMax);
            tessellator.addTexVertex(x + 0, y + 0, zA, uMax, vMax);
            tessellator.addTexVertex(x + 0, y + dy, zC2, uMax, vMin);
            // With Config.renderDebug at zero the method stops after the crossed planes; any other
            // value continues into the side and top panels.
            if (renderDebug == 0) {
                return true;
            }
        }
        // Operator precedence makes this (x + y + z) & 1. An odd sum switches to icon 1; for
        // example, (3, 4, 0) sums to 7 and uses icon 1.
        if ((x + y + z & 0x1) == 0x1) {
            uMin = texture2.getMinU();
            vMin = texture2.getMinV();
            uMax = texture2.getMaxU();
            vMax = texture2.getMaxV();
        }
        // Integer halves, truncated toward zero, decide horizontal mirroring by swapping uMin and
        // uMax. For (3, 4, 0) the halves sum to 1 + 2 + 0 = 3, which is odd, so that block is
        // mirrored.
        if ((x / 2 + y / 2 + z / 2 & 0x1) == 0x1) {
            final double uT = uMax;
            uMax = uMin;
            uMin = uT;
        }
        // p is how far the top edge of each side panel leans in from the block edge, and q lifts
        // the whole panel by 1/16. For example, the west panel runs from x at y+0.0625 up to x+0.2
        // at y+1.4625.
        final float p = 0.2f;
        final float q = 0.0625f;
        try {
            // Each connecting side gets the same four vertices twice, in opposite order, giving
            // one panel per winding direction.
            if (res.connectsTo(blockAccess, coord.stepWest())) {
                tessellator.addTexVertex(x + p, y + dy + q, z + 1, uMax, vMin);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 1, uMax, vMax);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + p, y + dy + q, z + 0, uMin, vMin);
                tessellator.addTexVertex(x + p, y + dy + q, z + 0, uMin, vMin);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 1, uMax, vMax);
                tessellator.addTexVertex(x + p, y + dy + q, z + 1, uMax, vMin);
            }
        }
        catch (FormattedArgumentException ex2) {
            throw ex2;
        }
        try {
            if (res.connectsTo(blockAccess, coord.stepEast())) {
                tessellator.addTexVertex(x + 1 - p, y + dy + q, z + 0, uMin, vMin);
                tessellator.addTexVertex(x + 1 - 0, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + 1 - 0, y + 0 + q, z + 1, uMax, vMax);
                tessellator.addTexVertex(x + 1 - p, y + dy + q, z + 1, uMax, vMin);
                tessellator.addTexVertex(x + 1 - p, y + dy + q, z + 1, uMax, vMin);
                tessellator.addTexVertex(x + 1 - 0, y + 0 + q, z + 1, uMax, vMax);
                tessellator.addTexVertex(x + 1 - 0, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + 1 - p, y + dy + q, z + 0, uMin, vMin);
            }
        }
        catch (FormattedArgumentException ex3) {
            throw ex3;
        }
        try {
            if (res.connectsTo(blockAccess, coord.stepNorth())) {
                tessellator.addTexVertex(x + 0, y + dy + q, z + p, uMax, vMin);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 0, uMax, vMax);
                tessellator.addTexVertex(x + 1, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + 1, y + dy + q, z + p, uMin, vMin);
                tessellator.addTexVertex(x + 1, y + dy + q, z + p, uMin, vMin);
                tessellator.addTexVertex(x + 1, y + 0 + q, z + 0, uMin, vMax);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 0, uMax, vMax);
                tessellator.addTexVertex(x + 0, y + dy + q, z + p, uMax, vMin);
            }
        }
        catch (FormattedArgumentException ex4) {
            throw ex4;
        }
        try {
            if (res.connectsTo(blockAccess, coord.stepSouth())) {
                tessellator.addTexVertex(x + 1, y + dy + q, z + 1 - p, uMin, vMin);
                tessellator.addTexVertex(x + 1, y + 0 + q, z + 1 - 0, uMin, vMax);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 1 - 0, uMax, vMax);
                tessellator.addTexVertex(x + 0, y + dy + q, z + 1 - p, uMax, vMin);
                tessellator.addTexVertex(x + 0, y + dy + q, z + 1 - p, uMax, vMin);
                tessellator.addTexVertex(x + 0, y + 0 + q, z + 1 - 0, uMax, vMax);
                tessellator.addTexVertex(x + 1, y + 0 + q, z + 1 - 0, uMin, vMax);
                tessellator.addTexVertex(x + 1, y + dy + q, z + 1 - p, uMin, vMin);
            }
        }
        catch (FormattedArgumentException ex5) {
            throw ex5;
        }
        // For an upward connection, y is incremented so the following panels are placed relative
        // to the block above, and the parity test below uses the incremented y.
        if (res.connectsTo(blockAccess, coord.stepUp())) {
            double xA = x + 0.5 + 0.5;
            double xB = x + 0.5 - 0.5;
            double zA = z + 0.5 + 0.5;
            double zB = z + 0.5 - 0.5;
            // The 0.5 ± 0.5 form yields the block edges: xA and xD2 are x+1, xB and xC2 are x, and
            // likewise for z.
            double xC2 = x + 0.5 - 0.5;
            double xD2 = x + 0.5 + 0.5;
            double zC2 = z + 0.5 - 0.5;
            double zD2 = z + 0.5 + 0.5;
            double icMinU = texture.getMinU();
            double icMinV = texture.getMinV();
            double icMaxU = texture.getMaxU();
            double icMaxV = texture.getMaxV();
            y++;
            // dZ drops the low edge of each panel 0.2 below the raised y; for a block at y=64 the
            // panels slope between 64.8 and 65.
            final float dZ = -0.2f;
            // An even raised-coordinate sum draws a pair sloping along x (icon 0, then icon 1).
            // With renderDebug at zero the method returns there; otherwise it also draws the
            // z-sloping pair below. An odd sum draws only the z-sloping pair.
            if ((x + y + z & 0x1) == 0x0) {
                tessellator.addTexVertex(xC2, y + dZ, z + 0, icMaxU, icMinV);
                tessellator.addTexVertex(xA, y + 0, z + 0, icMaxU, icMaxV);
                tessellator.addTexVertex(xA, y + 0, z + 1, icMinU, icMaxV);
                tessellator.addTexVertex(xC2, y + dZ, z + 1, icMinU, icMinV);
                icMinU = texture2.getMinU();
                icMinV = texture2.getMinV();
                icMaxU = texture2.getMaxU();
                icMaxV = texture2.getMaxV();
                tessellator.addTexVertex(xD2, y + dZ, z + 1, icMaxU, icMinV);
                tessellator.addTexVertex(xB, y + 0, z + 1, icMaxU, icMaxV);
                tessellator.addTexVertex(xB, y + 0, z + 0, icMinU, icMaxV);
                tessellator.addTexVertex(xD2, y + dZ, z + 0, icMinU, icMinV);
                if (renderDebug == 0) {
                    return true;
                }
            }
            // On the odd path this panel uses icon 0 from above. After the even branch falls
            // through, icMin* still hold icon 1, so both z-sloping panels use icon 1.
            tessellator.addTexVertex(x + 0, y + dZ, zD2, icMaxU, icMinV);
            tessellator.addTexVertex(x + 0, y + 0, zB, icMaxU, icMaxV);
            tessellator.addTexVertex(x + 1, y + 0, zB, icMinU, icMaxV);
            tessellator.addTexVertex(x + 1, y + dZ, zD2, icMinU, icMinV);
            icMinU = texture2.getMinU();
            icMinV = texture2.getMinV();
            icMaxU = texture2.getMaxU();
            icMaxV = texture2.getMaxV();
            tessellator.addTexVertex(x + 1, y + dZ, zC2, icMaxU, icMinV);
            tessellator.addTexVertex(x + 1, y + 0, zA, icMaxU, icMaxV);
            tessellator.addTexVertex(x + 0, y + 0, zA, icMinU, icMaxV);
            tessellator.addTexVertex(x + 0, y + dZ, zC2, icMinU, icMinV);
        }
        return true;
    }
}
