/*
 * Draws a double-plant style block into the shared tessellator. renderBlock refreshes the block's
 * bounds, then hands off to renderBlockInWorld. That method sets brightness and tint color, shifts
 * the plant sideways by a hash of its x and z, and picks an icon from its metadata. Some blocks
 * are drawn only above a matching lower half, and some also get two extra tilted side quads.
 */
package CysaRen;

import render.Tessellator;

public class BlockRenderer extends BlockRendererBase {


    @Override
    public boolean renderBlock(BlockState iblockaccess, BlockPos pos) {
                // Bounds must be refreshed from this.blockAccess before they are applied. The cast
                // below throws ClassCastException for any state that is not a DoublePlantBlock.
                iblockaccess.updateBounds(this.blockAccess, pos);
                setBoundsFromState(iblockaccess);
        return renderBlockInWorld((DoublePlantBlock) iblockaccess, pos);
    }

    public boolean renderBlockInWorld(DoublePlantBlock world, BlockPos blockpos) {
        Tessellator tessellator = Tessellator.instance;
        tessellator.setTextureSlot(world.getBrightness(this.blockAccess,blockpos));
        int i = world.getColorMultiplier(this.blockAccess, blockpos);
        // Unpacks a 0xRRGGBB tint into 0..1 channels, e.g. 0xFF8000 gives 1.0, about 0.502 and
        // 0.0.
        float f = (float) (i >> 16 & 0xff) / 255F;
        float f1 = (float) (i >> 8 & 0xff) / 255F;
        float f2 = (float) (i & 0xff) / 255F;
        if (Config.grayscale) {
            // The 30/59/11 weights give a luminance gray. f4 and f5 use the original channels,
            // since the reassignment only happens afterwards.
            float f3 = (f * 30F + f1 * 59F + f2 * 11F) / 100F;
            float f4 = (f * 30F + f1 * 70F) / 100F;
            float f5 = (f * 30F + f2 * 70F) / 100F;
            f = f3;
            f1 = f4;
            f2 = f5;
        }
        tessellator.setColor(f, f1, f2);
        int j = blockpos.getX();
        int k = blockpos.getY();
        int l = blockpos.getZ();
        // The hash uses only x and z, so every block in one column gets the same offset.
        long l1 = j * 0x2fc20f ^ l * 0x6ebfff5L;
        l1 = l1 * l1 * 0x285b825L + l1 * 11L;
        // Bits 16..19 (and 24..27 for z) give a value from 0 to 15, mapped to -0.5..0.5 and scaled
        // by 0.3. A nibble of 15 gives +0.15, and 0 gives -0.15.
        double d = j + 0.3 * (double) ((float) (l1 >> 16 & 15L) / 15F - 0.5D);
        double d1 = k;
        double d2 = l + 0.3 * (double) ((float) (l1 >> 24 & 15L) / 15F - 0.5D);
        int i1 = blockAccess.getMetadata(blockpos);
        boolean flag = DoublePlantBlock.usesTint(i1);
        if (flag) {
            // The block below must be this very block object, compared by reference. Otherwise
            // nothing is drawn and false is returned.
            if (blockAccess.getBlockState(blockpos.stepDown()) != world)
                return false;
            int j1 = DoublePlantBlock.tintIndexOf(blockAccess.getMetadata(blockpos.stepDown()));
            // When SKIP_LOOPS is 0, the icon index comes from the lower block's metadata, not from
            // this block's own metadata.
            i1 = Config.SKIP_LOOPS == 0 ? j1 : DoublePlantBlock.tintIndexOf(i1);
        } else {
            i1 = DoublePlantBlock.tintIndexOf(i1);
        }
        ScreenMetrics renderMetrics = world.getIcon(flag, i1);
        drawFace(renderMetrics, d, d1, d2, 1.0F);
        // The extra side quads are drawn only for flagged blocks whose icon index is 0.
        if (flag && i1 == 0) {
            renderMetrics = world.sideIcons[0];
            // Cosine of the hash keeps the tilt angle within plus or minus 0.1 pi radians.
            double ax0 = Math.cos(l1 * 0.80000000000000004D)
                    * Math.PI * 0.10000000000000001D;
            double d3 = Math.cos(ax0);
            double d5 = Math.sin(ax0);
            double d7 = renderMetrics.getMinU();
            double d9 = renderMetrics.getMinV();
            double d11 = renderMetrics.getMaxU();
            double d13 = renderMetrics.getMaxV();
            double d14 = 0.29999999999999999D;
            double d15 = -0.050000000000000003D;
            // Each pair rotates a point about the block center 0.5, 0.5. The bottom edge sits at
            // 0.3 along the rotated axis and the top edge at -0.05, so the quad leans, with its
            // ends at plus and minus 0.5.
            double d16 = 0.5D + d14 * d3 - 0.5D * d5;
            double d17 = 0.5D + 0.5D * d3 + d14 * d5;
            double d18 = 0.5D + d14 * d3 + 0.5D * d5;
            double d19 = 0.5D + -0.5D * d3 + d14 * d5;
            double d20 = 0.5D + d15 * d3 + 0.5D * d5;
            double d21 = 0.5D + -0.5D * d3 + d15 * d5;
            double d22 = 0.5D + d15 * d3 - 0.5D * d5;
            double d23 = 0.5D + 0.5D * d3 + d15 * d5;
            tessellator.addTexVertex(d + d20, d1 + 1.0D, d2 + d21, d7, d13);
            tessellator.addTexVertex(d + d22, d1 + 1.0D, d2 + d23, d11, d13);
            tessellator.addTexVertex(d + d16, d1 + 0.0D, d2 + d17, d11, d9);
            tessellator.addTexVertex(d + d18, d1 + 0.0D, d2 + d19, d7, d9);
            // The second quad reuses the same four corners in reverse order, so it faces the other
            // way, and uses sideIcons[1].
            renderMetrics = world.sideIcons[1];
            d7 = renderMetrics.getMinU();
            d9 = renderMetrics.getMinV();
            d11 = renderMetrics.getMaxU();
            d13 = renderMetrics.getMaxV();
            tessellator.addTexVertex(d + d22, d1 + 1.0D, d2 + d23, d7, d13);
            tessellator.addTexVertex(d + d20, d1 + 1.0D, d2 + d21, d11, d13);
            tessellator.addTexVertex(d + d18, d1 + 0.0D, d2 + d19, d11, d9);
            tessellator.addTexVertex(d + d16, d1 + 0.0D, d2 + d17, d7, d9);
        }
        return true;
    }

}
