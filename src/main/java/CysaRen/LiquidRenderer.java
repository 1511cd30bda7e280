/*
 * Builds the tessellated mesh of one liquid block: a sloped, textured top whose four corner
 * heights come from the liquid around each corner, a bottom face, and up to four sides cut to
 * those heights. renderBlock refreshes the block's bounds and hands off to renderLiquidFaces,
 * which reads visibility, tint and levels through blockAccess and pushes vertices to the shared
 * Tessellator.instance after setting its light slot and colour. getFlowAngle turns neighbour
 * levels into a direction that rotates the top texture, and cornerHeight averages weighted levels
 * into one corner height. Config.renderMode 0 runs every corner and side; any other value stops
 * those loops after their first pass.
 */
package CysaRen;

import render.Tessellator;

public class LiquidRenderer extends BlockRenderer {

    @Override
    public boolean renderBlock(BlockState block, BlockPos pos) {
        // updateBounds runs first so that setBoundsFromState reads bounds computed for this pos.
        block.updateBounds(this.blockAccess, pos);
        setBoundsFromState(block);
        return renderLiquidFaces((ContainerBlock) block, pos);
    }

    public boolean renderLiquidFaces(ContainerBlock block, BlockPos pos)
    {
        int renderMode = Config.renderMode;
        Tessellator tessellator = Tessellator.instance;
        // Packed 0xRRGGBB tint; each byte is scaled to 0..1, e.g. 0x3F76E4 gives f = 63/255 ≈
        // 0.247 for the top byte.
        int i = block.getColorMultiplier(this.blockAccess, pos);
        float f = (float)((i >> 16) & 0xff) / 255F;
        float f1 = (float)((i >> 8) & 0xff) / 255F;
        float f2 = (float)(i & 0xff) / 255F;
        // Visibility of the top, bottom and four sides; when all six are false nothing is emitted
        // and false is returned.
        boolean top_is_water = block.shouldSideBeRendered(this.blockAccess, pos.stepUp(), Facing.DY);
        boolean flag1 = block.shouldSideBeRendered(this.blockAccess, pos.stepDown(), Facing.DYPZ);
        boolean[] face_side_visible = new boolean[4];
        face_side_visible[0] = block.shouldSideBeRendered(this.blockAccess, pos.stepNorth(), Facing.DYNZ);
        face_side_visible[1] = block.shouldSideBeRendered(this.blockAccess, pos.stepSouth(), Facing.DYZ);
        face_side_visible[2] = block.shouldSideBeRendered(this.blockAccess, pos.stepWest(), Facing.DYNYPZ);
        face_side_visible[3] = block.shouldSideBeRendered(this.blockAccess, pos.stepEast(), Facing.DYNYNZ);
        if(!top_is_water && !flag1 && !face_side_visible[0] && !face_side_visible[1] && !face_side_visible[2] && !face_side_visible[3])
        {
            return false;
        }
        // flag2 turns true once any face is emitted and is the return value; f3..f6 are brightness
        // factors for the bottom (0.5), top (1.0), z-offset sides (0.8) and x-offset sides (0.6).
        boolean flag2 = false;
        float f3 = 0.5F;
        float f4 = 1.0F;
        float f5 = 0.8F;
        float f6 = 0.6F;
        // d and d1 are written back to minY and maxY on return.
        double d = 0.0D;
        double d1 = 1.0D;
        RenderStateBuilder blockMaterial = block.getMaterial();
        int j = this.blockAccess.getMetadata(pos);
        // Corner heights in the order the vertices use them: d2 at (x, z), d3 at (x, z+1), d4 at
        // (x+1, z+1), d5 at (x+1, z).
        double d2 = cornerHeight(pos, blockMaterial);
        double d3 = cornerHeight(pos.stepSouth(), blockMaterial);
        double d4 = cornerHeight(pos.stepEast().stepSouth(), blockMaterial);
        double d5 = cornerHeight(pos.stepEast(), blockMaterial);
        double d6 = pos.getX();
        double d7 = pos.getY();
        double d8 = pos.getZ();
        // Inset that lowers the top and pushes the bottom and sides 0.001 inside the cell.
        double d9 = 0.001F;
        if(forceAllFaces || top_is_water)
        {
            flag2 = true;
            ScreenMetrics atlasTexture = this.getIcon(block, Facing.DY, j);
            float f33 = (float)this.getFlowAngle(pos, blockMaterial);
            // Any real angle is above -999, so only a flowing surface switches to the Facing.DYNZ
            // icon; -1000 keeps the Facing.DY one.
            if(f33 > -999F)
            {
                atlasTexture = this.getIcon(block, Facing.DYNZ, j);
            }
            d2 -= d9;
            d3 -= d9;
            d4 -= d9;
            d5 -= d9;
            double d44;
            double d46;
            double d47;
            double d49;
            double d51;
            double d52;
            double d54;
            double d56;
            uv:
            {
                // A still surface uses the full 0..16 texture square, but only renderMode 0 breaks
                // out here; in other modes the rotated coordinates below overwrite it using the
                // -1000 angle.
                if(f33 < -999F)
                {
                    d44 = atlasTexture.getInterpolatedU(0.0D);
                    d46 = atlasTexture.getInterpolatedV(0.0D);
                    d47 = d44;
                    d49 = atlasTexture.getInterpolatedV(16D);
                    d51 = atlasTexture.getInterpolatedU(16D);
                    d52 = d49;
                    d54 = d51;
                    d56 = d46;
                    if(renderMode == 0)
                    {
                        break uv;
                    }
                }
                // The four UV corners are a square rotated by the flow angle around texture centre
                // 8; e.g. angle 0 gives f34 = 0, f35 = 0.25, so the first corner is U = V = 8 - 4
                // = 4 and the square spans 4..12, half the texture.
                float f34 = MathHelper.sin(f33) * 0.25F;
                float f35 = MathHelper.cos(f33) * 0.25F;
                float f36 = 8F;
                d44 = atlasTexture.getInterpolatedU(8 + (-f35 - f34) * 16F);
                d46 = atlasTexture.getInterpolatedV(8 + (-f35 + f34) * 16F);
                d47 = atlasTexture.getInterpolatedU(8 + (-f35 + f34) * 16F);
                d49 = atlasTexture.getInterpolatedV(8 + (f35 + f34) * 16F);
                d51 = atlasTexture.getInterpolatedU(8 + (f35 + f34) * 16F);
                d52 = atlasTexture.getInterpolatedV(8 + (f35 - f34) * 16F);
                d54 = atlasTexture.getInterpolatedU(8 + (f35 - f34) * 16F);
                d56 = atlasTexture.getInterpolatedV(8 + (-f35 - f34) * 16F);
            }
            // The top is lit with the light of this cell.
            int lightColor = this.getPackedLight(pos);
            tessellator.setTextureSlot(lightColor);
            tessellator.setColor(f4 * f, f4 * f1, f4 * f2);
            // The quad goes in twice, the second time in order 0, 3, 2, 1, so it has both windings
            // and shows from above and below.
            tessellator.addTexVertex(d6 + 0.0D, d7 + d2, d8 + 0.0D, d44, d46);
            tessellator.addTexVertex(d6 + 0.0D, d7 + d3, d8 + 1.0D, d47, d49);
            tessellator.addTexVertex(d6 + 1.0D, d7 + d4, d8 + 1.0D, d51, d52);
            tessellator.addTexVertex(d6 + 1.0D, d7 + d5, d8 + 0.0D, d54, d56);
            tessellator.addTexVertex(d6 + 0.0D, d7 + d2, d8 + 0.0D, d44, d46);
            tessellator.addTexVertex(d6 + 1.0D, d7 + d5, d8 + 0.0D, d54, d56);
            tessellator.addTexVertex(d6 + 1.0D, d7 + d4, d8 + 1.0D, d51, d52);
            tessellator.addTexVertex(d6 + 0.0D, d7 + d3, d8 + 1.0D, d47, d49);
        }
        if(forceAllFaces || flag1)
        {
            // The bottom takes the light of the cell below, in flat 0.5 grey.
            int lightColor_1 = this.getPackedLight(pos.stepDown());
            tessellator.setTextureSlot(lightColor_1);
            tessellator.setColor(f3, f3, f3);
            renderFace(d6, d7 + d9, d8, getIcon(block, Facing.DYPZ), Facing.DYPZ);
            flag2 = true;
        }
        int k = 0;
        // With renderMode 0 the loop visits k = 0..3 and leaves through the k >= 4 break; any
        // other mode runs only k = 0.
        do
        {
            if(k >= 4)
            {
                break;
            }
            int l = 0;
            int j1 = 0;
            // k picks the neighbour offset: 0 → (0, 0, -1), 1 → (0, 0, +1), 2 → (-1, 0, 0), 3 →
            // (+1, 0, 0); the side is lit with that neighbour's light and uses icon index k + 2.
            if(k == 0)
            {
                j1--;
            }
            if(k == 1)
            {
                j1++;
            }
            if(k == 2)
            {
                l--;
            }
            if(k == 3)
            {
                l++;
            }
            BlockPos blockPos = pos.offset(l, 0, j1);
            ScreenMetrics textureAtlasSprite_1 = this.getIcon(block, Facing.fromIndex(k + 2), j);
            if(forceAllFaces || face_side_visible[k])
            {
                double d70;
                double d81;
                double d83;
                double d85;
                double d86;
                double d87;
                sides:
                {
                    // Each case picks the two top heights along that edge (d70 at (d83, d86), d81
                    // at (d85, d87)) and the edge endpoints inset by d9; outside renderMode 0
                    // nothing breaks out, so the final +x edge assignments always win.
                    if(k == 0)
                    {
                        d70 = d2;
                        d81 = d5;
                        d83 = d6;
                        d85 = d6 + 1.0D;
                        d86 = d8 + d9;
                        d87 = d8 + d9;
                        if(renderMode == 0)
                        {
                            break sides;
                        }
                    }
                    if(k == 1)
                    {
                        d70 = d4;
                        d81 = d3;
                        d83 = d6 + 1.0D;
                        d85 = d6;
                        d86 = (d8 + 1.0D) - d9;
                        d87 = (d8 + 1.0D) - d9;
                        if(renderMode == 0)
                        {
                            break sides;
                        }
                    }
                    if(k == 2)
                    {
                        d70 = d3;
                        d81 = d2;
                        d83 = d6 + d9;
                        d85 = d6 + d9;
                        d86 = d8 + 1.0D;
                        d87 = d8;
                        if(renderMode == 0)
                        {
                            break sides;
                        }
                    }
                    d70 = d5;
                    d81 = d4;
                    d83 = (d6 + 1.0D) - d9;
                    d85 = (d6 + 1.0D) - d9;
                    d86 = d8;
                    d87 = d8 + 1.0D;
                }
                flag2 = true;
                // U spans half the texture (0..8); V runs from (1 - height) * 8 down to 8, so a
                // full-height side maps 0..8 and height 0.5 maps 4..8.
                float f37 = textureAtlasSprite_1.getInterpolatedU(0.0D);
                float f38 = textureAtlasSprite_1.getInterpolatedU(8D);
                float f39 = textureAtlasSprite_1.getInterpolatedV((1.0D - d70) * 16D * 0.5D);
                float f40 = textureAtlasSprite_1.getInterpolatedV((1.0D - d81) * 16D * 0.5D);
                float f41 = textureAtlasSprite_1.getInterpolatedV(8D);
                int lightColor_2 = this.getPackedLight(blockPos);
                tessellator.setTextureSlot(lightColor_2);
                // Z-offset sides (k < 2) get 0.8, x-offset sides 0.6, multiplied into the tint.
                float f42 = f4 * (k < 2 ? f5 : f6);
                tessellator.setColor(f4 * f42 * f, f4 * f42 * f1, f4 * f42 * f2);
                // Same double winding as the top: corners top-left, top-right, bottom-right,
                // bottom-left, then reversed.
                tessellator.addTexVertex(d83, d7 + d70, d86, f37, f39);
                tessellator.addTexVertex(d85, d7 + d81, d87, f38, f40);
                tessellator.addTexVertex(d85, d7 + 0.0D, d87, f38, f41);
                tessellator.addTexVertex(d83, d7 + 0.0D, d86, f37, f41);
                tessellator.addTexVertex(d83, d7 + 0.0D, d86, f37, f41);
                tessellator.addTexVertex(d85, d7 + 0.0D, d87, f38, f41);
                tessellator.addTexVertex(d85, d7 + d81, d87, f38, f40);
                tessellator.addTexVertex(d83, d7 + d70, d86, f37, f39);
            }
            k++;
        } while(renderMode == 0);
        // Bounds are reset to the full 0..1 height before returning.
        minY = d;
        maxY = d1;
        return flag2;
    }

    /** The override icon if one is set, else the liquid's icon for side at level meta. */
    private ScreenMetrics getIcon(ContainerBlock block, Facing side, int meta)
    {
        return this.hasOverrideIcon() ? this.overrideIcon : block.getIcon(side, meta);
    }

    /**
     * The angle (radians) the surface of the liquid at pos flows toward, from the levels of its neighbours of the
     * same material: toward lower liquid and down over open edges. -1000 where it stands still.
     */
    private double getFlowAngle(BlockPos pos, RenderStateBuilder material)
    {
        int level = this.getFlowLevel(pos, material);
        double flowX = 0.0D;
        double flowZ = 0.0D;
        for(int side = 2; side < 6; side++)
        {
            Facing facing = Facing.fromIndex(side);
            BlockPos next = pos.offset(facing);
            int nextLevel = this.getFlowLevel(next, material);
            int drop;
            // No liquid of this material beside: skip cells that block movement, else look one
            // down; a level found there counts 8 more, e.g. level 2 beside a drop to level 0 gives
            // 0 - (2 - 8) = 6.
            if(nextLevel < 0)
            {
                if(this.blockAccess.getBlockState(next).getMaterial().blocksMovement())
                {
                    continue;
                }
                nextLevel = this.getFlowLevel(next.stepDown(), material);
                if(nextLevel < 0)
                {
                    continue;
                }
                drop = nextLevel - (level - 8);
            }
            else
            {
                // Level 2 next to level 5 gives drop 3.
                drop = nextLevel - level;
            }
            // Each drop pushes the flow vector along that side's offset, so opposite drops cancel.
            flowX += facing.getOffsetX() * drop;
            flowZ += facing.getOffsetZ() * drop;
        }
        if(flowX == 0.0D && flowZ == 0.0D)
        {
            return -1000.0D;
        }
        // A single side with offset (1, 0) and drop 3 gives flowX = 3, flowZ = 0, atan2 = 0 and an
        // angle of -π/2.
        return Math.atan2(flowZ, flowX) - Math.PI / 2.0D;
    }

    /** The level of the liquid of material at pos (0 for falling liquid), or -1 where there is none. */
    private int getFlowLevel(BlockPos pos, RenderStateBuilder material)
    {
        if(this.blockAccess.getBlockState(pos).getMaterial() != material)
        {
            return -1;
        }
        int meta = this.blockAccess.getMetadata(pos);
        return meta >= 8 ? 0 : meta;
    }

    /**
     * Height of the top corner at the low-x, low-z vertex of pos, shared by pos and its neighbours
     * at x-1, z-1 and both: 1 if liquid of material lies above any of them, else 1 minus a
     * weighted mean of ContainerBlock.getHeight over liquid cells, with non-relevant cells counted
     * as 1.
     */
    private float cornerHeight(BlockPos pos, RenderStateBuilder material)
    {
        int renderMode = Config.renderMode;
        int i = 0;
        float f = 0.0F;
        for(int j = 0; j < 4; j++)
        {
            // j = 0..3 gives offsets (0,0), (-1,0), (0,-1), (-1,-1) from its two low bits.
            BlockPos pos_1 = pos.offset(-(j & 1), 0, -(j >> 1 & 1));
            if(this.blockAccess.getBlockState(pos_1.stepUp()).getMaterial() == material)
            {
                return 1.0F;
            }
            RenderStateBuilder blockMaterial = this.blockAccess.getBlockState(pos_1).getMaterial();
            if(blockMaterial == material)
            {
                int k = this.blockAccess.getMetadata(pos_1);
                // Meta 0 or 8 and above adds ten extra copies, weight 11 in all, so these cells
                // dominate the mean.
                if(k >= 8 || k == 0)
                {
                    f += ContainerBlock.getHeight(k) * 10F;
                    i += 10;
                }
                f += ContainerBlock.getHeight(k);
                i++;
            }
            // In renderMode 0 this adds 1 only for other-material cells that are not relevant; in
            // other modes a liquid cell can add it too.
            if(blockMaterial != material || renderMode != 0)
            {
                if(!blockMaterial.isRelevant())
                {
                    f += 1.0F;
                    i++;
                }
            }
            // Outside renderMode 0 only the cell at pos itself is sampled.
            if(renderMode != 0)
            {
                break;
            }
        }

        // One liquid cell with meta 3 and three non-relevant cells give 1 - (getHeight(3) + 3) /
        // 4; if nothing adds weight, i is 0 and 0.0F / 0 is NaN.
        return 1.0F - f / i;
    }
}
