/*
 * Draws a wall block through renderStandardBlock after setting per-face texture turns in the
 * shared faceRotations array and, for inset walls, narrowing the render bounds. renderBlock
 * prepares bounds from the block state and draws in the world, while renderInventory sets
 * forceAllFaces around the same path. Both call renderWall, which reads the inset bit and facing
 * from metadata, draws, then sets all six face turns back to NONE before returning.
 * Config.wallFlag decides whether switch cases fall through and whether an inset draw is followed
 * by a full-cube draw.
 */
package CysaRen;

/**
 * Draws wall blocks either as an inset slab or as a full cube, turning the texture of each face by the block's
 * facing.
 */
public class WallBlockRenderer extends BlockRendererBase {

    @Override
    public boolean renderBlock(BlockState meta, BlockPos pos) {
        // updateBounds runs before setBoundsFromState so that the renderer takes the state's
        // bounds as computed for this position.
        meta.updateBounds(this.blockAccess, pos);
        this.setBoundsFromState(meta);
        // The cast throws ClassCastException if the state is not an ItemUser. World rendering
        // passes inventory as false, so here only metadata bit 8 selects the inset draw.
        return renderWall((ItemUser) meta, pos, false);
    }

    public void renderInventory(BlockState meta, BlockPos pos) {
        // forceAllFaces is true only while this call renders.
        forceAllFaces = true;
        renderWall((ItemUser) meta, pos, true);
        forceAllFaces = false;
    }

    /**
     * Returns true on every path. With wallFlag 0, an inset block is drawn once with inset bounds
     * and the method returns early, while any other block is drawn once at the current bounds with
     * turned faces. With a nonzero wallFlag, an inset block is drawn inset and then drawn again by
     * the second pass at the reset full-cube bounds.
     */
    private boolean renderWall(ItemUser itemUser, BlockPos pos, boolean inventory) {
        int wallFlag = Config.wallFlag;
        int metadata = this.blockAccess.getMetadata(pos);
        // Inventory rendering and metadata bit 8 render with inset bounds
        boolean withBounds = inventory || (metadata & 8) != 0;
        // One metadata value supplies both the inset bit and the facing. A null facing skips both
        // switches, so the block is drawn with unturned faces and, if inset, with the bounds
        // already set.
        Facing facing = ItemUser.facingFor(metadata);
        // A quarter-block inset. For example, case 1 raises minY to 0.25, so the slab spans y 0.25
        // to 1.0, and case 2 lowers maxY to 0.75.
        float inset = 0.25F;
        if (withBounds) {
            if (facing != null) {
                // A nonzero wallFlag lets each case fall into the next, so the bounds end up as
                // case 6's and later face turns overwrite earlier ones. A value outside 1–6 matches no
                // case, leaving the current bounds and unturned faces.
                switch (facing.ordinal() + 1) {
                    case 1:
                        this.faceRotations[Facing.DOWN.index()] = FaceRotation.FLIPPED;
                        this.faceRotations[Facing.UP.index()] = FaceRotation.FLIPPED;
                        this.faceRotations[Facing.NORTH.index()] = FaceRotation.FLIPPED;
                        this.faceRotations[Facing.SOUTH.index()] = FaceRotation.FLIPPED;
                        this.setRenderBounds(0.0D, (double) inset, 0.0D, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 2:
                        this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D - (double) inset, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 3:
                        this.faceRotations[Facing.NORTH.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.faceRotations[Facing.SOUTH.index()] = FaceRotation.CLOCKWISE;
                        this.setRenderBounds(0.0D, 0.0D, (double) inset, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 4:
                        this.faceRotations[Facing.NORTH.index()] = FaceRotation.CLOCKWISE;
                        this.faceRotations[Facing.SOUTH.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.faceRotations[Facing.WEST.index()] = FaceRotation.FLIPPED;
                        this.faceRotations[Facing.EAST.index()] = FaceRotation.FLIPPED;
                        this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D - (double) inset);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 5:
                        this.faceRotations[Facing.DOWN.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.faceRotations[Facing.UP.index()] = FaceRotation.CLOCKWISE;
                        this.faceRotations[Facing.WEST.index()] = FaceRotation.CLOCKWISE;
                        this.faceRotations[Facing.EAST.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.setRenderBounds((double) inset, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 6:
                        this.faceRotations[Facing.DOWN.index()] = FaceRotation.CLOCKWISE;
                        this.faceRotations[Facing.UP.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.faceRotations[Facing.WEST.index()] = FaceRotation.COUNTER_CLOCKWISE;
                        this.faceRotations[Facing.EAST.index()] = FaceRotation.CLOCKWISE;
                        this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D - (double) inset, 1.0D, 1.0D);
                }
            }

            // The renderer's bounds are copied onto the block, narrowed to float, so the block
            // matches what is drawn. For example, case 3 with wallFlag 0 gives 0, 0, 0.25 to 1, 1,
            // 1.
            itemUser.setRenderBounds((float) this.minX, (float) this.minY, (float) this.minZ, (float) this.maxX, (float) this.maxY, (float) this.maxZ);
            this.renderStandardBlock(itemUser, pos);
            // Face turns and bounds go back to full-cube defaults so the next block does not inherit
            // this block's inset or turns.
            this.faceRotations[Facing.DOWN.index()] = FaceRotation.NONE;
            this.faceRotations[Facing.UP.index()] = FaceRotation.NONE;
            this.faceRotations[Facing.NORTH.index()] = FaceRotation.NONE;
            this.faceRotations[Facing.SOUTH.index()] = FaceRotation.NONE;
            this.faceRotations[Facing.WEST.index()] = FaceRotation.NONE;
            this.faceRotations[Facing.EAST.index()] = FaceRotation.NONE;
            this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
            // The block's own bounds are restored to the full cube as well, so they match the
            // renderer's reset bounds.
            itemUser.setRenderBounds((float) this.minX, (float) this.minY, (float) this.minZ, (float) this.maxX, (float) this.maxY, (float) this.maxZ);
            // With a nonzero wallFlag the method does not return here and goes on to draw the same
            // block again as a full cube.
            if (wallFlag == 0) {
                return true;
            }
        }

        if (facing != null) {
            // This pass changes face turns only and keeps the full-cube bounds; case 2 changes
            // nothing.
            switch (facing.ordinal() + 1) {
                // For example, a facing with ordinal 2 reaches case 3. With wallFlag 0 it turns
                // NORTH counter-clockwise and SOUTH clockwise and leaves the other four faces at
                // NONE.
                case 1:
                    this.faceRotations[Facing.DOWN.index()] = FaceRotation.FLIPPED;
                    this.faceRotations[Facing.UP.index()] = FaceRotation.FLIPPED;
                    this.faceRotations[Facing.NORTH.index()] = FaceRotation.FLIPPED;
                    this.faceRotations[Facing.SOUTH.index()] = FaceRotation.FLIPPED;
                    if (wallFlag == 0) {
                        break;
                    }
                case 2:
                    if (wallFlag == 0) {
                        break;
                    }
                case 3:
                    this.faceRotations[Facing.NORTH.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    this.faceRotations[Facing.SOUTH.index()] = FaceRotation.CLOCKWISE;
                    if (wallFlag == 0) {
                        break;
                    }
                case 4:
                    this.faceRotations[Facing.NORTH.index()] = FaceRotation.CLOCKWISE;
                    this.faceRotations[Facing.SOUTH.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    this.faceRotations[Facing.WEST.index()] = FaceRotation.FLIPPED;
                    this.faceRotations[Facing.EAST.index()] = FaceRotation.FLIPPED;
                    if (wallFlag == 0) {
                        break;
                    }
                case 5:
                    this.faceRotations[Facing.DOWN.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    this.faceRotations[Facing.UP.index()] = FaceRotation.CLOCKWISE;
                    this.faceRotations[Facing.WEST.index()] = FaceRotation.CLOCKWISE;
                    this.faceRotations[Facing.EAST.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    if (wallFlag == 0) {
                        break;
                    }
                case 6:
                    this.faceRotations[Facing.DOWN.index()] = FaceRotation.CLOCKWISE;
                    this.faceRotations[Facing.UP.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    this.faceRotations[Facing.WEST.index()] = FaceRotation.COUNTER_CLOCKWISE;
                    this.faceRotations[Facing.EAST.index()] = FaceRotation.CLOCKWISE;
            }
        }

        // Draws at whatever bounds are current: the full cube after the inset draw's reset, or the
        // bounds taken from the state in renderBlock when the inset bit is clear.
        this.renderStandardBlock(itemUser, pos);
        // Face turns are reset after every draw so state never leaks into the next render.
        this.faceRotations[Facing.DOWN.index()] = FaceRotation.NONE;
        this.faceRotations[Facing.UP.index()] = FaceRotation.NONE;
        this.faceRotations[Facing.NORTH.index()] = FaceRotation.NONE;
        this.faceRotations[Facing.SOUTH.index()] = FaceRotation.NONE;
        this.faceRotations[Facing.WEST.index()] = FaceRotation.NONE;
        this.faceRotations[Facing.EAST.index()] = FaceRotation.NONE;
        // The result is the same whether or not anything was turned or inset. renderInventory
        // discards it.
        return true;
    }
}
