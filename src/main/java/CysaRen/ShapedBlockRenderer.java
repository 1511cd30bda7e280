/*
 * Draws a small model for one block position: a stone brick plate against one side of the block,
 * two textured boxes that form an arm posed by metadata, and, when one pose bit is set, a thin
 * grey bar. renderBlock refreshes the block's bounds and copies them into the renderer before
 * handing off to renderShape. renderShape reads the facing and pose bits plus the solidity of the
 * block below. The plate goes through renderStandardBlock, while the boxes and bar are raw quads
 * sent to the shared Tessellator, each box built from eight local corners that are rotated for
 * pose and facing, then moved into world space. The renderer's override icon picks the texture for
 * every step.
 */
package CysaRen;

import render.Tessellator;

public class ShapedBlockRenderer extends BlockRendererBase
{

    /**
     * updateBounds must run before setBoundsFromState so the copied bounds match the block at pos;
     * the result is renderShape's, which is always true.
     */
    @Override
    public boolean renderBlock(BlockState block, BlockPos pos)
    {
        block.updateBounds(this.blockAccess, pos);
        setBoundsFromState(block);
        return renderShape(block, pos);
    }

    public boolean renderShape(BlockState block, BlockPos pos)
    {
        // When Config.debugMode is nonzero, every loop below stops after its first pass, so only
        // corner 0 of each box is moved into world space and only each box's bottom face is
        // emitted.
        int tick = Config.debugMode;

        Tessellator tessellator = Tessellator.instance;
        // metadata: bits 0-1 hold the facing, bits 2 and 3 select the arm pose
        int meta = this.blockAccess.getMetadata(pos);
        Facing direction = Facing.fromMeta(meta & 3);
        // The box loops test bar_b before bar_a, so bit 8 wins when both bits are set; the bar
        // drawn at the end depends only on bar_a.
        boolean bar_a = (meta & 4) == 4;
        boolean bar_b = (meta & 8) == 8;
        // True when the block below is not solid; this raises the bar.
        boolean chiseledTop = !World.isSolidAt(this.blockAccess, pos.stepDown());

        // An override icon already present on entry means the textures below are never swapped and
        // enable() is skipped.
        boolean isInventory = hasOverrideIcon();
        if(!isInventory)
        {
            setOverrideIcon(Blocks.stoneBrick.getIcon(Facing.UP));
        }
        // The plate spans y 0.05 to 0.55 (0.3 ± 0.25), is 0.25 wide centred on the side and 0.125
        // deep against the face chosen by facing; NORTH gives x 0.375..0.625, z 0.875..1.0.
        float height = 0.3F;
        float minHeight = height - 0.25F;
        float maxHeight = height + 0.25F;
        if(direction == Facing.NORTH)
        {
            setRenderBounds(0.5F - 0.125F, minHeight, 1.0F - 0.125F, 0.5F + 0.125F, maxHeight, 1.0D);
        }
        if(direction == Facing.SOUTH)
        {
            setRenderBounds(0.5F - 0.125F, minHeight, 0.0D, 0.5F + 0.125F, maxHeight, 0.125F);
        }
        if(direction == Facing.EAST)
        {
            setRenderBounds(1.0F - 0.125F, minHeight, 0.5F - 0.125F, 1.0D, maxHeight, 0.5F + 0.125F);
        }
        if(direction == Facing.WEST)
        {
            setRenderBounds(0.0D, minHeight, 0.5F - 0.125F, 0.125F, maxHeight, 0.5F + 0.125F);
        }
        renderStandardBlock(block, pos);
        if(!isInventory)
        {
            setOverrideIcon(Blocks.sandstone.getIcon(Facing.UP));
        }
        // This light value and white colour apply to every vertex of both boxes; the bar later
        // switches the colour to 0.75 grey.
        tessellator.setTextureSlot(this.getPackedLight(pos));
        tessellator.setColor(1.0F, 1.0F, 1.0F);
        ScreenMetrics icon = this.overrideIcon;
        double U0 = icon.getMinU();
        double V0 = icon.getMinV();
        double U1 = icon.getMaxU();
        double V1 = icon.getMaxV();
        // Corners 0-3 are the bottom square at y 0 and 4-7 the top square at ypos, wound the same
        // way, so each face can use a fixed index quadruple. The first box has half-width 12/256 =
        // 0.046875, so it is 3/32 across and 5/16 tall.
        Vec3 boxBGC[] = new Vec3[8];
        float boxBGC_radius = 12F / 256F;
        float boxBGC_ypos = 5F / 16F;
        boxBGC[0] = Vec3.create(-boxBGC_radius, 0.0F, -boxBGC_radius);
        boxBGC[1] = Vec3.create(boxBGC_radius, 0.0F, -boxBGC_radius);
        boxBGC[2] = Vec3.create(boxBGC_radius, 0.0F, boxBGC_radius);
        boxBGC[3] = Vec3.create(-boxBGC_radius, 0.0F, boxBGC_radius);
        boxBGC[4] = Vec3.create(-boxBGC_radius, boxBGC_ypos, -boxBGC_radius);
        boxBGC[5] = Vec3.create(boxBGC_radius, boxBGC_ypos, -boxBGC_radius);
        boxBGC[6] = Vec3.create(boxBGC_radius, boxBGC_ypos, boxBGC_radius);
        boxBGC[7] = Vec3.create(-boxBGC_radius, boxBGC_ypos, boxBGC_radius);
        // Pixel bounds passed to getInterpolatedU and getInterpolatedV: u 7..9, v 9..16, and the last entry
        // is the v height of the end faces.
        int boxCPT[] = {
            7, 9, 9, 16, 2
        };
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        // Each corner is pushed 1/16 along z, tilted about X by pose and lifted, turned a further
        // π/2 about X, turned about Y by facing, then moved so the local origin sits at the block
        // centre raised 5/16. Rotations don't commute, so this order fixes the final shape.
        for(int v = 0; v < 8; v++)
        {
            boxBGC[v] = boxBGC[v].translate(0.0D, 0.0D, 1.0F / 16F);
            // bar_b tilts 0.5235988 rad (30°) and lifts 7/16, bar_a tilts 0.08726647 rad (5°) and
            // lifts 7/16, and otherwise the tilt is -0.69813174 rad (-40°) with a 6/16 lift.
            if(bar_b)
            {
                boxBGC[v] = boxBGC[v].rotateX(0.5235988F);
                boxBGC[v] = boxBGC[v].shift(0.0D, 7F / 16F, 0.0D);
            } else
            if(bar_a)
            {
                boxBGC[v] = boxBGC[v].rotateX(0.08726647F);
                boxBGC[v] = boxBGC[v].shift(0.0D, 7F / 16F, 0.0D);
            } else
            {
                boxBGC[v] = boxBGC[v].rotateX(-0.69813174F);
                boxBGC[v] = boxBGC[v].shift(0.0D, 6F / 16F, 0.0D);
            }
            boxBGC[v] = boxBGC[v].rotateX(1.5707964F);
            // A rotation of 0 leaves NORTH corners unchanged; SOUTH turns π and EAST and WEST turn
            // ±π/2 about Y.
            if(direction == Facing.NORTH)
            {
                boxBGC[v] = boxBGC[v].rotateY(0.0F);
            }
            if(direction == Facing.SOUTH)
            {
                boxBGC[v] = boxBGC[v].rotateY(3.1415927F);
            }
            if(direction == Facing.EAST)
            {
                boxBGC[v] = boxBGC[v].rotateY(1.5707964F);
            }
            if(direction == Facing.WEST)
            {
                boxBGC[v] = boxBGC[v].rotateY(-1.5707964F);
            }
            boxBGC[v] = boxBGC[v].translate(x + 0.5D, y + 5F / 16F, z + 0.5D);
            if(tick != 0)
            {
            	break;
            }
        }

        Vec3 tV1 = null;
        Vec3 tV2 = null;
        Vec3 tV3 = null;
        Vec3 tV4 = null;
        int C_0 = boxCPT[0];
        int C_1 = boxCPT[1];
        int C_2 = boxCPT[2];
        int C_3 = boxCPT[3];
        // Faces run c 0 bottom, 1 top, 2-5 sides. UVs are only set at c 0 and c 2, so the top
        // reuses the end square (u 7..9, v 9..11) and faces 3-5 reuse the side strip (u 7..9, v
        // 9..16).
        for(int c = 0; c < 6; c++)
        {
            if(c == 0)
            {
                tV1 = boxBGC[0];
                tV2 = boxBGC[1];
                tV3 = boxBGC[2];
                tV4 = boxBGC[3];
                U0 = icon.getInterpolatedU(C_0);
                V0 = icon.getInterpolatedV(C_2);
                U1 = icon.getInterpolatedU(C_1);
                V1 = icon.getInterpolatedV(C_2 + boxCPT[4]);
            }
            if(c == 1)
            {
                tV1 = boxBGC[7];
                tV2 = boxBGC[6];
                tV3 = boxBGC[5];
                tV4 = boxBGC[4];
            }
            if(c == 2)
            {
                tV1 = boxBGC[1];
                tV2 = boxBGC[0];
                tV3 = boxBGC[4];
                tV4 = boxBGC[5];
                U0 = icon.getInterpolatedU(C_0);
                V0 = icon.getInterpolatedV(C_2);
                U1 = icon.getInterpolatedU(C_1);
                V1 = icon.getInterpolatedV(C_3);
            }
            if(c == 3)
            {
                tV1 = boxBGC[2];
                tV2 = boxBGC[1];
                tV3 = boxBGC[5];
                tV4 = boxBGC[6];
            }
            if(c == 4)
            {
                tV1 = boxBGC[3];
                tV2 = boxBGC[2];
                tV3 = boxBGC[6];
                tV4 = boxBGC[7];
            }
            if(c == 5)
            {
                tV1 = boxBGC[0];
                tV2 = boxBGC[3];
                tV3 = boxBGC[7];
                tV4 = boxBGC[4];
            }
            // Each face is one quad whose four vertices take texture corners (U0,V1), (U1,V1),
            // (U1,V0), (U0,V0) in the winding of the chosen corners.
            tessellator.addTexVertex(tV1.x, tV1.y, tV1.z, U0, V1);
            tessellator.addTexVertex(tV2.x, tV2.y, tV2.z, U1, V1);
            tessellator.addTexVertex(tV3.x, tV3.y, tV3.z, U1, V0);
            tessellator.addTexVertex(tV4.x, tV4.y, tV4.z, U0, V0);
            if(tick != 0)
            {
            	break;
            }
        }

        // The second box overwrites all eight corners of the same array; its half-width 12/128 =
        // 0.09375 makes it 3/16 across, and its height is 1/32.
        float box_radius = 12F / 128F;
        float box_ypos = 0.015625F * 2F;
        boxBGC[0] = Vec3.create(-box_radius, 0.0F, -box_radius);
        boxBGC[1] = Vec3.create(box_radius, 0.0F, -box_radius);
        boxBGC[2] = Vec3.create(box_radius, 0.0F, box_radius);
        boxBGC[3] = Vec3.create(-box_radius, 0.0F, box_radius);
        boxBGC[4] = Vec3.create(-box_radius, box_ypos, -box_radius);
        boxBGC[5] = Vec3.create(box_radius, box_ypos, -box_radius);
        boxBGC[6] = Vec3.create(box_radius, box_ypos, box_radius);
        boxBGC[7] = Vec3.create(-box_radius, box_ypos, box_radius);
        // This box follows the same order without the extra π/2 turn about X, after a 7/32 push
        // along z. bar_b offsets by (0, 3/32, 0.1625) with no tilt, and bar_a offsets by (0, 1/64,
        // -11/64) then tilts 0.17453294 rad (10°). Otherwise the box only tilts 0.87266463 rad
        // (50°).
        for(int v = 0; v < 8; v++)
        {
            boxBGC[v] = boxBGC[v].translate(0.0D, 0.0D, 7F / 32F);
            if(bar_b)
            {
                boxBGC[v] = boxBGC[v].shift(0.0D, 3F / 32F, 0.1625D);
                boxBGC[v] = boxBGC[v].rotateX(0.0F);
            } else
            if(bar_a)
            {
                boxBGC[v] = boxBGC[v].translate(0.0D, 1F / 64F, -11F / 64F);
                boxBGC[v] = boxBGC[v].rotateX(0.17453294F);
            } else
            {
                boxBGC[v] = boxBGC[v].rotateX(0.87266463F);
            }
            if(direction == Facing.NORTH)
            {
                boxBGC[v] = boxBGC[v].rotateY(0.0F);
            }
            if(direction == Facing.SOUTH)
            {
                boxBGC[v] = boxBGC[v].rotateY(3.1415927F);
            }
            if(direction == Facing.EAST)
            {
                boxBGC[v] = boxBGC[v].rotateY(1.5707964F);
            }
            if(direction == Facing.WEST)
            {
                boxBGC[v] = boxBGC[v].rotateY(-1.5707964F);
            }
            boxBGC[v] = boxBGC[v].translate(x + 0.5D, y + 5F / 16F, z + 0.5D);
            if(tick != 0)
            {
            	break;
            }
        }

        // The second box's texture gives end faces u 5..11, v 3..9 (C_3 = 3 + 6) and sides u
        // 5..11, v 3..5.
        C_0 = 5;
        C_1 = 11;
        C_2 = 3;
        C_3 = C_2 + 6;
        for(int c = 0; c < 6; c++)
        {
            if(c == 0)
            {
                tV1 = boxBGC[0];
                tV2 = boxBGC[1];
                tV3 = boxBGC[2];
                tV4 = boxBGC[3];
                U0 = icon.getInterpolatedU(C_0);
                V0 = icon.getInterpolatedV(C_2);
                U1 = icon.getInterpolatedU(C_1);
                V1 = icon.getInterpolatedV(C_3);
            }
            if(c == 1)
            {
                tV1 = boxBGC[7];
                tV2 = boxBGC[6];
                tV3 = boxBGC[5];
                tV4 = boxBGC[4];
            }
            if(c == 2)
            {
                tV1 = boxBGC[1];
                tV2 = boxBGC[0];
                tV3 = boxBGC[4];
                tV4 = boxBGC[5];
                U0 = icon.getInterpolatedU(C_0);
                V0 = icon.getInterpolatedV(C_2);
                U1 = icon.getInterpolatedU(C_1);
                V1 = icon.getInterpolatedV(C_2 + 2);
            }
            if(c == 3)
            {
                tV1 = boxBGC[2];
                tV2 = boxBGC[1];
                tV3 = boxBGC[5];
                tV4 = boxBGC[6];
            }
            if(c == 4)
            {
                tV1 = boxBGC[3];
                tV2 = boxBGC[2];
                tV3 = boxBGC[6];
                tV4 = boxBGC[7];
            }
            if(c == 5)
            {
                tV1 = boxBGC[0];
                tV2 = boxBGC[3];
                tV3 = boxBGC[7];
                tV4 = boxBGC[4];
            }
            tessellator.addTexVertex(tV1.x, tV1.y, tV1.z, U0, V1);
            tessellator.addTexVertex(tV2.x, tV2.y, tV2.z, U1, V1);
            tessellator.addTexVertex(tV3.x, tV3.y, tV3.z, U1, V0);
            tessellator.addTexVertex(tV4.x, tV4.y, tV4.z, U0, V0);
            if(tick != 0)
            {
            	break;
            }
        }

        // The bar is drawn only for the bar_a pose, after both boxes, with a 0.75 grey colour.
        if(bar_a)
        {
        	if(!isInventory)
        	{
	            setOverrideIcon(Blocks.ironBars.getIcon(Facing.UP));
        	}
            ScreenMetrics biconIn = this.overrideIcon;
            // This is corner 0 of the second box after its transform, so it must be read after
            // that loop; the sloped bar segment rises to this height at the block centre.
            double boxTopY1 = boxBGC[0].y;
            // The bar strip is 1/32 wide and centred on 0.5, so sy = 0.484375 and sz = 0.515625;
            // its texture uses full u and v 2..4.
            float sx = 0.03125F;
            float sy = 0.5F - sx / 2.0F;
            float sz = sy + sx;
            
            double innU0 = biconIn.getMinU();
            double innV0 = biconIn.getInterpolatedV(2D);
            double innU1 = biconIn.getMaxU();
            double innV1 = biconIn.getInterpolatedV(4D);
            // the bar sits higher when the block below is not solid
            double hSf = !chiseledTop ? 1.5F / 16F : 3.5F / 16F;
            tessellator.setColor(0.75F, 0.75F, 0.75F);
            // Each facing emits two quads: a flat one at height hSf from the block edge to 0.25
            // inward, and a sloped one from there up to boxTopY1 at the centre. For NORTH the flat
            // part covers z 0..0.25 and the slope z 0.25..0.5.
            if(direction == Facing.NORTH)
            {
                tessellator.addTexVertex(x + sy, y + hSf, z + 0.25D, innU0, innV0);
                tessellator.addTexVertex(x + sz, y + hSf, z + 0.25D, innU0, innV1);
                tessellator.addTexVertex(x + sz, y + hSf, z + 0.0D, innU1, innV1);
                tessellator.addTexVertex(x + sy, y + hSf, z + 0.0D, innU1, innV0);
                tessellator.addTexVertex(x + sy, boxTopY1, z + 0.5D, innU0, innV0);
                tessellator.addTexVertex(x + sz, boxTopY1, z + 0.5D, innU0, innV1);
                tessellator.addTexVertex(x + sz, y + hSf, z + 0.25D, innU1, innV1);
                tessellator.addTexVertex(x + sy, y + hSf, z + 0.25D, innU1, innV0);
            } else
            if(direction == Facing.SOUTH)
            {
                // For SOUTH the slope covers z 0.75 down to 0.5 and the flat part z 1.0..0.75.
                tessellator.addTexVertex(x + sy, y + hSf, z + 0.75D, innU0, innV0);
                tessellator.addTexVertex(x + sz, y + hSf, z + 0.75D, innU0, innV1);
                tessellator.addTexVertex(x + sz, boxTopY1, z + 0.5D, innU1, innV1);
                tessellator.addTexVertex(x + sy, boxTopY1, z + 0.5D, innU1, innV0);
                tessellator.addTexVertex(x + sy, y + hSf, z + 1.0D, innU0, innV0);
                tessellator.addTexVertex(x + sz, y + hSf, z + 1.0D, innU0, innV1);
                tessellator.addTexVertex(x + sz, y + hSf, z + 0.75D, innU1, innV1);
                tessellator.addTexVertex(x + sy, y + hSf, z + 0.75D, innU1, innV0);
            } else
            if(direction == Facing.EAST)
            {
                // For EAST the flat part covers x 0..0.25 and the slope x 0.25..0.5.
                tessellator.addTexVertex(x + 0.0D, y + hSf, z + sz, innU0, innV1);
                tessellator.addTexVertex(x + 0.25D, y + hSf, z + sz, innU1, innV1);
                tessellator.addTexVertex(x + 0.25D, y + hSf, z + sy, innU1, innV0);
                tessellator.addTexVertex(x + 0.0D, y + hSf, z + sy, innU0, innV0);
                tessellator.addTexVertex(x + 0.25D, y + hSf, z + sz, innU0, innV1);
                tessellator.addTexVertex(x + 0.5D, boxTopY1, z + sz, innU1, innV1);
                tessellator.addTexVertex(x + 0.5D, boxTopY1, z + sy, innU1, innV0);
                tessellator.addTexVertex(x + 0.25D, y + hSf, z + sy, innU0, innV0);
            } else
            {
                // This last branch serves WEST and any facing not matched above, with the slope
                // over x 0.5..0.75 and the flat part over x 0.75..1.0.
                tessellator.addTexVertex(x + 0.5D, boxTopY1, z + sz, innU0, innV1);
                tessellator.addTexVertex(x + 0.75D, y + hSf, z + sz, innU1, innV1);
                tessellator.addTexVertex(x + 0.75D, y + hSf, z + sy, innU1, innV0);
                tessellator.addTexVertex(x + 0.5D, boxTopY1, z + sy, innU0, innV0);
                tessellator.addTexVertex(x + 0.75D, y + hSf, z + sz, innU0, innV1);
                tessellator.addTexVertex(x + 1.0D, y + hSf, z + sz, innU1, innV1);
                tessellator.addTexVertex(x + 1.0D, y + hSf, z + sy, innU1, innV0);
                tessellator.addTexVertex(x + 0.75D, y + hSf, z + sy, innU0, innV0);
            }
        }
        // enable() runs only on the path where the icons were swapped, that is, when no override
        // was present on entry.
        if(!isInventory)
        {
            enable();
        }

        // renderShape has no other exit, so every call reports that something was drawn.
        return true;
    }

}
