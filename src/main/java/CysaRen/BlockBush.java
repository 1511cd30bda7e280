/*
 * Defines a short plant block whose metadata picks its icon, its tint, what it spawns and what its
 * random tick grows it into. A static initializer builds two three-entry string tables. The first
 * becomes the drop list. The second is read by registerIcons to load one icon per entry, and
 * getIcon then indexes those icons. Breaking it with shears on the server drops the block itself,
 * while other breaking goes to the parent class, which can yield seeds one time in eight.
 * registerIcons must run before getIcon, because the icon array stays null until then.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class BlockBush extends PlantBlock implements RandomTickRule
{
    /**
     * Filled from the first three decoded strings; getDrops returns this same list instance on
     * every call.
     */
    private static final List drops;
    /**
     * Filled from the second three decoded strings; its length sets how many icons registerIcons
     * loads and so how many metadata values getIcon can tell apart.
     */
    private static final String[] textureNames;
    /**
     * Set only by registerIcons, one entry per texture name, in the same order.
     */
    private ScreenMetrics[] icons;

    static
    {
        List dropList = null;
        String[] names = null;
        String[] batch = new String[3];
        String[] target = batch;
        int index = 0;
        String encoded = "";
        // step names the slot the next decoded string goes to; -1 marks the first pass, which
        // lands in the default case and writes slot 0 of the first batch.
        int step = -1;

        // Each entry is decoded with a five-character rotating XOR key
        decode:
        while (true)
        {
            int current = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean decoding = length == 1;

            while (true)
            {
                if (decoding)
                {
                    int key;

                    switch (pos % 5)
                    {
                        case 0:
                            key = 62;
                            break;
                        case 1:
                            key = 31;
                            break;
                        case 2:
                            key = 122;
                            break;
                        case 3:
                            key = 41;
                            break;
                        default:
                            key = 125;
                            break;
                    }

                    chars[pos] = (char)(chars[pos] ^ key);
                    ++pos;
                    decoding = false;
                    continue;
                }

                // Once every character has been XORed, current decides where the finished string
                // goes; each case stores it, moves index to the next slot and advances step.
                if (length <= pos)
                {
                    String value = new String(chars).intern();

                    switch (current)
                    {
                        case 0:
                            target[index] = value;
                            target = batch;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue decode;
                        case 1:
                            target[index] = value;
                            // With slots 0 to 2 of the first batch filled, that batch is copied
                            // into the drop list and a fresh array is started for the texture
                            // names.
                            dropList = Lists.newArrayList(batch);
                            batch = new String[3];
                            target = batch;
                            index = 0;
                            encoded = "";
                            step = 2;
                            continue decode;
                        case 2:
                            target[index] = value;
                            target = batch;
                            index = 1;
                            encoded = "";
                            step = 3;
                            continue decode;
                        case 3:
                            target[index] = value;
                            target = batch;
                            index = 2;
                            encoded = "";
                            step = 4;
                            continue decode;
                        case 4:
                            target[index] = value;
                            // This step fills the last slot of the second batch, so that batch
                            // becomes the texture table and the outer loop ends.
                            names = batch;
                            break decode;
                        default:
                            target[index] = value;
                            target = batch;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue decode;
                    }
                }

                decoding = true;
            }
        }

        drops = dropList;
        textureNames = names;
    }

    protected BlockBush()
    {
        super(RenderStateBuilder.plants);
        // Bounds run from 0.1 to 0.9 on both horizontal axes and from 0 to 0.8 in height, a box
        // centered in the cell.
        float halfWidth = 0.4F;
        this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.8F, 0.5F + halfWidth);
    }

    @Override
    public ScreenMetrics getIcon(Facing side, int meta)
    {
        // Metadata at or past the number of loaded icons falls back to the first icon.
        if (meta >= this.icons.length)
        {
            meta = 0;
        }

        return this.icons[meta];
    }

    @Override
    public List getDrops()
    {
        return drops;
    }

    @Override
    public int getTickRate()
    {
        double x = 0.5D;
        double y = 1.0D;
        return ColorLookup.lookup(x, y);
    }

    @Override
    public boolean canStay(World world, BlockPos pos)
    {
        return isSupportedBlock(world.getBlockState(pos.stepDown()));
    }

    @Override
    public int getRenderColor(int meta)
    {
        // 16777215 is 0xFFFFFF, with every color channel at full, so metadata 0 renders untinted;
        // other values take the lookup at (0.5, 1.0).
        return meta == 0 ? 16777215 : ColorLookup.lookup(0.5D, 1.0D);
    }

    @Override
    public int getColorMultiplier(IBlockAccess access, BlockPos pos)
    {
        int level = access.getLevel(pos);
        // Same rule in the world: level 0 stays untinted, and anything else uses the biome's grass
        // color at that position.
        return level == 0 ? 16777215 : access.getBiome(pos).getGrassColor(pos);
    }

    @Override
    public ItemType getItemDropped(int meta, Random random, int modifier)
    {
        return random.nextInt(8) == 0 ? Items.seeds : null;
    }

    @Override
    public int getQuantityDropped(int bonus, Random random)
    {
        // Yields 1 to 2*bonus+1 items: bonus 0 always gives 1, and bonus 2 gives 1 + nextInt(5),
        // so 1 to 5.
        return 1 + random.nextInt(bonus * 2 + 1);
    }

    @Override
    public void onBlockDestroyed(World world, Player player, BlockPos pos, int meta)
    {
        // Only the server side with shears in hand takes this path: it counts a mined-block stat
        // and drops a tall grass stack with the same metadata instead of using the parent's drop
        // logic.
        if (!world.isRemote && player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().getItem() == Items.shears)
        {
            player.addStat(StatList.MINE_BLOCK_STATS[BlockState.indexOf(this)]);
            dropBlockAsItem(world, pos, new ItemStack(Blocks.tallGrass, 1, meta));
        }
        else
        {
            super.onBlockDestroyed(world, player, pos, meta);
        }
    }

    @Override
    public int getMetadata(World world, BlockPos pos)
    {
        return world.getMetadata(pos);
    }

    @Override
    public void getSubBlocks(ItemType item, Category category, List list)
    {
        // Only metadata 1 and 2 are listed; metadata 0 gets no item stack here.
        for (int meta = 1; meta < 3; ++meta)
        {
            list.add(new ItemStack(item, 1, meta));
        }
    }

    @Override
    public void registerIcons(Lookup lookup)
    {
        this.icons = new ScreenMetrics[textureNames.length];

        for (int i = 0; i < this.icons.length; ++i)
        {
            this.icons[i] = lookup.load(textureNames[i]);
        }
    }

    @Override
    public boolean canSpawn(World world, BlockPos pos, boolean flag)
    {
        int meta = world.getMetadata(pos);
        return meta != 0;
    }

    @Override
    public boolean canSpawnRandom(World world, Random random, BlockPos pos)
    {
        return true;
    }

    @Override
    public void randomTick(World world, Random random, BlockPos pos)
    {
        int meta = world.getMetadata(pos);
        // Growth becomes the lower half's metadata: 3 when this block's metadata is 2, and 2 for
        // every other value.
        int growth = 2;

        if (meta == 2)
        {
            growth = 3;
        }

        // Both checks are needed because the upper half is written into pos.up(), which must be
        // air.
        if (Blocks.DOUBLE_PLANT.canPlaceBlockAt(world, pos) && world.isAirBlock(pos.up()))
        {
            world.setBlock(pos, Blocks.DOUBLE_PLANT, growth, 2);
            // Upper half uses metadata 8; the lower half is written first, and both writes pass
            // flag 2.
            world.setBlock(pos.up(), Blocks.DOUBLE_PLANT, 8, 2);
        }
    }

    @Override
    public int getRenderType()
    {
        return 43;
    }
}
