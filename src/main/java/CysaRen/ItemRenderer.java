package CysaRen;

/**
 * Hands each block to the block renderer that draws its shape, in the world and as an item: stairs, the two-part
 * plant, the piston-like post block, wall blocks, chests, liquids, fire, the flower pot and the tripwire hook have their own renderers (each casts the block to its
 * class); every other block is drawn as the box of its bounds.
 */
public class ItemRenderer {
    private final BlockRendererBase boxRenderer = new BlockRendererBase();
    private final BlockRenderer plantRenderer = new BlockRenderer();
    private final CubeRenderer stairsRenderer = new CubeRenderer();
    private final PostRenderer postRenderer = new PostRenderer();
    private final WallBlockRenderer wallRenderer = new WallBlockRenderer();
    private final ChestItemRenderer chestRenderer = new ChestItemRenderer();
    private final LiquidRenderer liquidRenderer = new LiquidRenderer();
    private final FenceRenderer fireRenderer = new FenceRenderer();
    private final BlockModelRenderer potRenderer = new BlockModelRenderer();
    private final ShapedBlockRenderer hookRenderer = new ShapedBlockRenderer();

    /** The renderer that draws block (metadata meta). */
    public BlockRendererBase getBlockRenderer(BlockState block, int meta) {
        if (block instanceof FenceBlock) {
            return this.stairsRenderer;
        }
        if (block instanceof DoublePlantBlock) {
            return this.plantRenderer;
        }
        if (block instanceof RotatedBlockState) {
            return this.postRenderer;
        }
        if (block instanceof ItemUser) {
            return this.wallRenderer;
        }
        if (block == Blocks.chest || block == Blocks.overlayBlock || block == Blocks.secondBlock) {
            return this.chestRenderer;
        }
        if (block instanceof ContainerBlock) {
            return this.liquidRenderer;
        }
        if (block instanceof TexturedBlockState) {
            return this.fireRenderer;
        }
        if (block instanceof RenderBuilder) {
            return this.potRenderer;
        }
        if (block instanceof TripwireHookBlock) {
            return this.hookRenderer;
        }
        return this.boxRenderer;
    }

    /**
     * Whether the item of block is drawn as the block itself; blocks that are not drawn, and the plant drawn on
     * crossed planes, are drawn as their flat icon.
     */
    public boolean canRender3D(BlockState block, int meta) {
        return block.getRenderType() != -1 && this.getBlockRenderer(block, meta) != this.plantRenderer;
    }

    /** Whether block is drawn in another shape than the box of its bounds. */
    public boolean isShaped(BlockState block) {
        return this.getBlockRenderer(block, 0) != this.boxRenderer;
    }

    /** Draws block (metadata meta) as an item around the origin, its light scaled by brightness. */
    public void renderBlockAsItem(BlockState block, int meta, float brightness) {
        this.getBlockRenderer(block, meta).renderBlockAsItem(block, meta, brightness);
    }

    /** Draws block at pos of world into the tessellator; returns whether anything was drawn. */
    public boolean renderBlock(BlockState block, BlockPos pos, World world) {
        BlockRendererBase renderer = this.getBlockRenderer(block, world.getMetadata(pos));
        renderer.setWorld(world);
        return renderer.renderBlock(block, pos);
    }
}
