package CysaRen;

import java.util.Random;

/**
 * Non-opaque block without a collision box that acts on entities touching it, drops a
 * fixed item and can be harvested with silk touch.
 */
public class PlainBlock extends BlockState {

    public PlainBlock() {
        super(RenderStateBuilder.gatedLayerState);
        setCategory(Category.decorations);
    }

    @Override
    public void harvest(World level, BlockPos pos, Entity killer) {
        killer.setInWeb();
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public BoundingBox createTileEntity(World level, BlockPos pos) {
        return null;
    }

    @Override
    public int getLightOpacity() {
        return 43;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public ItemType getItemDropped(int metadata, Random random, int fortuneLevel) {
        return Items.string;
    }

    @Override
    protected boolean canSilkHarvest() {
        return true;
    }

    @Override
    public CreatureType getBlockMaterial() {
        return CreatureType.CUTOUT;
    }
}
