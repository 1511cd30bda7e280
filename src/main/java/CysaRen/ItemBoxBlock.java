/*
 * Defines a metal, non-opaque block whose tile entity holds item slots. The block opens that
 * inventory on use, spills stacks from its slots when broken and reports its fill level to
 * comparators. Metadata packs a facing in the low three bits and a closed bit (8). updateState
 * sets that bit while redstone powers the block and rechecks it on placement and on neighbor
 * changes. Collision is a floor plus four walls, so entities can stand inside, and icons and names
 * come from static tables filled at class load.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ItemBoxBlock extends AbstractStateEntity {
    private static final String[] names;
    /**
     * Null until registerIcons runs, so getIcon returns null before then.
     */
    private ScreenMetrics iconSide, iconTop, iconBottom;
    /**
     * Shared by every drop in breakBlock for spawn offsets, chunk sizes and motion.
     */
    private final Random random = new Random();
    private static final List itemList;

    public ItemBoxBlock() {
        super(Material.metal);
        setCreativeTab(Category.BLOCKS);
        // The shape outside collision checks is a full unit cube.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void setBlockBoundsBasedOnState(IBlockAccess world, BlockPos pos) {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void  addCollisionBoxesToList(World world, BlockPos pos, BoundingBox mask, List list, Entity entity) {
        // Wall thickness, one eighth of the block.
        float f = 0.125F;

        // The floor slab runs to 0.625 high and the four walls follow, each a separate box added
        // through the superclass. Bounds are shared mutable state, so each box is set just before
        // its add.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
        super.addCollisionBoxesToList(world, pos, mask, list, entity);

        setBlockBounds(0.0F, 0.0F, 0.0F, f, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, pos, mask, list, entity);

        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f);
        super.addCollisionBoxesToList(world, pos, mask, list, entity);

        setBlockBounds(1.0F - f, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, pos, mask, list, entity);

        setBlockBounds(0.0F, 0.0F, 1.0F - f, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, pos, mask, list, entity);

        // Restores the full cube so the last wall's bounds are not left as the block's shape for
        // later queries.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public int onBlockPlaced(World world, BlockPos pos, Facing face, float hitX, float hitY, float hitZ, int meta) {
        // Faces away from the clicked side, and UP is folded to DOWN, so a stored facing is never
        // UP. For example, clicking a block's top gives DOWN, and clicking its underside gives UP,
        // which becomes DOWN.
        Facing enumfacing = face.getOpposite();

        if (enumfacing == Facing.UP)
            enumfacing = Facing.DOWN;

        return enumfacing.getIndex();
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new ItemBoxTileEntity();
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack) {
        super.onBlockPlacedBy(world, pos, placer, stack);
         // Copies a renamed stack's display name onto the new tile entity.
         if (stack.hasDisplayName()) {getTileEntity((IBlockAccess) world, pos).setCustomName(stack.getDisplayName());}
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos) {
        super.onBlockAdded(world, pos);
        updateState(world, pos);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing face, float hitX, float hitY, float hitZ) {
        // The client side only reports the click as handled; the server opens the container, and
        // only when a tile entity exists.
        if (world.isRemote) {return true;}
        else {ItemBoxTileEntity tileentity = getTileEntity((IBlockAccess) world, pos);
            if (tileentity != null){player.openContainer(tileentity);}
            return true;
        }
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState neighbor) {updateState(world, pos);}

    private void updateState(World worldIn, BlockPos pos) {
        int i = worldIn.getBlockMetadata(pos);
        Facing enumfacing = getDirection(i);
        // An unpowered block is open (bit 8 clear) and a powered one is closed (bit 8 set).
        // Metadata is written only when this differs from the stored state, keeping the facing
        // bits.
        boolean flag = !worldIn.isBlockPowered(pos);
        boolean flag1 = isOpen(i);

        if (flag != flag1){worldIn.setBlockMetadata(pos, enumfacing.getIndex() | (flag ? 0 : 8), 4);}
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState block, int meta) {
        // While this flag is nonzero, each loop below stops after its first pass.
        final int f=Config.flowFlag;
        ItemBoxTileEntity tileentity = (ItemBoxTileEntity) world.getTileEntity(pos);

        if (tileentity != null) {
            for (int i1 = 0; i1 < tileentity.size(); ++i1) {
                ItemStack itemstack = tileentity.getStackInSlot(i1);

                if (itemstack != null) {
                    // Each slot gets one random spawn offset in [0.1, 0.9) on each axis, so its
                    // drops stay inside the block.
                    float f1 = this.random.nextFloat() * 0.8F + 0.1F;
                    float f2 = this.random.nextFloat() * 0.8F + 0.1F;
                    float f3 = this.random.nextFloat() * 0.8F + 0.1F;

                    while (itemstack.stackSize > 0) {
                        // The stack leaves in chunks of 10 to 30, the last capped at what remains.
                        // For example, 64 items might drop as 25, 30 and then 9. The slot's own
                        // stack is counted down to zero.
                        int j1 = this.random.nextInt(21) + 10;

                        if (j1 > itemstack.stackSize) {j1 = itemstack.stackSize;}

                        itemstack.stackSize -= j1;
                        ItemEntity entityitem = new ItemEntity(world, pos.getX() + f1, pos.getY() + f2, pos.getZ() + f3, new ItemStack(itemstack.getItem(), j1,itemstack.getItemDamage()));
                        try {
                            // Each chunk carries a copy of the stack's NBT tag, so the copies are
                            // independent.
                            if (itemstack.hasTagCompound()) {entityitem.getItemStack().setTagCompound((NbtCompound) itemstack.getTagCompound().copy());}

                            float f3x = 0.05F;
                            entityitem.motionX = this.random.nextGaussian() * f3x;
                            // Small Gaussian scatter with an upward bias of 0.2.
                            entityitem.motionY = this.random.nextGaussian() * f3x + 0.2F;
                            entityitem.motionZ = this.random.nextGaussian() * f3x;
                            world.spawnEntity(entityitem);
                        }catch(FormattedArgumentException e){throw e;}
                        if (f != 0) {break;}
                    }
                }
                if (f != 0) {break;}
            }

            // Runs after the drops and before super.breakBlock.
            world.notifyNeighbors(pos, block);
        }

        super.breakBlock(world, pos, block, meta);
    }

    @Override
    public int getRenderType() {return 43;}

    @Override
    public boolean isOpaqueCube() {return false;}

    @Override
    public boolean isFullCube() {return false;}

    @Override
    public boolean canConnectRedstone(IBlockAccess world, BlockPos pos, Facing side) {return true;}

    @Override
    public ScreenMetrics getIcon(Facing side, int meta) {
        try {if (side == Facing.UP) {return this.iconTop;}}catch (FormattedArgumentException e){throw e;}
        try {if (side == Facing.DOWN) {return this.iconBottom;}}catch (FormattedArgumentException e){throw e;}
        return this.iconSide;
    }

    @Override
    public List getSubBlocks() {
        return itemList;
    }

    public static Facing getDirection(int meta) {return Facing.fromIndex(meta & 7);}
    /**
     * True when bit 8 is clear, matching updateState's encoding.
     */
    public static boolean isOpen(int meta) {return (meta & 8) != 8;}
    @Override
    public boolean hasTileEntity() {return true;}
    @Override
    public int getComparatorInputOverride(World world, BlockPos pos, int side) {
        // Comparator strength is derived from this block's tile entity contents.
        return PlayerEntity.getComparatorOutput(getTileEntity((IBlockAccess) world, pos));
    }

    @Override
    public void registerIcons(Lookup register) {
        this.iconSide = register.load(names[3]);
        this.iconTop = register.load(names[1]);
        this.iconBottom = register.load(names[2]);
    }

    @Override
    public String getUnlocalizedName() {
        // The same table supplies the icon names in registerIcons.
        return names[0];
    }

    public static ItemBoxTileEntity getTileEntity(IBlockAccess world, BlockPos pos) {
        return (ItemBoxTileEntity) world.getTileEntity(pos);
    }

    @Override
    public RenderLayer getBlockLayer() {
        return RenderLayer.CUTOUT;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int i = 0;
        // The XOR key cycles through five values by index modulo 5. The result is interned, so
        // equal decoded strings share one instance.
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0: key = 116; break;
                case 1: key = 40; break;
                case 2: key = 58; break;
                case 3: key = 37; break;
                default: key = 18; break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }

    static{
        names=new String[]{decode(""),decode(""),decode(""),decode("")};
        itemList=Lists.newArrayList(decode(""),decode(""),decode(""),decode(""),decode(""));
    }

}
