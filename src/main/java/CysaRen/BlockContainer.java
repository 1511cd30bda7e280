package CysaRen;

import java.util.Random;

/**
 * The base of the thin see-through blocks (panes): a face texture and a thinner edge texture, connected to
 * the solid blocks, glass and panes beside them; some drop themselves when broken, others nothing.
 */
public class BlockContainer extends BlockState
{
    private final String faceTexture;
    private final String edgeTexture;
    private final boolean dropsItself;
    private ScreenMetrics edgeIcon;

    protected BlockContainer(String faceTexture, String edgeTexture, RenderStateBuilder material, boolean dropsItself)
    {
        super(material);
        this.faceTexture = faceTexture;
        this.edgeTexture = edgeTexture;
        this.dropsItself = dropsItself;
    }

    /** Whether the pane reaches over to the block beside it. */
    public boolean isConnectedTo(BlockState block)
    {
        return block.isOpaqueCube() || block instanceof BlockContainer || block == Blocks.GLASS || block == Blocks.STAINED_GLASS;
    }

    @Override
    public ScreenMetrics getIcon(Facing side, int meta)
    {
        return this.getTileAt(side, meta);
    }

    public ScreenMetrics getTileAt(Facing side, int meta)
    {
        return super.getIcon(side, meta);
    }

    /** The icon of the pane's thin edges. */
    public ScreenMetrics getAltTileAt(Facing side, int meta)
    {
        return this.edgeIcon;
    }

    @Override
    public int damageDropped(int meta)
    {
        return this.getMetaValue(meta);
    }

    public int getMetaValue(int meta)
    {
        return super.damageDropped(meta);
    }

    @Override
    public int quantityDropped(Random random)
    {
        return this.dropsItself ? super.quantityDropped(random) : 0;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public void registerIcons(Lookup lookup)
    {
        this.blockIcon = lookup.load(this.faceTexture);
        this.edgeIcon = lookup.load(this.edgeTexture);
    }
}
