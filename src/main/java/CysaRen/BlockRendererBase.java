package CysaRen;

import org.lwjgl.opengl.GL11;
import render.Tessellator;

/**
 * Shared state of the block renderers: the world being drawn, the render bounds, a texture turn per
 * face and an icon that replaces the block's own; draws the faces of the bounds box through the
 * tessellator.
 */
public class BlockRendererBase {

    /** The world whose blocks are drawn. */
    protected World blockAccess;
    /** Draws every face, also those a neighbour hides (inventory and moving blocks). */
    protected boolean forceAllFaces;
    /** Drawn instead of the block's own icon while set. */
    protected ScreenMetrics overrideIcon;
    /** Texture turn of each face, by Facing index. */
    protected final FaceRotation[] faceRotations = new FaceRotation[6];

    public double minX, minY, minZ, maxX, maxY, maxZ;
    /** Tints blocks drawn as items by the block's colour for their metadata; callers turn it off for a pass. */
    public boolean useColor = true;
    /** Set while a block is drawn with smooth lighting. */
    protected boolean smoothPass;

    public BlockRendererBase() {
        java.util.Arrays.fill(this.faceRotations, FaceRotation.NONE);
        this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    }

    /** Sets the world whose blocks are drawn next. */
    public void setWorld(World world) {
        this.blockAccess = world;
    }

    /** Draws the block as a box of its bounds at pos. */
    public boolean renderBlock(BlockState block, BlockPos pos) {
        block.updateBounds(this.blockAccess, pos);
        this.setBoundsFromState(block);
        return this.renderStandardBlock(block, pos);
    }

    /** The light at pos of the world drawn, packed as the tessellator takes it (see renderStandardBlock). */
    public int getPackedLight(BlockPos pos) {
        int light = this.blockAccess.getLightLevel(pos);
        return light << 16 | light;
    }

    /**
     * How much light the block at pos lets reach the face corners beside it, 0 to 1: a full opaque block darkens
     * them to a quarter, anything else lets all light by.
     */
    public float getAmbientOcclusion(BlockPos pos) {
        return this.blockAccess.getBlockState(pos).isNormalCube() ? 0.25F : 1.0F;
    }

    public boolean hasOverrideIcon() {
        return this.overrideIcon != null;
    }

    /** The override icon if one is set, else the block's icon for side. */
    public ScreenMetrics getIcon(BlockState block, Facing side) {
        return this.hasOverrideIcon() ? this.overrideIcon : block.getIcon(side);
    }

    public void setOverrideIcon(ScreenMetrics icon) {
        this.overrideIcon = icon;
    }

    /** Draws with the blocks' own icons again: drops the override icon. */
    public void enable() {
        this.overrideIcon = null;
    }

    /** Drops bounds set by a caller: the render bounds are the whole cell again. */
    public void disable() {
        this.setRenderBounds(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    }

    /**
     * Before a block is drawn as an item with GL's colour: sets that colour to the block's colour for meta scaled by
     * brightness, unless useColor is off.
     */
    public void prepareItemRender(BlockState block, int meta, float brightness) {
        if (this.useColor) {
            int color = block.getRenderColor(meta);
            GL11.glColor4f((float) (color >> 16 & 255) / 255.0F * brightness, (float) (color >> 8 & 255) / 255.0F * brightness, (float) (color & 255) / 255.0F * brightness, 1.0F);
        }
    }

    /**
     * Draws all faces of the render bounds around the origin, the block's icons for meta (or the
     * override icon), shaded by direction, tinted by the block's colour while useColor is set and scaled by
     * brightness (items and entities).
     */
    public void renderBlockAsItem(BlockState block, int meta, float brightness) {
        Tessellator tessellator = Tessellator.instance;
        int color = this.useColor ? block.getRenderColor(meta) : 0xFFFFFF;
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        tessellator.beginQuads();
        tessellator.setCommandList(ShapePresets.standardShapes);
        for (Facing side : Facing.values()) {
            float shade = (side.getOffsetY() < 0 ? 0.5F : side.getOffsetY() > 0 ? 1.0F : side.getOffsetZ() != 0 ? 0.8F : 0.6F) * brightness;
            tessellator.setColor(red * shade, green * shade, blue * shade);
            this.renderFace(0.0D, 0.0D, 0.0D, this.hasOverrideIcon() ? this.overrideIcon : block.getIcon(side, meta), side);
        }
        tessellator.draw();
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
    }

    public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Takes the render bounds from the block's current bounds. */
    public void setBoundsFromState(BlockState block) {
        this.setRenderBounds(block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ);
    }

    /**
     * Draws the faces of the render bounds at pos that the block shows, tinted by its colour, shaded
     * by direction and lit by the light in front of each face. Returns whether a face was drawn.
     */
    public boolean renderStandardBlock(BlockState block, BlockPos pos) {
        Tessellator tessellator = Tessellator.instance;
        int color = block.getColorMultiplier(this.blockAccess, pos);
        float red = (float) (color >> 16 & 255) / 255.0F;
        float green = (float) (color >> 8 & 255) / 255.0F;
        float blue = (float) (color & 255) / 255.0F;
        int meta = this.blockAccess.getMetadata(pos);
        boolean drawn = false;

        for (Facing side : Facing.values()) {
            if (!this.forceAllFaces && !block.shouldSideBeRendered(this.blockAccess, pos.offset(side), side)) {
                continue;
            }
            float shade = side.getOffsetY() < 0 ? 0.5F : side.getOffsetY() > 0 ? 1.0F : side.getOffsetZ() != 0 ? 0.8F : 0.6F;
            int light = this.blockAccess.getLightLevel(pos.offset(side));
            tessellator.setTextureSlot(light << 16 | light);
            tessellator.setColor(red * shade, green * shade, blue * shade);
            ScreenMetrics icon = this.hasOverrideIcon() ? this.overrideIcon : block.getIcon(side, meta);
            this.renderFace((double) pos.getX(), (double) pos.getY(), (double) pos.getZ(), icon, side);
            drawn = true;
        }
        return drawn;
    }

    /**
     * Draws the face of the render bounds toward side, placed at x, y, z, counter-clockwise seen from
     * outside, with the icon turned by that face's rotation.
     */
    public void renderFace(double x, double y, double z, ScreenMetrics icon, Facing side) {
        double[][] corners;
        if (side.getOffsetY() < 0) {
            corners = new double[][] {{minX, minY, maxZ}, {minX, minY, minZ}, {maxX, minY, minZ}, {maxX, minY, maxZ}};
        } else if (side.getOffsetY() > 0) {
            corners = new double[][] {{maxX, maxY, maxZ}, {maxX, maxY, minZ}, {minX, maxY, minZ}, {minX, maxY, maxZ}};
        } else if (side.getOffsetZ() < 0) {
            corners = new double[][] {{minX, maxY, minZ}, {maxX, maxY, minZ}, {maxX, minY, minZ}, {minX, minY, minZ}};
        } else if (side.getOffsetZ() > 0) {
            corners = new double[][] {{minX, maxY, maxZ}, {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}};
        } else if (side.getOffsetX() < 0) {
            corners = new double[][] {{minX, maxY, maxZ}, {minX, maxY, minZ}, {minX, minY, minZ}, {minX, minY, maxZ}};
        } else {
            corners = new double[][] {{maxX, minY, maxZ}, {maxX, minY, minZ}, {maxX, maxY, minZ}, {maxX, maxY, maxZ}};
        }

        Tessellator tessellator = Tessellator.instance;
        int turns = this.faceRotations[side.getIndex()].getQuarterTurns();
        for (double[] corner : corners) {
            // Texture position of the corner on the face (0..1 across, 0..1 down), then turned.
            double a;
            double b;
            if (side.getOffsetY() != 0) {
                a = corner[0];
                b = corner[2];
            } else if (side.getOffsetZ() != 0) {
                a = side.getOffsetZ() < 0 ? 1.0D - corner[0] : corner[0];
                b = 1.0D - corner[1];
            } else {
                a = side.getOffsetX() > 0 ? 1.0D - corner[2] : corner[2];
                b = 1.0D - corner[1];
            }
            for (int turn = 0; turn < turns; ++turn) {
                double turned = 1.0D - b;
                b = a;
                a = turned;
            }
            tessellator.addTexVertex(x + corner[0], y + corner[1], z + corner[2], (double) icon.getInterpolatedU(a * 16.0D), (double) icon.getInterpolatedV(b * 16.0D));
        }
    }

    /**
     * Draws the icon on the two upright diagonals of the cell at x, y, z, each seen from both sides,
     * height tall (plants).
     */
    public void drawFace(ScreenMetrics icon, double x, double y, double z, float height) {
        Tessellator tessellator = Tessellator.instance;
        if (this.hasOverrideIcon()) {
            icon = this.overrideIcon;
        }
        double minU = (double) icon.getMinU();
        double minV = (double) icon.getMinV();
        double maxU = (double) icon.getMaxU();
        double maxV = (double) icon.getMaxV();
        double spread = 0.45D * (double) height;
        double x0 = x + 0.5D - spread;
        double x1 = x + 0.5D + spread;
        double z0 = z + 0.5D - spread;
        double z1 = z + 0.5D + spread;
        double top = y + (double) height;
        tessellator.addTexVertex(x0, top, z0, minU, minV);
        tessellator.addTexVertex(x0, y, z0, minU, maxV);
        tessellator.addTexVertex(x1, y, z1, maxU, maxV);
        tessellator.addTexVertex(x1, top, z1, maxU, minV);
        tessellator.addTexVertex(x1, top, z1, minU, minV);
        tessellator.addTexVertex(x1, y, z1, minU, maxV);
        tessellator.addTexVertex(x0, y, z0, maxU, maxV);
        tessellator.addTexVertex(x0, top, z0, maxU, minV);
        tessellator.addTexVertex(x0, top, z1, minU, minV);
        tessellator.addTexVertex(x0, y, z1, minU, maxV);
        tessellator.addTexVertex(x1, y, z0, maxU, maxV);
        tessellator.addTexVertex(x1, top, z0, maxU, minV);
        tessellator.addTexVertex(x1, top, z0, minU, minV);
        tessellator.addTexVertex(x1, y, z0, minU, maxV);
        tessellator.addTexVertex(x0, y, z1, maxU, maxV);
        tessellator.addTexVertex(x0, top, z1, maxU, minV);
    }
}
