/*
 * Draws a post-shaped block: a quarter-thick plate flush against one side of the cell, plus a
 * square arm 0.25 wide built from four textured quads that stand out from the plate's centre by
 * half a block or a full block. The side comes from the facing stored in the block's metadata.
 * renderPostParts sets per-face texture rotations and render bounds, which are shared renderer
 * fields, draws the plate with renderStandardBlock and then the arm quads, and finally puts those
 * fields back to their defaults. renderBlock draws the full-length form, and renderWithFlag lets
 * the caller choose the length while forceAllFaces is set.
 */
package CysaRen;

import render.Tessellator;

public class PostRenderer extends BlockRenderer
{
    /**
     * Texture key passed to ItemUser.getIcon for every arm quad unless an override icon is set.
     */
    private static final String textureKey;

    static {
        // Each char is XORed with a key that cycles every five positions
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // an empty text has nothing to decode
        while (length > index)
        {
            chars[index] = ( char ) ( chars[index] ^ ( index % 5 == 0 ? 26
                                       : index % 5 == 1 ? 30
                                             : index % 5 == 2 ? 43
                                                   : index % 5 == 3 ? 61
                                                         : 44 ) );
            ++index;
        }

        textureKey = new String( chars ).intern();
    }

    @Override
    public boolean renderBlock( BlockState blockState, BlockPos pos )
    {
        // Bounds are updated from the world before they are copied into the renderer, so the copy
        // sees the current state.
        blockState.updateBounds( blockAccess, pos );
        setBoundsFromState( blockState );
        // The cast requires a RotatedBlockState; any other BlockState throws ClassCastException.
        return renderPostParts( ( RotatedBlockState ) blockState, pos, true );
    }

    /**
     * Adds one vertical quad between the edges (x0, z0) and (x1, z1), running from y0 to y1, for
     * the arms of the up- and down-facing posts.
     */
    private void addWestQuads( double x0, double x1, double y0, double y1, double z0, double z1, float shade, double uSpan )
    {
        ScreenMetrics icon = ItemUser.getIcon( textureKey );
        // An override icon, when present, replaces the looked-up texture for this quad.
        if( hasOverrideIcon() )
            icon = overrideIcon;
        Tessellator tessellator = Tessellator.instance;
        double minU = icon.getMinU();
        double minV = icon.getMinV();
        // U runs to uSpan and V always runs to 4.0, so the texture's length follows the arm's
        // length while its width stays fixed.
        double maxU = icon.getInterpolatedU( uSpan );
        double maxV = icon.getInterpolatedV( 4.0 );
        tessellator.setColor( shade, shade, shade );
        tessellator.addTexVertex( x0, y1, z0, maxU, minV );
        tessellator.addTexVertex( x0, y0, z0, minU, minV );
        tessellator.addTexVertex( x1, y0, z1, minU, maxV );
        tessellator.addTexVertex( x1, y1, z1, maxU, maxV );
    }

    /**
     * Adds one quad whose edges run along z from z0 to z1, with the cross-section going from (x0,
     * y0) to (x1, y1); it is used for the arms of the north- and south-facing posts.
     */
    private void addEastQuads( double x0, double x1, double y0, double y1, double z0, double z1, float shade, double uSpan )
    {
        ScreenMetrics icon = ItemUser.getIcon( textureKey );
        if( hasOverrideIcon() )
            icon = overrideIcon;
        Tessellator tessellator = Tessellator.instance;
        double minU = icon.getMinU();
        double minV = icon.getMinV();
        double maxU = icon.getInterpolatedU( uSpan );
        double maxV = icon.getInterpolatedV( 4.0 );
        tessellator.setColor( shade, shade, shade );
        tessellator.addTexVertex( x0, y0, z1, maxU, minV );
        tessellator.addTexVertex( x0, y0, z0, minU, minV );
        tessellator.addTexVertex( x1, y1, z0, minU, maxV );
        tessellator.addTexVertex( x1, y1, z1, maxU, maxV );
    }

    /**
     * Adds one quad whose edges run along x from x0 to x1, with the cross-section going from (y0,
     * z0) to (y1, z1); it is used for the arms of the west- and east-facing posts.
     */
    private void addNorthQuads( double x0, double x1, double y0, double y1, double z0, double z1, float shade, double uSpan )
    {
        ScreenMetrics icon = ItemUser.getIcon( textureKey );
        if( hasOverrideIcon() )
            icon = overrideIcon;
        Tessellator tessellator = Tessellator.instance;
        double minU = icon.getMinU();
        double minV = icon.getMinV();
        double maxU = icon.getInterpolatedU( uSpan );
        double maxV = icon.getInterpolatedV( 4.0 );
        tessellator.setColor( shade, shade, shade );
        tessellator.addTexVertex( x1, y0, z0, maxU, minV );
        tessellator.addTexVertex( x0, y0, z0, minU, minV );
        tessellator.addTexVertex( x0, y1, z1, minU, maxV );
        tessellator.addTexVertex( x1, y1, z1, maxU, maxV );
    }

    public void renderWithFlag( BlockState encoder, BlockPos pos, boolean fullLength )
    {
        // forceAllFaces is set only for the length of this call and is cleared afterwards, so
        // later renders use the normal face rules.
        forceAllFaces = true;
        renderPostParts( ( RotatedBlockState ) encoder, pos, fullLength );
        forceAllFaces = false;
    }

    public boolean renderPostParts( RotatedBlockState encoder, BlockPos pos, boolean fullLength )
    {
        int mode = Config.mode;
        // The facing may be null; the switch is then skipped, and only the reset below runs.
        Facing rotation = RotatedBlockState.getFacing( blockAccess.getMetadata( pos ) );
        float postW   = 0.25F;
        float armW    = 0.375F;
        float armEnd  = 0.625F;
        // The arm spans a full block or half a block; for example, a full-length down-facing
        // post's arm runs from y 0.25 up to 1.25, a quarter beyond the top of the cell.
        float armLen  = fullLength ? 1.0F : 0.5F;
        // The U span is 16 for a full-length arm and 8 for a half-length one, keeping it in step
        // with armLen.
        double texRt  = fullLength ? 16.0 : 8.0;
        double ox     = pos.getX();
        double oy     = pos.getY();
        double oz     = pos.getZ();

        if( rotation != null )
        {
            // A non-zero mode falls through into the following cases
            switch( rotation )
            {
                case DOWN:
                    faceRotations[Facing.NORTH.getIndex()] = FaceRotation.FLIPPED;
                    faceRotations[Facing.SOUTH.getIndex()] = FaceRotation.FLIPPED;
                    faceRotations[Facing.WEST.getIndex()] = FaceRotation.FLIPPED;
                    faceRotations[Facing.EAST.getIndex()] = FaceRotation.FLIPPED;
                    setRenderBounds( 0.0, 0.0, 0.0, 1.0, postW, 1.0 );
                    renderStandardBlock( encoder, pos );
                    // The two faces at z = 0.625 and z = 0.375 swap their x endpoints, which
                    // reverses their vertex order relative to each other; the side faces at fixed
                    // x get the darker shade 0.6.
                    addWestQuads( ox+armW, ox+armEnd, oy+postW, oy+postW+armLen, oz+armEnd, oz+armEnd, 0.8F, texRt );
                    addWestQuads( ox+armEnd, ox+armW, oy+postW, oy+postW+armLen, oz+armW, oz+armW, 0.8F, texRt );
                    addWestQuads( ox+armW, ox+armW, oy+postW, oy+postW+armLen, oz+armW, oz+armEnd, 0.6F, texRt );
                    addWestQuads( ox+armEnd, ox+armEnd, oy+postW, oy+postW+armLen, oz+armEnd, oz+armW, 0.6F, texRt );
                    if( mode == 0 )
                        break;
                case UP:
                    setRenderBounds( 0.0, 0.75, 0.0, 1.0, 1.0, 1.0 );
                    renderStandardBlock( encoder, pos );
                    // The arm ends at y 0.75, the underside of the top plate, and reaches down by
                    // armLen.
                    addWestQuads( ox+armW, ox+armEnd, oy-postW+1.0-armLen, oy-postW+1.0, oz+armEnd, oz+armEnd, 0.8F, texRt );
                    addWestQuads( ox+armEnd, ox+armW, oy-postW+1.0-armLen, oy-postW+1.0, oz+armW, oz+armW, 0.8F, texRt );
                    addWestQuads( ox+armW, ox+armW, oy-postW+1.0-armLen, oy-postW+1.0, oz+armW, oz+armEnd, 0.6F, texRt );
                    addWestQuads( ox+armEnd, ox+armEnd, oy-postW+1.0-armLen, oy-postW+1.0, oz+armEnd, oz+armW, 0.6F, texRt );
                    if( mode == 0 )
                        break;
                case NORTH:
                    faceRotations[Facing.WEST.getIndex()] = FaceRotation.CLOCKWISE;
                    faceRotations[Facing.EAST.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    setRenderBounds( 0.0, 0.0, 0.0, 1.0, 1.0, postW );
                    renderStandardBlock( encoder, pos );
                    addEastQuads( ox+armW, ox+armW, oy+armEnd, oy+armW, oz+postW, oz+postW+armLen, 0.6F, texRt );
                    addEastQuads( ox+armEnd, ox+armEnd, oy+armW, oy+armEnd, oz+postW, oz+postW+armLen, 0.6F, texRt );
                    // In the horizontal cases, the lower face at y 0.375 gets shade 0.5 and the
                    // upper face at 0.625 gets 1.0, while the side faces get 0.6.
                    addEastQuads( ox+armW, ox+armEnd, oy+armW, oy+armW, oz+postW, oz+postW+armLen, 0.5F, texRt );
                    addEastQuads( ox+armEnd, ox+armW, oy+armEnd, oy+armEnd, oz+postW, oz+postW+armLen, 1.0F, texRt );
                    if( mode == 0 )
                        break;
                case SOUTH:
                    faceRotations[Facing.WEST.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    faceRotations[Facing.EAST.getIndex()] = FaceRotation.CLOCKWISE;
                    faceRotations[Facing.DOWN.getIndex()] = FaceRotation.FLIPPED;
                    faceRotations[Facing.UP.getIndex()] = FaceRotation.FLIPPED;
                    setRenderBounds( 0.0, 0.0, 0.75, 1.0, 1.0, 1.0 );
                    renderStandardBlock( encoder, pos );
                    // For a south-facing post, the arm ends at z 0.75, the inside of the back
                    // plate, and reaches back by armLen.
                    addEastQuads( ox+armW, ox+armW, oy+armEnd, oy+armW, oz-postW+1.0-armLen, oz-postW+1.0, 0.6F, texRt );
                    addEastQuads( ox+armEnd, ox+armEnd, oy+armW, oy+armEnd, oz-postW+1.0-armLen, oz-postW+1.0, 0.6F, texRt );
                    addEastQuads( ox+armW, ox+armEnd, oy+armW, oy+armW, oz-postW+1.0-armLen, oz-postW+1.0, 0.5F, texRt );
                    addEastQuads( ox+armEnd, ox+armW, oy+armEnd, oy+armEnd, oz-postW+1.0-armLen, oz-postW+1.0, 1.0F, texRt );
                    if( mode == 0 )
                        break;
                case WEST:
                    faceRotations[Facing.NORTH.getIndex()] = FaceRotation.CLOCKWISE;
                    faceRotations[Facing.SOUTH.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    faceRotations[Facing.DOWN.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    faceRotations[Facing.UP.getIndex()] = FaceRotation.CLOCKWISE;
                    setRenderBounds( 0.0, 0.0, 0.0, postW, 1.0, 1.0 );
                    renderStandardBlock( encoder, pos );
                    addNorthQuads( ox+postW, ox+postW+armLen, oy+armW, oy+armW, oz+armEnd, oz+armW, 0.5F, texRt );
                    addNorthQuads( ox+postW, ox+postW+armLen, oy+armEnd, oy+armEnd, oz+armW, oz+armEnd, 1.0F, texRt );
                    addNorthQuads( ox+postW, ox+postW+armLen, oy+armW, oy+armEnd, oz+armW, oz+armW, 0.6F, texRt );
                    addNorthQuads( ox+postW, ox+postW+armLen, oy+armEnd, oy+armW, oz+armEnd, oz+armEnd, 0.6F, texRt );
                    if( mode == 0 )
                        break;
                case EAST:
                    faceRotations[Facing.NORTH.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    faceRotations[Facing.SOUTH.getIndex()] = FaceRotation.CLOCKWISE;
                    faceRotations[Facing.DOWN.getIndex()] = FaceRotation.CLOCKWISE;
                    faceRotations[Facing.UP.getIndex()] = FaceRotation.COUNTER_CLOCKWISE;
                    setRenderBounds( 0.75, 0.0, 0.0, 1.0, 1.0, 1.0 );
                    renderStandardBlock( encoder, pos );
                    // For an east-facing post, the arm ends at x 0.75, the inside of the plate,
                    // and reaches back toward smaller x by armLen.
                    addNorthQuads( ox-postW+1.0-armLen, ox-postW+1.0, oy+armW, oy+armW, oz+armEnd, oz+armW, 0.5F, texRt );
                    addNorthQuads( ox-postW+1.0-armLen, ox-postW+1.0, oy+armEnd, oy+armEnd, oz+armW, oz+armEnd, 1.0F, texRt );
                    addNorthQuads( ox-postW+1.0-armLen, ox-postW+1.0, oy+armW, oy+armEnd, oz+armW, oz+armW, 0.6F, texRt );
                    addNorthQuads( ox-postW+1.0-armLen, ox-postW+1.0, oy+armEnd, oy+armW, oz+armEnd, oz+armEnd, 0.6F, texRt );
                    break;
            }
        }

        // Every face rotation and the render bounds go back to their defaults, so no case's
        // settings carry over into the next block this renderer draws.
        faceRotations[Facing.NORTH.getIndex()] = FaceRotation.NONE;
        faceRotations[Facing.SOUTH.getIndex()] = FaceRotation.NONE;
        faceRotations[Facing.WEST.getIndex()] = FaceRotation.NONE;
        faceRotations[Facing.EAST.getIndex()] = FaceRotation.NONE;
        faceRotations[Facing.DOWN.getIndex()] = FaceRotation.NONE;
        faceRotations[Facing.UP.getIndex()] = FaceRotation.NONE;
        setRenderBounds( 0.0, 0.0, 0.0, 1.0, 1.0, 1.0 );
        // True is returned in every case, including a null facing that draws nothing.
        return true;
    }
}
