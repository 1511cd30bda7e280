/*
 * Renders a block from its model's quad layers into the shared Tessellator, either with per-vertex
 * smooth lighting or with one packed light value per face, and also draws the same quads as an
 * inventory item through direct GL calls. renderBlock unpacks and optionally grays the block
 * color, picks one of the two world paths, and wraps any failure in a crash report. Both world
 * paths walk each facing's layer, skip sides a neighbor hides unless all faces are forced, and
 * then draw the facing-less layer. For each quad an icon is chosen, setQuadBounds writes bounds
 * and two flags into shared fields, and the vertices are emitted, lit, tinted, moved to the block
 * position and mapped onto the icon.
 */
package CysaRen;

import render.Tessellator;

import java.util.BitSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class SmoothBlockRenderer extends BlockRendererBase
{
    /**
     * Source of the quad lists by facing or by index. It starts out null, so setQuadProvider must
     * run before any render method, because every path dereferences it.
     */
    RenderLayers quadProvider;
    /**
     * Two flags rewritten by setQuadBounds for each quad. Bit 1 is set when the quad leaves some
     * margin of the face uncovered, and bit 0 when it lies on the block boundary in its facing
     * direction or the block is full. renderFaceLit reads bit 0 to pick which position to sample
     * light from.
     */
    BitSet visibilityFlags = new BitSet(2);
    /** Bounds of the quad being lit, by Facing index (min or max toward that face), then each as one less it. */
    final float[] shades = new float[Facing.values().length * 2];
    /** Draws the overlay quads of a model, in the block's own icon for their face, while set. */
    boolean skipHidden;
    /**
     * Per-vertex lighting helper, built with this renderer. renderFace reads its colors array as
     * packed light and its lightRed, lightGreen and lightBlue arrays as per-vertex multipliers,
     * all indexed 0 to 3.
     */
    private final SmoothLightingRenderer vertexHelper = new SmoothLightingRenderer(this);
    /**
     * Crash report labels filled by the static block: index 3 is the report description, 2 the
     * category name, 1 the label for the smooth-path detail, and 0 the label for this renderer's
     * string detail.
     */
    private static final String[] keys;
    @Override
    public boolean renderBlock(final BlockState block, final BlockPos blockPos) {
        // The multiplier is packed as 0xRRGGBB. For example 0xFF8000 unpacks to red 1.0, green
        // 128/255, about 0.502, and blue 0.0.
        final int color = block.getColorMultiplier(this.blockAccess, blockPos);
        float red = (color >> 16 & 0xFF) / 255.0f;
        float green = (color >> 8 & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        // Weights are in percent. Red becomes the 30/59/11 luminance of all three channels, while
        // green and blue each mix 30% red with 70% of themselves. Pure red (1, 0, 0) therefore
        // becomes (0.3, 0.3, 0.3).
        if (Config.grayscale) {
            final float grayRed = (red * 30.0f + green * 59.0f + blue * 11.0f) / 100.0f;
            final float grayGreen = (red * 30.0f + green * 70.0f) / 100.0f;
            final float grayBlue = (red * 30.0f + blue * 70.0f) / 100.0f;
            red = grayRed;
            green = grayGreen;
            blue = grayBlue;
        }
        boolean smooth;
        // The smooth path needs all four conditions: a client instance exists, its heldItemSlot
        // setting is non-zero, the block emits no light, and the provider reports itself visible.
        // Failing any one of them gives the plain path.
        if ((GameClient.instance != null && GameClient.instance.settings.heldItemSlot != 0) && block.getLightValue() == 0 && this.quadProvider.isVisible()) {
            smooth = true;
        }
        else {
            smooth = false;
        }
        final boolean useSmooth = smooth;
        // Any Throwable from either path, including a ReportedException thrown further down, is
        // wrapped in a new report that records the block, its position, the chosen path and this
        // renderer's string form.
        try {
            if (useSmooth) {
                return this.renderTinted(block, blockPos, red, green, blue);
            }
            return this.renderPlain(block, blockPos, red, green, blue);
        }
        catch (Throwable throwable) {
            final CrashReport report = CrashReport.fromThrowable(throwable, SmoothBlockRenderer.keys[3]);
            final CrashReportCategory category = report.makeCategory(SmoothBlockRenderer.keys[2]);
            category.addDetail("Block being drawn", block);
            category.addDetail("Position", new BlockPositionCallable(blockPos));
            category.addDetail(SmoothBlockRenderer.keys[1], useSmooth);
            category.addDetail(SmoothBlockRenderer.keys[0], new DelegatingStringCallable(this));
            throw new ReportedException(report);
        }
    }
    
    /**
     * Smooth-lit pass. It marks the base renderer with smoothPass for its duration and returns
     * true only if at least one face layer or the facing-less layer emitted quads.
     */
    public boolean renderTinted(final BlockState block, final BlockPos blockPos, final float red, final float green, final float blue) {
        final int unrollLoops = Config.unrollLoops;
        super.smoothPass = true;
        boolean rendered = false;
        // Sets a fixed texture slot value on the tessellator before any quad is emitted.
        // renderPlain does not set it.
        Tessellator.instance.setTextureSlot(983055);
        final Facing[] values = Facing.values();
        final int length = values.length;
        int i = 0;
        while (i < length) {
            final Facing facing = values[i];
            try {
                // A facing with an empty layer is skipped before any neighbor lookup, so an empty
                // model never queries the world.
                if (this.quadProvider.getLayerByType(facing).size() == 0) {
                    i++;
                    if (unrollLoops != 0) {
                        break;
                    }
                    continue;
                }
                else {
                    try {
                        // The side is culled when the block says the neighbor in that direction
                        // hides it. forceAllFaces overrides this test and draws every non-empty
                        // face.
                        if (!this.forceAllFaces && !block.shouldSideBeRendered(this.blockAccess, blockPos.offset(facing), facing)) {
                            i++;
                            if (unrollLoops == 0) {
                                continue;
                            }
                            break;
                        }
                    }
                    catch (ReportedException ex) {
                        throw ex;
                    }
                    this.renderFace(block, blockPos, facing, red, green, blue);
                    rendered = true;
                }
            }
            catch (ReportedException ex2) {
                throw ex2;
            }
            ++i;
            if (unrollLoops != 0) {
                break;
            }
        }
        // Quads with no facing are never culled. They are drawn whenever their layer is non-empty,
        // after every directional face.
        if (this.quadProvider.getLayerByType((Facing)null).size() > 0) {
            this.renderFace(block, blockPos, (Facing)null, red, green, blue);
            rendered = true;
        }
        super.smoothPass = false;
        return rendered;
    }
    
    /**
     * Flat-lit pass. Each directional face is lit with the single packed light of the neighbor it
     * faces, while the facing-less quads work out their own light one quad at a time.
     */
    public boolean renderPlain(final BlockState block, final BlockPos blockPos, final float red, final float green, final float blue) {
        final int unrollLoops = Config.unrollLoops;
        super.smoothPass = false;
        boolean rendered = false;
        final Facing[] values = Facing.values();
        final int length = values.length;
        int i = 0;
        while (i < length) {
            final Facing facing = values[i];
            try {
                if (this.quadProvider.getLayerByType(facing).size() == 0) {
                    i++;
                    if (unrollLoops != 0) {
                        break;
                    }
                    continue;
                }
                else {
                    // The neighbor position serves both for the cull test and as the light sample,
                    // so a visible face is lit by the space in front of it.
                    final BlockPos neighbor = blockPos.offset(facing);
                    try {
                        if (this.forceAllFaces || block.shouldSideBeRendered(this.blockAccess, neighbor, facing)) {
                            this.renderFaceLit(block, blockPos, facing, red, green, blue, this.getPackedLight(neighbor), false);
                            rendered = true;
                        }
                    }
                    catch (ReportedException ex) {
                        throw ex;
                    }
                }
            }
            catch (ReportedException ex2) {
                throw ex2;
            }
            ++i;
            if (unrollLoops != 0) {
                break;
            }
        }
        if (this.quadProvider.getLayerByType((Facing)null).size() > 0) {
            // A brightness of -1 is a placeholder here. Because perQuadBrightness is true,
            // renderFaceLit replaces it with a sampled value for every quad it draws.
            this.renderFaceLit(block, blockPos, (Facing)null, red, green, blue, -1, true);
            rendered = true;
        }
        return rendered;
    }
    
    /**
     * Emits every quad of one layer with smooth lighting. Each quad gets four per-vertex light
     * values and per-vertex color multipliers from vertexHelper, tinted by the block color only
     * when the quad is flagged for it.
     */
    private void renderFace(final BlockState block, final BlockPos blockPos, final Facing side, final float red, final float green, final float blue) {
        final int unrollLoops = Config.unrollLoops;
        final Tessellator tessellator = Tessellator.instance;
        ScreenMetrics metrics = null;
        // An override icon, when present, replaces the per-quad icon lookup for all quads except
        // locked ones while skipHidden is set.
        if (this.hasOverrideIcon()) {
            metrics = this.overrideIcon;
        }
        double x = blockPos.getX();
        double y = blockPos.getY();
        double z = blockPos.getZ();
        if (this.quadProvider.needsSecondPass()) {
            // Position-dependent jitter derived from a hash of the block coordinates
            final int a = blockPos.getX();
            final int b = blockPos.getY();
            // With h = x*3129871 ^ z*116129781 ^ y, the seed is h*h*42317861 + h*11. The x product
            // is int arithmetic and wraps before the XOR widens it to long, so changing its type
            // would shift every offset.
            final long seed = (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * 42317861L + (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * 11L;
            if (this.quadProvider.isHidden()) {
                // Four seed bits, n from 0 to 15, give an x shift of (n/15 - 0.5) * 0.5, which
                // lies in [-0.25, 0.25]. n = 15 gives +0.25 and n = 0 gives -0.25. The z shift
                // uses the same formula.
                x += ((seed >> 16 & 0xFL) / 15.0f - 0.5) * 0.5;
            }
            if (this.quadProvider.isSolid()) {
                // The y shift is (n/15 - 1) * 0.2, which lies in [-0.2, 0]. The block can only
                // sink, for example by -0.2 when n = 0.
                y += ((seed >> 20 & 0xFL) / 15.0f - 1.0) * 0.2;
            }
            if (this.quadProvider.isTransparent()) {
                z += ((seed >> 24 & 0xFL) / 15.0f - 0.5) * 0.5;
            }
        }
        for (final VertexTransformer recolorQuad : (List<VertexTransformer>) this.quadProvider.getLayerByType(side)) {
            ScreenMetrics quadIcon = metrics;
            iconLookup: {
                // Locked quads are drawn only while skipHidden is set. They then use the block's
                // own icon for their pivot face even if an override is active, and otherwise they
                // are dropped.
                if (recolorQuad.isLocked() && this.skipHidden && !this.hasOverrideIcon()) {
                    quadIcon = this.resolveIcon(block, this.blockAccess, blockPos, recolorQuad.getPivot());
                    if (unrollLoops == 0) {
                        break iconLookup;
                    }
                }
                if (recolorQuad.isLocked() && !this.skipHidden) {
                    continue;
                }
                if (quadIcon == null) {
                    quadIcon = this.resolveIcon(block, this.blockAccess, blockPos, recolorQuad.getPivot());
                }
            }
            // Refreshes the shared shades and visibilityFlags for this quad just before the helper
            // computes its per-vertex values, so these fields always describe the quad being lit.
            this.setQuadBounds(block, recolorQuad.getVertexData(), recolorQuad.getAnchor());
            this.vertexHelper.computeVertexColors(block, blockPos, recolorQuad.getAnchor());
            // The bounds and lighting are computed before this check, so a quad with no icon still
            // updates the shared fields but emits no vertices.
            if (quadIcon == null) {
                continue;
            }
            tessellator.addRawVertices(recolorQuad.getVertexData());
            tessellator.putRawTexCoord(this.vertexHelper.colors[0], this.vertexHelper.colors[1], this.vertexHelper.colors[2], this.vertexHelper.colors[3]);
            colors: {
                if (recolorQuad.isEnabled()) {
                    // Vertex array slot k is passed as index 4 - k, so slot 0 goes to 4 and slot 3
                    // goes to 1. The same mapping appears in every shadeVertex and setColorAt call
                    // in this class.
                    tessellator.shadeVertex(this.vertexHelper.lightRed[0] * red, this.vertexHelper.lightGreen[0] * green, this.vertexHelper.lightBlue[0] * blue, 4);
                    tessellator.shadeVertex(this.vertexHelper.lightRed[1] * red, this.vertexHelper.lightGreen[1] * green, this.vertexHelper.lightBlue[1] * blue, 3);
                    tessellator.shadeVertex(this.vertexHelper.lightRed[2] * red, this.vertexHelper.lightGreen[2] * green, this.vertexHelper.lightBlue[2] * blue, 2);
                    tessellator.shadeVertex(this.vertexHelper.lightRed[3] * red, this.vertexHelper.lightGreen[3] * green, this.vertexHelper.lightBlue[3] * blue, 1);
                    if (unrollLoops == 0) {
                        break colors;
                    }
                }
                tessellator.shadeVertex(this.vertexHelper.lightRed[0], this.vertexHelper.lightGreen[0], this.vertexHelper.lightBlue[0], 4);
                tessellator.shadeVertex(this.vertexHelper.lightRed[1], this.vertexHelper.lightGreen[1], this.vertexHelper.lightBlue[1], 3);
                tessellator.shadeVertex(this.vertexHelper.lightRed[2], this.vertexHelper.lightGreen[2], this.vertexHelper.lightBlue[2], 2);
                tessellator.shadeVertex(this.vertexHelper.lightRed[3], this.vertexHelper.lightGreen[3], this.vertexHelper.lightBlue[3], 1);
            }
            // Vertices are stored relative to the block and are moved here to the world position,
            // including any jitter, before the texture coordinates are remapped onto the icon.
            tessellator.translateVertices(x, y, z);
            tessellator.transformTexCoords(quadIcon);
            if (unrollLoops != 0) {
                break;
            }
        }
    }
    
    /**
     * Reads the four vertex positions of a quad and stores its axis-aligned bounds in shades. For
     * each facing it stores the bound toward that face, and in the second half of the array one
     * minus that bound. It then sets the two visibilityFlags bits for the given side.
     */
    private void setQuadBounds(final BlockState block, final int[] array, final Facing side) {
        final int unrollLoops = Config.unrollLoops;
        // The ±32 starting values are sentinels outside any in-block coordinate, so the first
        // vertex always replaces them.
        float min = 32.0f;
        float min2 = 32.0f;
        float min3 = 32.0f;
        float max = -32.0f;
        float max2 = -32.0f;
        float max3 = -32.0f;
        int i = 0;
        while (i < 4) {
            // Each vertex occupies 7 ints; the first three are the position as float bits
            final float vertexX = Float.intBitsToFloat(array[i * 7]);
            final float vertexY = Float.intBitsToFloat(array[i * 7 + 1]);
            final float vertexZ = Float.intBitsToFloat(array[i * 7 + 2]);
            min = Math.min(min, vertexX);
            min2 = Math.min(min2, vertexY);
            min3 = Math.min(min3, vertexZ);
            max = Math.max(max, vertexX);
            max2 = Math.max(max2, vertexY);
            max3 = Math.max(max3, vertexZ);
            ++i;
            if (unrollLoops != 0) {
                break;
            }
        }
        // For a quad spanning x 0.25 to 0.75, shades at WEST becomes 0.25 and at EAST 0.75, and
        // their entries offset by the facing count become 0.75 and 0.25.
        this.shades[Facing.WEST.getIndex()] = min;
        this.shades[Facing.EAST.getIndex()] = max;
        this.shades[Facing.DOWN.getIndex()] = min2;
        this.shades[Facing.UP.getIndex()] = max2;
        this.shades[Facing.NORTH.getIndex()] = min3;
        this.shades[Facing.SOUTH.getIndex()] = max3;
        this.shades[Facing.WEST.getIndex() + Facing.values().length] = 1.0f - min;
        this.shades[Facing.EAST.getIndex() + Facing.values().length] = 1.0f - max;
        this.shades[Facing.DOWN.getIndex() + Facing.values().length] = 1.0f - min2;
        this.shades[Facing.UP.getIndex() + Facing.values().length] = 1.0f - max2;
        this.shades[Facing.NORTH.getIndex() + Facing.values().length] = 1.0f - min3;
        this.shades[Facing.SOUTH.getIndex() + Facing.values().length] = 1.0f - max3;
        switch (side) {
            case DOWN: {
                final BitSet visibilityFlags = this.visibilityFlags;
                // For a horizontal quad, bit 1 is set if any x or z bound sits at least 0.0001
                // inside the unit square. A quad covering x and z from 0 to 1 leaves it clear,
                // while one starting at x = 0.25 sets it.
                boolean flag = min >= 0.0001f || min3 >= 0.0001f || max <= 0.9999f || max3 <= 0.9999f;
                visibilityFlags.set(1, flag);
                final BitSet visibilityFlags2 = this.visibilityFlags;
                // Bit 0 is set when the quad's bottom reaches y below 0.0001, meaning it lies on
                // the block floor, or when the block is full. A quad at y = 0.5 in a non-full
                // block leaves it clear.
                flag = min2 < 0.0001f || block.isFullBlock();
                visibilityFlags2.set(0, flag);
                if (unrollLoops == 0) {
                    return;
                }
            }
            case UP: {
                final BitSet visibilityFlags3 = this.visibilityFlags;
                boolean flag2 = min >= 0.0001f || min3 >= 0.0001f || max <= 0.9999f || max3 <= 0.9999f;
                visibilityFlags3.set(1, flag2);
                final BitSet visibilityFlags4 = this.visibilityFlags;
                // For an up-facing quad, bit 0 needs the top bound above 0.9999, which is the
                // upper boundary plane.
                flag2 = max2 > 0.9999f || block.isFullBlock();
                visibilityFlags4.set(0, flag2);
                if (unrollLoops == 0) {
                    return;
                }
            }
            case NORTH: {
                final BitSet visibilityFlags5 = this.visibilityFlags;
                // North and south faces test their x and y extents for coverage, and their z bound
                // for contact with the boundary.
                boolean flag3 = min >= 0.0001f || min2 >= 0.0001f || max <= 0.9999f || max2 <= 0.9999f;
                visibilityFlags5.set(1, flag3);
                final BitSet visibilityFlags6 = this.visibilityFlags;
                flag3 = min3 < 0.0001f || block.isFullBlock();
                visibilityFlags6.set(0, flag3);
                if (unrollLoops == 0) {
                    return;
                }
            }
            case SOUTH: {
                final BitSet visibilityFlags7 = this.visibilityFlags;
                boolean flag4 = min >= 0.0001f || min2 >= 0.0001f || max <= 0.9999f || max2 <= 0.9999f;
                visibilityFlags7.set(1, flag4);
                final BitSet visibilityFlags8 = this.visibilityFlags;
                flag4 = max3 > 0.9999f || block.isFullBlock();
                visibilityFlags8.set(0, flag4);
                if (unrollLoops == 0) {
                    return;
                }
            }
            case WEST: {
                final BitSet visibilityFlags9 = this.visibilityFlags;
                // West and east faces test their y and z extents for coverage, and their x bound
                // for contact with the boundary.
                boolean flag5 = min2 >= 0.0001f || min3 >= 0.0001f || max2 <= 0.9999f || max3 <= 0.9999f;
                visibilityFlags9.set(1, flag5);
                final BitSet visibilityFlags10 = this.visibilityFlags;
                flag5 = min < 0.0001f || block.isFullBlock();
                visibilityFlags10.set(0, flag5);
                if (unrollLoops == 0) {
                    return;
                }
            }
            case EAST: {
                final BitSet visibilityFlags11 = this.visibilityFlags;
                boolean flag6 = min2 >= 0.0001f || min3 >= 0.0001f || max2 <= 0.9999f || max3 <= 0.9999f;
                visibilityFlags11.set(1, flag6);
                final BitSet visibilityFlags12 = this.visibilityFlags;
                flag6 = max > 0.9999f || block.isFullBlock();
                visibilityFlags12.set(0, flag6);
            }
            default: {
                return;
            }
        }
    }
    
    /**
     * Emits one layer's quads with a single light value on all four vertices. The value is either
     * the given brightness or, when perQuadBrightness is set, one sampled for each quad.
     */
    private void renderFaceLit(final BlockState block, final BlockPos blockPos, final Facing side, final float red, final float green, final float blue, final int brightness, final boolean perQuadBrightness) {
        final int unrollLoops = Config.unrollLoops;
        final Tessellator tessellator = Tessellator.instance;
        ScreenMetrics metrics = null;
        if (this.hasOverrideIcon()) {
            metrics = this.overrideIcon;
        }
        int faceBrightness = brightness;
        double x = blockPos.getX();
        double y = blockPos.getY();
        double z = blockPos.getZ();
        if (this.quadProvider.needsSecondPass()) {
            // Position-dependent jitter derived from a hash of the block coordinates
            final int a = blockPos.getX();
            final int b = blockPos.getY();
            final long seed = (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * 42317861L + (a * 3129871 ^ blockPos.getZ() * 116129781L ^ b) * 11L;
            if (this.quadProvider.isHidden()) {
                x += ((seed >> 16 & 0xFL) / 15.0f - 0.5) * 0.5;
            }
            if (this.quadProvider.isSolid()) {
                y += ((seed >> 20 & 0xFL) / 15.0f - 1.0) * 0.2;
            }
            if (this.quadProvider.isTransparent()) {
                z += ((seed >> 24 & 0xFL) / 15.0f - 0.5) * 0.5;
            }
        }
        for (final VertexTransformer recolorQuad : (List<VertexTransformer>) this.quadProvider.getLayerByType(side)) {
            ScreenMetrics quadIcon = metrics;
            iconLookup: {
                if (recolorQuad.isLocked() && this.skipHidden && !this.hasOverrideIcon()) {
                    quadIcon = this.resolveIcon(block, this.blockAccess, blockPos, recolorQuad.getPivot());
                    if (unrollLoops == 0) {
                        break iconLookup;
                    }
                }
                if (recolorQuad.isLocked() && !this.skipHidden) {
                    continue;
                }
                if (quadIcon == null) {
                    quadIcon = this.resolveIcon(block, this.blockAccess, blockPos, recolorQuad.getPivot());
                }
            }
            // Unlike renderFace, a quad without an icon is skipped here before any bounds are
            // computed.
            if (quadIcon == null) {
                continue;
            }
            if (perQuadBrightness) {
                this.setQuadBounds(block, recolorQuad.getVertexData(), recolorQuad.getAnchor());
                // When bit 0 is set, the quad sits on the boundary plane of its anchor side or the
                // block is full, so the light is sampled from the neighbor in that direction.
                // Otherwise it comes from the block's own position.
                faceBrightness = (this.visibilityFlags.get(0) ? this.getPackedLight(blockPos.offset(recolorQuad.getAnchor())) : this.getPackedLight(blockPos));
            }
            tessellator.addRawVertices(recolorQuad.getVertexData());
            // The same packed light goes to all four vertices, which gives the face flat lighting.
            tessellator.putRawTexCoord(faceBrightness, faceBrightness, faceBrightness, faceBrightness);
            // Only quads flagged for tinting receive the block color. Other quads get no color
            // call here.
            if (recolorQuad.isEnabled()) {
                tessellator.shadeVertex(red, green, blue, 4);
                tessellator.shadeVertex(red, green, blue, 3);
                tessellator.shadeVertex(red, green, blue, 2);
                tessellator.shadeVertex(red, green, blue, 1);
            }
            tessellator.translateVertices(x, y, z);
            tessellator.transformTexCoords(quadIcon);
            if (unrollLoops != 0) {
                break;
            }
        }
    }
    
    @Override
    public void renderBlockAsItem(final BlockState block, final int itemData, final float brightness) {
        final int unrollLoops = Config.unrollLoops;
        this.setBoundsFromState(block);
        final Tessellator tessellator = Tessellator.instance;
        block.setBlockBoundsForItemRender();
        // The quarter turn about Y and the shift by minus half a block center the unit block on
        // the current origin for rotation.
        GL11.glRotatef(90.0f, 0.0f, 1.0f, 0.0f);
        GL11.glTranslatef(-0.5f, -0.5f, -0.5f);
        final int variantData = block.damageDropped(itemData);
        int variant;
        // A damageDropped result of -1 means there is no separate variant, so the raw item data
        // picks the color and icons.
        if ((variant = variantData) == -1) {
            variant = itemData;
        }
        final int color = block.getRenderColor(variant);
        float red = (color >> 16 & 0xFF) / 255.0f;
        float green = (color >> 8 & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        if (Config.grayscale) {
            final float grayRed = (red * 30.0f + green * 59.0f + blue * 11.0f) / 100.0f;
            final float grayGreen = (red * 30.0f + green * 70.0f) / 100.0f;
            final float grayBlue = (red * 30.0f + blue * 70.0f) / 100.0f;
            red = grayRed;
            green = grayGreen;
            blue = grayBlue;
        }
        GL11.glColor4f(brightness, brightness, brightness, 1.0f);
        int i = 0;
        // Walks one index more than there are facings, which covers each facing layer plus one
        // extra layer index.
        while (i < Facing.values().length + 1) {
            for (final VertexTransformer recolorQuad : (List<VertexTransformer>) this.quadProvider.getLayerByIndex(i)) {
                final Facing face = recolorQuad.getPivot();
                // The icon is resolved before the lock test, so a locked quad still triggers a
                // lookup even though it is then skipped. As an item, a locked quad is never drawn,
                // whatever skipHidden holds.
                final ScreenMetrics resolveIcon = this.resolveInventoryIcon(block, face, variant);
                if (recolorQuad.isLocked()) {
                    continue;
                }
                tessellator.beginQuads();
                tessellator.setCommandList(ShapePresets.alternateShapes);
                tessellator.addRawVertices(recolorQuad.getVertexData());
                colors: {
                    if (recolorQuad.isEnabled()) {
                        // Each vertex gets alpha 1 and the color already scaled by brightness, on
                        // top of the glColor4f brightness set earlier.
                        tessellator.setColorAt(red * brightness, green * brightness, blue * brightness, 1, 4);
                        tessellator.setColorAt(red * brightness, green * brightness, blue * brightness, 1, 3);
                        tessellator.setColorAt(red * brightness, green * brightness, blue * brightness, 1, 2);
                        tessellator.setColorAt(red * brightness, green * brightness, blue * brightness, 1, 1);
                        if (unrollLoops == 0) {
                            break colors;
                        }
                    }
                    tessellator.setColorAt(brightness, brightness, brightness, 1, 4);
                    tessellator.setColorAt(brightness, brightness, brightness, 1, 3);
                    tessellator.setColorAt(brightness, brightness, brightness, 1, 2);
                    tessellator.setColorAt(brightness, brightness, brightness, 1, 1);
                }
                tessellator.transformTexCoords(resolveIcon);
                final BaseVector3 normal = face.getNormal();
                tessellator.setNormalFast(normal.getX(), normal.getY(), normal.getZ());
                tessellator.draw();
                if (unrollLoops != 0) {
                    break;
                }
            }
            ++i;
            if (unrollLoops != 0) {
                break;
            }
        }
        // Moves back by the half-block offset applied before drawing. The quarter rotation stays
        // on the current matrix.
        GL11.glTranslatef(0.5f, 0.5f, 0.5f);
    }
    
    /** The icon of block for face, for the metadata it has at pos of world. */
    private ScreenMetrics resolveIcon(final BlockState block, final World world, final BlockPos pos, final Facing face) {
        return block.getIcon(face, world.getMetadata(pos));
    }

    /** The override icon if one is set, else the icon of block for face drawn as an item of the given metadata. */
    private ScreenMetrics resolveInventoryIcon(final BlockState block, final Facing face, final int meta) {
        return this.hasOverrideIcon() ? this.overrideIcon : block.getIcon(face, meta);
    }

    public void setQuadProvider(final RenderLayers quadProvider) {
        // Must be called before rendering, because every render path reads the provider's layers
        // and flags.
        this.quadProvider = quadProvider;
    }
    
    // Undoes the XOR masking of the crash report labels
    private static String decode(final String encoded) {
        // Each character is XORed with a mask chosen by its index mod 5, cycling through the five
        // constants. The interned result lets equal labels share one instance.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 5) {
                case 0: {
                    mask = 46;
                    break;
                }
                case 1: {
                    mask = 32;
                    break;
                }
                case 2: {
                    mask = 111;
                    break;
                }
                case 3: {
                    mask = 20;
                    break;
                }
                default: {
                    mask = 79;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
    
    static {
        // Builds the four crash report labels once, when the class loads.
        final String[] decoded = new String[4];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        keys = decoded;
    }
}
