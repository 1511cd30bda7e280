package CysaRen;

/**
 * Draws wall blocks either as an inset slab or as a full cube, shading each face by the block's
 * facing.
 */
public class WallBlockRenderer extends BlockRendererBase {

    @Override
    public boolean renderBlock(BlockState meta, BlockPos pos) {
        meta.setContext(Block, pos);
        this.prepare(meta);
        // The cast requires meta to also be an ItemUser, otherwise a ClassCastException is thrown.
        return renderWall((ItemUser) meta, pos, false);
    }

    public void renderInventory(BlockState meta, BlockPos pos) {
        // inventoryMode is true only while this call renders.
        inventoryMode = true;
        renderWall((ItemUser) meta, pos, true);
        inventoryMode = false;
    }

    private boolean renderWall(ItemUser itemUser, BlockPos pos, boolean inventory) {
        int wallFlag = Config.wallFlag;
        int metadata = this.Block.getMetadata(pos);
        // Inventory rendering and metadata bit 8 render with inset bounds
        boolean withBounds = inventory || (metadata & 8) != 0;
        Facing facing = ItemUser.facingFor(metadata);
        float inset = 0.25F;
        if (withBounds) {
            if (facing != null) {
                // A nonzero wallFlag lets each case fall into the next, so the bounds end up as
                // case 6's and later shades overwrite earlier ones. A value outside 1–6 matches no
                // case, leaving the current bounds and full shades.
                switch (ItemTypeOrdinals.ordinals[facing.ordinal()]) {
                    case 1:
                        this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_A;
                        this.faceShades[Facing.UP.index()] = FaceShades.SHADE_A;
                        this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_A;
                        this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_A;
                        // With inset 0.25 this raises the bottom to y 0.25, leaving a 0.75-high
                        // box.
                        this.setBounds(0.0D, (double) inset, 0.0D, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 2:
                        this.setBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D - (double) inset, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 3:
                        this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_C;
                        this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_B;
                        this.setBounds(0.0D, 0.0D, (double) inset, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 4:
                        this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_B;
                        this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_C;
                        this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_A;
                        this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_A;
                        this.setBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D - (double) inset);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 5:
                        this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_C;
                        this.faceShades[Facing.UP.index()] = FaceShades.SHADE_B;
                        this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_B;
                        this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_C;
                        this.setBounds((double) inset, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
                        if (wallFlag == 0) {
                            break;
                        }
                    case 6:
                        this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_B;
                        this.faceShades[Facing.UP.index()] = FaceShades.SHADE_C;
                        this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_C;
                        this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_B;
                        this.setBounds(0.0D, 0.0D, 0.0D, 1.0D - (double) inset, 1.0D, 1.0D);
                }
            }

            // The item user gets the bounds as floats before drawing, since renderFaces draws with
            // them.
            itemUser.setRenderBounds((float) this.minX, (float) this.minY, (float) this.minZ, (float) this.maxX, (float) this.maxY, (float) this.maxZ);
            this.renderFaces(itemUser, pos);
            // Shades and bounds go back to full-cube defaults so the next block does not inherit
            // this block's inset or shading.
            this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_FULL;
            this.faceShades[Facing.UP.index()] = FaceShades.SHADE_FULL;
            this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_FULL;
            this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_FULL;
            this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_FULL;
            this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_FULL;
            this.setBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
            itemUser.setRenderBounds((float) this.minX, (float) this.minY, (float) this.minZ, (float) this.maxX, (float) this.maxY, (float) this.maxZ);
            // With wallFlag 0 the inset pass is the only one; otherwise a second, full-cube pass
            // follows.
            if (wallFlag == 0) {
                return true;
            }
        }

        if (facing != null) {
            // This pass changes shades only and keeps the full-cube bounds; case 2 changes
            // nothing.
            switch (ItemTypeOrdinals.ordinals[facing.ordinal()]) {
                case 1:
                    this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_A;
                    this.faceShades[Facing.UP.index()] = FaceShades.SHADE_A;
                    this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_A;
                    this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_A;
                    if (wallFlag == 0) {
                        break;
                    }
                case 2:
                    if (wallFlag == 0) {
                        break;
                    }
                case 3:
                    this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_C;
                    this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_B;
                    if (wallFlag == 0) {
                        break;
                    }
                case 4:
                    this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_B;
                    this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_C;
                    this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_A;
                    this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_A;
                    if (wallFlag == 0) {
                        break;
                    }
                case 5:
                    this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_C;
                    this.faceShades[Facing.UP.index()] = FaceShades.SHADE_B;
                    this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_B;
                    this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_C;
                    if (wallFlag == 0) {
                        break;
                    }
                case 6:
                    this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_B;
                    this.faceShades[Facing.UP.index()] = FaceShades.SHADE_C;
                    this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_C;
                    this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_B;
            }
        }

        this.renderFaces(itemUser, pos);
        // Shades are reset after every draw so state never leaks into the next render.
        this.faceShades[Facing.DOWN.index()] = FaceShades.SHADE_FULL;
        this.faceShades[Facing.UP.index()] = FaceShades.SHADE_FULL;
        this.faceShades[Facing.NORTH.index()] = FaceShades.SHADE_FULL;
        this.faceShades[Facing.SOUTH.index()] = FaceShades.SHADE_FULL;
        this.faceShades[Facing.WEST.index()] = FaceShades.SHADE_FULL;
        this.faceShades[Facing.EAST.index()] = FaceShades.SHADE_FULL;
        // Always reports that something was drawn.
        return true;
    }
}
