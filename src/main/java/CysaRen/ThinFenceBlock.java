package CysaRen;

import java.util.Random;

public class ThinFenceBlock extends BlockState
{
    private ScreenMetrics northConnection;
    private ScreenMetrics southConnection;
    private static final String[] lookupKeys;
    
    protected ThinFenceBlock() {
        super(RenderStateBuilder.enabledLayerState);
        this.setTickRandomly(true);
        this.setCategory(Category.decorations);
    }
    
    @Override
    public void randomTick(final World world, final BlockPos pos, final Random random) {
        final int flag = Config.controlFlag;
        final BlockPos down = pos.stepUp();
        if (world.isAirBlock(down)) {
            int i = 1;
            while (world.getBlock(pos.downBy(i)) == this) {
                ++i;
                if (flag != 0) {
                    break;
                }
            }
            if (i < 3) {
                final int meta = world.getMetadata(pos);
                if (meta == 15) {
                    world.setBlock(down, this);
                    world.setMetadata(pos, 0, 4);
                    this.onNeighborChanged(world, down, this);
                    if (flag == 0) {
                        return;
                    }
                }
                world.setMetadata(pos, meta + 1, 4);
            }
        }
    }
    
    @Override
    public BoundingBox getCollisionBox(final World world, final BlockPos blockPos) {
        final float inset = 0.0625f;
        return new BoundingBox(blockPos.getX() + inset, blockPos.getY(), blockPos.getZ() + inset, blockPos.getX() + 1 - inset, blockPos.getY() + 1 - inset, blockPos.getZ() + 1 - inset);
    }
    
    @Override
    public BoundingBox getSelectionBox(final World world, final BlockPos blockPos) {
        final float inset = 0.0625f;
        return new BoundingBox(blockPos.getX() + inset, blockPos.getY(), blockPos.getZ() + inset, blockPos.getX() + 1 - inset, blockPos.getY() + 1, blockPos.getZ() + 1 - inset);
    }
    
    @Override
    public ScreenMetrics getIcon(final Facing side, final int meta) {
        if (side == Facing.NORTH) {
            return this.northConnection;
        }
        if (side == Facing.SOUTH) {
            return this.southConnection;
        }
        return this.blockIcon;
    }
    
    @Override
    public boolean isOpaque() {
        return false;
    }
    
    @Override
    public boolean isFullCube() {
        return false;
    }
    
    @Override
    public int getRenderType() {
        return 43;
    }
    
    @Override
    public boolean canPlaceAt(final World world, final BlockPos blockPos) {
        return super.canPlaceAt(world, blockPos) && this.canConnectTo(world, blockPos);
    }
    
    @Override
    public void onNeighborChanged(final World world, final BlockPos blockPos, final BlockState blockAccess) {
        if (!this.canConnectTo(world, blockPos)) {
            world.destroyBlock(blockPos, true);
        }
    }
    
    public boolean canConnectTo(final World world, final BlockPos blockPos) {
        if (world.getBlock(blockPos.stepWest()).getMaterial().isSolid()) {
            return false;
        }
        if (world.getBlock(blockPos.stepEast()).getMaterial().isSolid()) {
            return false;
        }
        if (world.getBlock(blockPos.stepNorth()).getMaterial().isSolid()) {
            return false;
        }
        if (world.getBlock(blockPos.stepSouth()).getMaterial().isSolid()) {
            return false;
        }
        final BlockState below = world.getBlock(blockPos.stepDown());
        return below == Blocks.primarySupport || below == Blocks.secondarySupport;
    }
    
    @Override
    public void onEntityCollision(final World world, final BlockPos blockPos, final Entity entity) {
        entity.attack(DamageSource.contact, 1.0f);
    }
    
    @Override
    public void registerIcons(final Lookup lookup) {
        this.blockIcon = lookup.load(this.getTextureName() + ThinFenceBlock.lookupKeys[2]);
        this.northConnection = lookup.load(this.getTextureName() + ThinFenceBlock.lookupKeys[1]);
        this.southConnection = lookup.load(this.getTextureName() + ThinFenceBlock.lookupKeys[0]);
    }
    
    @Override
    public CreatureType getCreatureType() {
        return CreatureType.STANDARD;
    }
    
    static {
        // decode the obfuscated lookup keys with a repeating five-char XOR key
        final String[] keys = new String[3];
        final String[] sources = { "", "", "" };
        for (int slot = 0; slot < sources.length; ++slot) {
            final char[] chars = sources[slot].toCharArray();
            int index = 0;
            while (index < chars.length) {
                chars[index] = (char)(chars[index] ^ ((index % 5 == 0) ? 'F' : ((index % 5 == 1) ? '\u0001' : ((index % 5 == 2) ? '*' : ((index % 5 == 3) ? '\u0006' : 'A')))));
                ++index;
            }
            keys[slot] = new String(chars).intern();
        }
        lookupKeys = keys;
    }
}
