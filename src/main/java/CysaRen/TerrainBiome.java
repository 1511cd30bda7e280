/*
 * Gives a block a top texture of its own, dirt's texture on its sides, and a tint averaged from
 * the grass colour of nearby biomes. On server updates it turns to dirt when the space above is
 * dark and opaque, and otherwise turns nearby plain dirt into Blocks.grassBlock. Random ticks
 * scatter tall grass or biome-picked plants over nearby grass. One boolean property, true when
 * snow sits above, backs both the state table built in the constructor and createColumnDecorator.
 * The texture fields stay null until registerIcons runs.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TerrainBiome extends BlockState implements RandomTickRule
{
    private static final Logger logger;
    /**
     * True when snow material is directly above; used both for the state table and for
     * createColumnDecorator's lookup map.
     */
    private static final BooleanProperty registryKey;
    private final ProductTable layerFactory;
    /**
     * Assigned only in registerIcons, like fillerBlock and decorBlock, so it is null before that
     * call.
     */
    private ScreenMetrics topBlock;
    private ScreenMetrics fillerBlock;
    private ScreenMetrics decorBlock;
    /**
     * Indices 0 to 3 are texture suffixes appended to getPrefix() in registerIcons; indices 4 and
     * 5 build the debug line in randomTick.
     */
    private static final String[] STRINGS;
    
    protected TerrainBiome() {
        super(Material.defaultState);
        // The static initialiser finishes before any constructor runs, so registryKey is already
        // set here.
        this.layerFactory = new ProductTable(TerrainBiome.registryKey);
        this.setTicking(true);
        this.setCategory(Category.NONE);
    }
    
    @Override
    public boolean isSurfaceReplaceable(final Facing side) {
        if (side == Facing.TOP) {
            return true;
        }
        return false;
    }
    
    @Override
    public ScreenMetrics getIcon(final Facing side, final int meta) {
        if (side == Facing.TOP) {
            return this.topBlock;
        }
        if (side == Facing.SIDE) {
            // Sides borrow dirt's texture for the same face; only the bottom falls through to
            // blockIcon.
            return Blocks.dirt.getBlockForFacing(side);
        }
        return this.blockIcon;
    }
    
    @Override
    public ScreenMetrics getExtendedState(final DataAccessor world, final BlockPos pos, final Facing side) {
        if (side == Facing.TOP) {
            return this.topBlock;
        }
        if (side == Facing.SIDE) {
            return Blocks.dirt.getBlockForFacing(side);
        }
        // Reached only for the bottom face: snow or a snow layer directly above switches it to
        // fillerBlock.
        final Material aboveMaterial = world.getStatus(pos.stepUp()).getMaterial();
        if (aboveMaterial == Material.snowLayer || aboveMaterial == Material.snow) {
            return this.fillerBlock;
        }
        return this.blockIcon;
    }
    
    @Override
    public void registerIcons(final Lookup event) {
        this.blockIcon = event.load(this.getPrefix() + TerrainBiome.STRINGS[1]);
        this.topBlock = event.load(String.valueOf(this.getPrefix()) + TerrainBiome.STRINGS[0]);
        this.fillerBlock = event.load(String.valueOf(this.getPrefix()) + TerrainBiome.STRINGS[3]);
        this.decorBlock = event.load(String.valueOf(this.getPrefix()) + TerrainBiome.STRINGS[2]);
    }
    
    @Override
    public int getRainfall() {
        return ColorLookup.lookup(0.5, 1.0);
    }
    
    @Override
    public int getTemperatureFor(final int y) {
        // Ignores y, so every height gets the getRainfall value.
        return this.getRainfall();
    }
    
    @Override
    public int getAverageColor(final IBlockAccess world, final BlockPos pos) {
        // When Config.FLAG is zero, both loops visit all nine columns at offsets -1 to 1 on x and
        // z; a non-zero flag ends each loop after its first pass.
        final int loopFlag = Config.FLAG;
        int red = 0;
        int green = 0;
        int blue = 0;
        int n = -1;
        // averages the colour over the 3x3 neighbourhood
        while (n <= 1) {
            int part = -1;
            while (part <= 1) {
                final int color = world.getBiome(pos.offset(part, 0, n)).getGrassColor(pos.offset(part, 0, n));
                // Channels are summed separately so one channel cannot carry into another;
                // 0x40A020 adds 64 to red, 160 to green and 32 to blue.
                red += (color & 0xFF0000) >> 16;
                green += (color & 0xFF00) >> 8;
                blue += (color & 0xFF);
                ++part;
                if (loopFlag != 0) {
                    break;
                }
            }
            ++n;
            if (loopFlag != 0) {
                break;
            }
        }
        // Divides by nine whatever the sample count; nine samples of 0x40A020 sum to 576, 1440 and
        // 288, which average back to 0x40A020.
        return (red / 9 & 0xFF) << 16 | (green / 9 & 0xFF) << 8 | (blue / 9 & 0xFF);
    }
    
    @Override
    public void decorate(final World world, final BlockPos pos, final Random random) {
        final int loopFlag = Config.FLAG;
        if (world.isRemote) {
            return;
        }
        // Light below 4 under an opacity above 2 reverts the block to dirt; with Config.FLAG zero
        // the method stops there.
        if (world.getLightLevel(pos.stepUp()) < 4 && world.getStatus(pos.stepUp()).getLightOpacity() > 2) {
            world.setBlock(pos, Blocks.dirt);
            if (loopFlag == 0) {
                return;
            }
        }
        if (world.getLightLevel(pos.stepUp()) < 9) {
            return;
        }
        int i = 0;
        while (i < 4) {
            // Offsets range over -1..1 on x and z and -3..1 on y; nextInt(5) returning 0 gives y -
            // 3.
            final BlockPos l_pos = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
            final BlockState state = world.getStatus(l_pos.stepUp());
            // Only dirt with metadata 0 converts, and only under the same light (at least 4) and
            // opacity (at most 2) that keep this block from reverting.
            if (world.getStatus(l_pos) == Blocks.dirt && world.getMeta(l_pos) == 0 && world.getLightLevel(l_pos.stepUp()) >= 4 && state.getLightOpacity() <= 2) {
                world.setBlock(l_pos, Blocks.grassBlock);
            }
            ++i;
            if (loopFlag != 0) {
                break;
            }
        }
    }
    
    @Override
    public ItemType createFeature(final int result, final Random random, final int num_blocks) {
        // Drops what dirt drops for metadata 0, whatever this block's metadata.
        return Blocks.dirt.createFeature(0, random, num_blocks);
    }
    
    public ScreenMetrics getUnderBlock(final IBlockAccess world, final BlockPos pos, final Facing side) {
        // Horizontal faces and faces under snow get null instead of decorBlock.
        if (side.getAxis().isHorizontal()) {
            return null;
        }
        final Material aboveMaterial = world.getStatus(pos.stepUp()).getMaterial();
        if (aboveMaterial == Material.snowLayer || aboveMaterial == Material.snow) {
            return null;
        }
        return this.decorBlock;
    }
    
    @Override
    public boolean canSpawn(final World world, final BlockPos pos, final boolean is_mutator_chance) {
        return true;
    }
    
    @Override
    public boolean canSpawnRandom(final World world, final Random random, final BlockPos pos) {
        return true;
    }
    
    @Override
    public void randomTick(final World world, final Random random, final BlockPos pos) {
        final int loopFlag = Config.FLAG;
        int y = 0;
        while (y < 128) {
            BlockPos l_pos = pos.stepUp();
            int i = 0;
            while (true) {
                // wander further away from the start position on later attempts
                if (i < y / 16) {
                    // Attempt y walks y / 16 steps, so attempt 40 takes 2. The vertical step
                    // (-1..1) * (0..2) / 2 uses integer division and is non-zero only when the
                    // second draw is 2.
                    l_pos = l_pos.offset(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                    // The walk must stay on grassBlock in non-solid space, or the attempt is
                    // abandoned.
                    if (world.getStatus(l_pos.stepDown()) != Blocks.grassBlock || world.getStatus(l_pos).isSolid()) {
                        break;
                    }
                    ++i;
                    if (loopFlag == 0) {
                        continue;
                    }
                }
                // Only spaces whose material is Material.cutoutState are filled.
                if (world.getStatus(l_pos).material != Material.cutoutState) {
                    break;
                }
                // mostly tall grass, one time in eight a plant chosen by the biome
                if (random.nextInt(8) != 0) {
                    if (!Blocks.tallGrass.canPlaceBlockAt(world, l_pos)) {
                        break;
                    }
                    // Metadata 1, update flag 3; with a non-zero Config.FLAG the attempt continues
                    // into the plant path too.
                    world.setBlock(l_pos, Blocks.tallGrass, 1, 3);
                    if (loopFlag == 0) {
                        break;
                    }
                }
                final String key = world.getBiome(l_pos).pickRandomFlower(random, l_pos);
                TerrainBiome.logger.debug(TerrainBiome.STRINGS[5] + world.getBiome(l_pos).biomeName + TerrainBiome.STRINGS[4] + key);
                final BlockState new_block = ResourceKey.byName(key);
                // An unknown name or a block that cannot stand here abandons the attempt.
                if (new_block == null || !new_block.canPlaceBlockAt(world, l_pos)) {
                    break;
                }
                world.setBlock(l_pos, new_block, ResourceKey.variantByName(key), 3);
                break;
            }
            ++y;
            if (loopFlag != 0) {
                // A non-zero Config.FLAG stops after the first attempt.
                return;
            }
        }
    }
    
    @Override
    public CreatureType getBlockMaterial() {
        return CreatureType.AMBIENT;
    }
    
    @Override
    public int getId() {
        return 43;
    }
    
    @Override
    public DataProvider createColumnDecorator(final IBlockAccess world, final BlockPos pos) {
        final Map l_map = Maps.newHashMap();
        final Material aboveMaterial = world.getStatus(pos.stepUp()).getMaterial();
        // The snow flag for this position selects the matching state from layerFactory.
        l_map.put(TerrainBiome.registryKey, aboveMaterial == Material.snowLayer || aboveMaterial == Material.snow);
        return this.layerFactory.lookup(l_map);
    }
    
    // Undoes the XOR masking applied to the class's string constants.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 108;
                    break;
                }
                case 1: {
                    key = 5;
                    break;
                }
                case 2: {
                    key = 116;
                    break;
                }
                case 3: {
                    key = 27;
                    break;
                }
                default: {
                    key = 117;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    static {
        // Six slots, matching indices 0 to 5 read elsewhere in the class.
        STRINGS = new String[6];
        STRINGS[0] = decode("");
        STRINGS[1] = decode("");
        STRINGS[2] = decode("");
        STRINGS[3] = decode("");
        STRINGS[4] = decode("");
        STRINGS[5] = decode("");
        logger = LogManager.getLogger();
        registryKey = BooleanProperty.of(decode(""));
    }
}
