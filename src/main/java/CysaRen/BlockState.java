package CysaRen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Base of every block type: its material, hardness, sound, light, bounds, name and drops, and the hooks
 * the world calls as blocks are placed, ticked, changed next to, walked on and broken. The instances stand
 * in {@link #REGISTRY} under their names and ids; {@link Blocks} names them.
 */
public class BlockState implements Block
{
    public static final WatchedValueMap REGISTRY = new WatchedValueMap("air");
    public static final WatchedValueMap registry = REGISTRY;
    public static final WatchedValueMap blockRegistry = REGISTRY;

    /** The sound of a block that sets none of its own. */
    public static final SoundBase soundTypeStone = new SoundBase("stone", 1.0F, 1.0F);

    /** The sounds of glass and ice (their own break sound), of the anvil (its own break and place sounds) and of the slime block (its own break and step sounds); each keeps the stone sound for the rest. */
    public static final SoundBase soundTypeGlass = new NamedEntry("stone", 1.0F, 1.0F);
    public static final SoundBase soundTypeAnvil = new LabelComponent("stone", 1.0F, 1.0F);
    public static final SoundBase soundTypeSlime = new SoundType("stone", 1.0F, 1.0F);

    public Material material;
    public MapColor mapColor;
    public float hardness;
    public float resistance;
    public SoundBase stepSound = soundTypeStone;
    public SoundBase sound = stepSound;
    public SoundBase soundType = stepSound;
    public float particleGravity = 1.0F;
    public float slipperiness = 0.6F;
    public int lightOpacity;
    public int lightValue;
    public boolean opaque;
    public boolean needsRandomTick;
    public boolean isBlockContainer;
    protected boolean enableStats = true;
    protected boolean useNeighborBrightness;
    public double minX, minY, minZ, maxX, maxY, maxZ;
    protected String name = "";
    protected ScreenMetrics blockIcon;
    protected Category category;

    public BlockState(RenderStateBuilder material)
    {
        this.material = (Material) material;
        this.mapColor = material.getMapColor();
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.opaque = this.isOpaqueCube();
        this.lightOpacity = this.isOpaqueCube() ? 255 : 0;
    }

    // ---- registry ----

    /** Fills the block registry once: every block class of the game under its id and name. */
    public static void init()
    {
        BlockRegistration.registerAll();
    }

    public static void registerBlock(int id, String name, BlockState block)
    {
        REGISTRY.put(id, name, block);
    }

    public static int getId(BlockState block)
    {
        return REGISTRY.indexOfValue(block);
    }

    public static int getIdOf(BlockState block)
    {
        return getId(block);
    }

    public static int indexOf(BlockState block)
    {
        return getId(block);
    }

    public static int getStateId(BlockState block)
    {
        return getId(block);
    }

    public static int toId(BlockState block)
    {
        return getId(block);
    }

    public static int getMeta(BlockState block)
    {
        return getId(block);
    }

    public static BlockState getById(int id)
    {
        return (BlockState) REGISTRY.getById(id);
    }

    public static BlockState byId(int id)
    {
        return getById(id);
    }

    public static BlockState fromId(int id)
    {
        return getById(id);
    }

    public static BlockState getStateById(int id)
    {
        return getById(id);
    }

    public static BlockState getByMetaEx(int id)
    {
        return getById(id);
    }

    /** A block by its registry name, or by its id written as a number. */
    public static BlockState getByName(String name)
    {
        if (REGISTRY.containsName(name))
        {
            return (BlockState) REGISTRY.get(name);
        }
        try
        {
            return getById(Integer.parseInt(name));
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    public static BlockState getStateById(String name)
    {
        return getByName(name);
    }

    public static BlockState fromName(String name)
    {
        return getByName(name);
    }

    /** The block a tag written by {@link WatchedValueMap#serialize} names. */
    public static BlockState deserialize(NbtCompound tag)
    {
        return getByName(tag.getString("Name"));
    }

    public static BlockState fromItem(ItemType item)
    {
        return item instanceof NodeWrapper ? ((NodeWrapper) item).block : null;
    }

    // ---- properties ----

    public Material getMaterial()
    {
        return this.material;
    }

    public Material getRenderState()
    {
        return this.material;
    }


    /** True where another block may be placed into this one's place. */
    public boolean isReplaceable()
    {
        return this.material.isReplaceable();
    }

    public boolean isAir()
    {
        return this.material == RenderStateBuilder.cutoutState;
    }

    public BlockState setHardness(float hardness)
    {
        this.hardness = hardness;
        if (this.resistance < hardness * 5.0F)
        {
            this.resistance = hardness * 5.0F;
        }
        return this;
    }

    public BlockState setStrength(float hardness)
    {
        return this.setHardness(hardness);
    }

    public BlockState setBlockUnbreakable()
    {
        return this.setHardness(-1.0F);
    }

    public float getBlockHardness(World world, BlockPos pos)
    {
        return this.hardness;
    }

    public float getHardness(World world, BlockPos pos)
    {
        return this.getBlockHardness(world, pos);
    }

    public BlockState setResistance(float resistance)
    {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public BlockState setStepSound(SoundBase sound)
    {
        this.stepSound = sound;
        this.sound = sound;
        this.soundType = sound;
        return this;
    }

    public BlockState setSound(SoundBase sound)
    {
        return this.setStepSound(sound);
    }

    public BlockState setLightOpacity(int opacity)
    {
        this.lightOpacity = opacity;
        return this;
    }

    public BlockState setBlockOpacity(int opacity)
    {
        return this.setLightOpacity(opacity);
    }

    public BlockState setOpaque(boolean opaque)
    {
        this.opaque = opaque;
        return this;
    }


    public int getLightAbsorption()
    {
        return this.lightOpacity;
    }

    public int getLightValue()
    {
        return this.lightValue;
    }

    public boolean isLuminous()
    {
        return this.lightValue > 0;
    }

    public BlockState setTickRandomly(boolean ticks)
    {
        this.needsRandomTick = ticks;
        return this;
    }

    public BlockState setTicksRandomly(boolean ticks)
    {
        return this.setTickRandomly(ticks);
    }

    public BlockState setRandomTicks(boolean ticks)
    {
        return this.setTickRandomly(ticks);
    }

    public BlockState setTicking(boolean ticks)
    {
        return this.setTickRandomly(ticks);
    }

    public boolean getTickRandomly()
    {
        return this.needsRandomTick;
    }

    public BlockState setName(String name)
    {
        this.name = name;
        return this;
    }

    public BlockState setLabel(String name)
    {
        return this.setName(name);
    }

    public BlockState setLookupKey(String name)
    {
        return this.setName(name);
    }

    public BlockState setDisplayName(String name)
    {
        return this.setName(name);
    }

    public String getName()
    {
        return this.name;
    }

    public String getBlockName()
    {
        return this.name;
    }

    public String getBaseName()
    {
        return this.name;
    }

    public String getNamePrefix()
    {
        return this.name;
    }

    public String getUnlocalizedName()
    {
        return this.name;
    }

    /** The name of the item's own icon on the item sheet; null: the item is drawn from the block's icons. */
    public String getTargetName()
    {
        return null;
    }

    public String getTranslationKey()
    {
        return this.name;
    }

    public String getDisplayName()
    {
        return I18n.format(this.getUnlocalizedName());
    }

    public String getTextureName()
    {
        return this.name;
    }

    public String getIconPrefix()
    {
        return this.getTextureName();
    }

    public String getTexturePrefix()
    {
        return this.getTextureName();
    }

    public String getKeyPrefix()
    {
        return this.getTextureName();
    }

    public String getPrefix()
    {
        return this.getTextureName();
    }

    public String getIconName()
    {
        return this.getTextureName();
    }

    public BlockState setCategory(Category category)
    {
        this.category = category;
        return this;
    }

    public BlockState setCreativeTab(Category category)
    {
        return this.setCategory(category);
    }

    public Category getCategory()
    {
        return this.category;
    }

    public BlockState setRenderable(boolean useNeighborBrightness)
    {
        this.useNeighborBrightness = useNeighborBrightness;
        return this;
    }

    public BlockState setFlag(boolean enableStats)
    {
        this.enableStats = enableStats;
        return this;
    }

    public boolean hasBlockEntity()
    {
        return this.isBlockContainer;
    }


    // ---- bounds ----

    public final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public final void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final void setShape(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }


    public double getMinX() { return this.minX; }
    public double getMinY() { return this.minY; }
    public double getMinZ() { return this.minZ; }
    public double getMaxX() { return this.maxX; }
    public double getMaxY() { return this.maxY; }
    public double getMaxZ() { return this.maxZ; }

    /** The solid box at pos that entities collide with, or null where they pass through. */


    /** Adds this block's collision box at pos to list where it meets mask. */


    /** Where the segment start-end enters this block's bounds at pos, or null where it misses them. */
    protected ExecutionContext rayTraceBounds(BlockPos pos, Vec3 start, Vec3 end)
    {
        return new BoundingBox((double) pos.getX() + this.minX, (double) pos.getY() + this.minY, (double) pos.getZ() + this.minZ, (double) pos.getX() + this.maxX, (double) pos.getY() + this.maxY, (double) pos.getZ() + this.maxZ).clip(start, end);
    }

    // ---- shape / render ----










    // ---- ticks, neighbours, placement ----









    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Facing side)
    {
        return this.canPlaceBlockAt(world, pos);
    }




    public void onBlockClicked(World world, BlockPos pos, Player player)
    {
        this.onBlockAdded(world, pos, player);
    }




    public int isProvidingStrongPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return 0;
    }



    // ---- drops ----





    protected boolean canSilkHarvest()
    {
        return this.renderAsNormalBlock() && !this.isBlockContainer;
    }


    /** Drops what this block leaves when broken at pos, each item with the given chance. */

    public final void dropBlockAsItem(World world, BlockPos pos, int meta, int fortune)
    {
        this.dropBlockAsItemWithChance(world, pos, meta, 1.0F, fortune);
    }

    /** Throws stack out into the world at pos with a small random offset. */
    public void dropBlockAsItem(World world, BlockPos pos, ItemStack stack)
    {
        if (!world.isRemote && stack != null)
        {
            float spread = 0.7F;
            double dx = (double) (world.rand.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            double dy = (double) (world.rand.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            double dz = (double) (world.rand.nextFloat() * spread) + (double) (1.0F - spread) * 0.5D;
            ItemEntity entity = new ItemEntity(world, (double) pos.getX() + dx, (double) pos.getY() + dy, (double) pos.getZ() + dz, stack);
            entity.setDefaultPickupDelay();
            world.spawnEntity(entity);
        }
    }

    public void dropStack(World world, BlockPos pos, ItemStack stack)
    {
        this.dropBlockAsItem(world, pos, stack);
    }

    public void spawnDrop(World world, BlockPos pos, ItemStack stack)
    {
        this.dropBlockAsItem(world, pos, stack);
    }

    public void dropItem(World world, BlockPos pos, ItemStack stack)
    {
        this.dropBlockAsItem(world, pos, stack);
    }

    public void dropAsItem(World world, BlockPos pos, int meta, int fortune)
    {
        this.dropBlockAsItem(world, pos, meta, fortune);
    }

    public void dropBlock(World world, BlockPos pos, int meta, int fortune)
    {
        this.dropBlockAsItem(world, pos, meta, fortune);
    }

    public void dropAll(World world, BlockPos pos, int meta, int fortune)
    {
        this.dropBlockAsItem(world, pos, meta, fortune);
    }

    /** Harvest by a player: the block's drops for its metadata. */

    /** Splits an amount of experience into orbs at pos. */
    public void dropXpOnBlockBreak(World world, BlockPos pos, int amount)
    {
        if (!world.isRemote)
        {
            while (amount > 0)
            {
                world.spawnEntity(new ExperienceOrb(world, (double) pos.getX() + 0.5D, (double) pos.getY() + 0.5D, (double) pos.getZ() + 0.5D, amount));
                amount = 0;
            }
        }
    }

    public void dropXp(World world, BlockPos pos, int amount)
    {
        this.dropXpOnBlockBreak(world, pos, amount);
    }

    public void dropExperience(World world, BlockPos pos, int amount)
    {
        this.dropXpOnBlockBreak(world, pos, amount);
    }

    // ---- hooks: each chain runs from the name the world calls through the other names block classes
    //      give the same hook, down to the default ----

    public boolean isOpaqueCube()
    {
        return this.isOpaque();
    }

    public boolean isOpaque()
    {
        return this.isSolid();
    }

    public boolean isSolid()
    {
        return this.isBlocking();
    }

    public boolean isBlocking()
    {
        return true;
    }


    public boolean isFullCube()
    {
        return this.isFullBlock();
    }

    public boolean isFullBlock()
    {
        return this.isSolidRender();
    }

    public boolean isSolidRender()
    {
        return this.isOpaqueCube();
    }


    public boolean renderAsNormalBlock()
    {
        return true;
    }


    public boolean isNormalCube()
    {
        return this.material.isCompatible() && this.renderAsNormalBlock() && !this.canProvidePower();
    }


    public boolean canProvidePower()
    {
        return this.isPowerSource();
    }

    public boolean isPowerSource()
    {
        return false;
    }


    public boolean hasTileEntity()
    {
        return this.isBlockContainer;
    }


    public int getRenderType()
    {
        return this.getRenderId();
    }

    public int getRenderId()
    {
        return this.getBlockType();
    }

    public int getBlockType()
    {
        return this.getTypeId();
    }

    public int getTypeId()
    {
        return this.getContainerType();
    }

    public int getContainerType()
    {
        return this.getTileId();
    }

    public int getTileId()
    {
        return this.getMetaId();
    }

    public int getMetaId()
    {
        return this.getExpDrop();
    }


    public int getLightOpacity()
    {
        return this.getOpacity();
    }

    public int getOpacity()
    {
        return this.lightOpacity;
    }


    public int getTickDelay()
    {
        return this.getTickRate();
    }

    public int getTickRate()
    {
        return 10;
    }


    public int tickRate(World world)
    {
        return this.getTickDelay(world);
    }

    public int getTickDelay(World world)
    {
        return this.getTickRate(world);
    }

    public int getTickRate(World world)
    {
        return 10;
    }


    public int quantityDropped(Random random)
    {
        return this.getQuantityDropped(random);
    }

    public int getQuantityDropped(Random random)
    {
        return this.getDropCount(random);
    }

    public int getDropCount(Random random)
    {
        return this.getBaseCount(random);
    }

    public int getBaseCount(Random random)
    {
        return this.getBlockCount(random);
    }

    public int getBlockCount(Random random)
    {
        return this.randomCount(random);
    }

    public int randomCount(Random random)
    {
        return this.roll(random);
    }

    public int roll(Random random)
    {
        return this.getAttempts(random);
    }

    public int getAttempts(Random random)
    {
        return this.getRolls(random);
    }

    public int getRolls(Random random)
    {
        return this.getWeight(random);
    }

    public int getWeight(Random random)
    {
        return this.getDelay(random);
    }

    public int getDelay(Random random)
    {
        return this.getItemDropCount(random);
    }

    public int getItemDropCount(Random random)
    {
        return 1;
    }


    public int quantityDroppedWithBonus(int fortune, Random random)
    {
        return this.quantityDroppedWithFortune(fortune, random);
    }

    public int quantityDroppedWithFortune(int fortune, Random random)
    {
        return this.getQuantityDropped(fortune, random);
    }

    public int getQuantityDropped(int fortune, Random random)
    {
        return this.getLootCount(fortune, random);
    }

    public int getLootCount(int fortune, Random random)
    {
        return this.randomSize(fortune, random);
    }

    public int randomSize(int fortune, Random random)
    {
        return this.quantityDropped(random);
    }


    public ItemType getItemDropped(int meta, Random random, int fortune)
    {
        return this.getItemDrop(meta, random, fortune);
    }

    public ItemType getItemDrop(int meta, Random random, int fortune)
    {
        return this.pickDrop(meta, random, fortune);
    }

    public ItemType pickDrop(int meta, Random random, int fortune)
    {
        return this.getDropItem(meta, random, fortune);
    }

    public ItemType getDropItem(int meta, Random random, int fortune)
    {
        return this.chooseResult(meta, random, fortune);
    }

    public ItemType chooseResult(int meta, Random random, int fortune)
    {
        return this.createFeature(meta, random, fortune);
    }

    public ItemType createFeature(int meta, Random random, int fortune)
    {
        return this.createState(meta, random, fortune);
    }

    public ItemType createState(int meta, Random random, int fortune)
    {
        return this.createTileEntity(meta, random, fortune);
    }

    public ItemType createTileEntity(int meta, Random random, int fortune)
    {
        return this.getBlockState(meta, random, fortune);
    }

    public ItemType getBlockState(int meta, Random random, int fortune)
    {
        return this.getRandomFeature(meta, random, fortune);
    }

    public ItemType getRandomFeature(int meta, Random random, int fortune)
    {
        return this.getStateForPlacement(meta, random, fortune);
    }

    public ItemType getStateForPlacement(int meta, Random random, int fortune)
    {
        return this.getItemDropVariant(meta, random, fortune);
    }

    public ItemType getItemDropVariant(int meta, Random random, int fortune)
    {
        return ItemType.fromBlock(this);
    }


    public int damageDropped(int meta)
    {
        return this.getDropMeta(meta);
    }

    public int getDropMeta(int meta)
    {
        return this.getItemMeta(meta);
    }

    public int getItemMeta(int meta)
    {
        return this.getStateMeta(meta);
    }

    public int getStateMeta(int meta)
    {
        return this.getVariantMeta(meta);
    }

    public int getVariantMeta(int meta)
    {
        return this.getDefaultIndex(meta);
    }

    public int getDefaultIndex(int meta)
    {
        return this.getStateFromMeta(meta);
    }

    public int getStateFromMeta(int meta)
    {
        return this.mapIndex(meta);
    }

    public int mapIndex(int meta)
    {
        return this.mapMeta(meta);
    }

    public int mapMeta(int meta)
    {
        return this.getVariant(meta);
    }

    public int getVariant(int meta)
    {
        return this.getTemperatureFor(meta);
    }

    public int getTemperatureFor(int meta)
    {
        return this.getExpDrop(meta);
    }

    public int getExpDrop(int meta)
    {
        return 0;
    }


    /** The metadata whose renderer draws this block's item of metadata meta (negative: meta itself). */
    public int getRenderMetadata(int meta)
    {
        return meta;
    }

    public int getRenderColor(int meta)
    {
        return this.getColorForMeta(meta);
    }

    public int getColorForMeta(int meta)
    {
        return this.getColorFromMeta(meta);
    }

    public int getColorFromMeta(int meta)
    {
        return this.getStage(meta);
    }

    public int getStage(int meta)
    {
        return 16777215;
    }


    protected ItemStack createStackedBlock(int meta)
    {
        return this.createDropStack(meta);
    }

    protected ItemStack createDropStack(int meta)
    {
        return this.createEntity(meta);
    }

    protected ItemStack createEntity(int meta)
    {
        return this.createTile(meta);
    }

    protected ItemStack createTile(int meta)
    {
        return this.getSlotAt(meta);
    }

    protected ItemStack getSlotAt(int meta)
    {
        ItemType item = ItemType.fromBlock(this);
        return item == null ? null : new ItemStack(item, 1, item.getHasSubtypes() ? meta : 0);
    }


    protected ScreenMetrics createShape(int meta)
    {
        return this.getDefaultShape(meta);
    }

    protected ScreenMetrics getDefaultShape(int meta)
    {
        return this.getIcon(Facing.DOWN, meta);
    }


    public ScreenMetrics getIcon(Facing side, int meta)
    {
        return this.getTexture(side, meta);
    }

    public ScreenMetrics getTexture(Facing side, int meta)
    {
        return this.getActualState(side, meta);
    }

    public ScreenMetrics getActualState(Facing side, int meta)
    {
        return this.getConnectionState(side, meta);
    }

    public ScreenMetrics getConnectionState(Facing side, int meta)
    {
        return this.getItemForMeta(side, meta);
    }

    public ScreenMetrics getItemForMeta(Facing side, int meta)
    {
        return this.getModel(side, meta);
    }

    public ScreenMetrics getModel(Facing side, int meta)
    {
        return this.getShape(side, meta);
    }

    public ScreenMetrics getShape(Facing side, int meta)
    {
        return this.getSlot(side, meta);
    }

    public ScreenMetrics getSlot(Facing side, int meta)
    {
        return this.getStateFor(side, meta);
    }

    public ScreenMetrics getStateFor(Facing side, int meta)
    {
        return this.getStateTexture(side, meta);
    }

    public ScreenMetrics getStateTexture(Facing side, int meta)
    {
        return this.getTileByMode(side, meta);
    }

    public ScreenMetrics getTileByMode(Facing side, int meta)
    {
        return this.getVariant(side, meta);
    }

    public ScreenMetrics getVariant(Facing side, int meta)
    {
        return this.selectFrame(side, meta);
    }

    public ScreenMetrics selectFrame(Facing side, int meta)
    {
        return this.createFeature(side, meta);
    }

    public ScreenMetrics createFeature(Facing side, int meta)
    {
        return this.getColorOnFace(side, meta);
    }

    public ScreenMetrics getColorOnFace(Facing side, int meta)
    {
        return this.withFacing(side, meta);
    }

    public ScreenMetrics withFacing(Facing side, int meta)
    {
        return this.resolve(side, meta);
    }

    public ScreenMetrics resolve(Facing side, int meta)
    {
        return this.forSide(side, meta);
    }

    public ScreenMetrics forSide(Facing side, int meta)
    {
        return this.blockIcon;
    }


    public MapColor getMapColor(int meta)
    {
        return this.getDropType(meta);
    }

    public MapColor getDropType(int meta)
    {
        return this.getItemAt(meta);
    }

    public MapColor getItemAt(int meta)
    {
        return this.mapColor;
    }


    public BlockEntity createNewTileEntity(World world, int meta)
    {
        return this.create(world, meta);
    }

    public BlockEntity create(World world, int meta)
    {
        return this.createBlockEntity(world, meta);
    }

    public BlockEntity createBlockEntity(World world, int meta)
    {
        return this.createTileEntity(world, meta);
    }

    public BlockEntity createTileEntity(World world, int meta)
    {
        return null;
    }


    public void registerIcons(Lookup lookup)
    {
        this.registerBlockIcons(lookup);
    }

    public void registerBlockIcons(Lookup lookup)
    {
        this.createBlockState(lookup);
    }

    public void createBlockState(Lookup lookup)
    {
        this.createVariants(lookup);
    }

    public void createVariants(Lookup lookup)
    {
        this.loadState(lookup);
    }

    public void loadState(Lookup lookup)
    {
        this.loadStates(lookup);
    }

    public void loadStates(Lookup lookup)
    {
        this.loadSettings(lookup);
    }

    public void loadSettings(Lookup lookup)
    {
        this.loadModels(lookup);
    }

    public void loadModels(Lookup lookup)
    {
        this.loadResources(lookup);
    }

    public void loadResources(Lookup lookup)
    {
        this.load(lookup);
    }

    public void load(Lookup lookup)
    {
        this.bindSlots(lookup);
    }

    public void bindSlots(Lookup lookup)
    {
        this.registerSlots(lookup);
    }

    public void registerSlots(Lookup lookup)
    {
        this.blockIcon = lookup.load(this.getTextureName());
    }


    public void addDrops(ItemType item, Category category, List list)
    {
        this.getSubBlocks(item, category, list);
    }

    public void getSubBlocks(ItemType item, Category category, List list)
    {
        this.addItems(item, category, list);
    }

    public void addItems(ItemType item, Category category, List list)
    {
        this.addSubItems(item, category, list);
    }

    public void addSubItems(ItemType item, Category category, List list)
    {
        this.fillItems(item, category, list);
    }

    public void fillItems(ItemType item, Category category, List list)
    {
        this.getSubItems(item, category, list);
    }

    public void getSubItems(ItemType item, Category category, List list)
    {
        this.populateSlots(item, category, list);
    }

    public void populateSlots(ItemType item, Category category, List list)
    {
        list.add(new ItemStack(item, 1, 0));
    }


    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos)
    {
        return this.getCollisionBox(world, pos);
    }

    public BoundingBox getCollisionBox(World world, BlockPos pos)
    {
        return this.getCollisionShape(world, pos);
    }

    /** The box of the block moving through pos (as a piston pushes it), shifted by progress along facing; null where it has none. */
    public BoundingBox getCollisionBox(World world, BlockPos pos, BlockState moving, float progress, Facing facing)
    {
        if (moving == null || moving == this)
        {
            return null;
        }
        BoundingBox box = moving.getCollisionBox(world, pos);
        return box == null ? null : box.shift(progress * facing.getOffsetX(), progress * facing.getOffsetY(), progress * facing.getOffsetZ());
    }

    public BoundingBox getCollisionShape(World world, BlockPos pos)
    {
        return this.createBlockEntity(world, pos);
    }

    public BoundingBox createBlockEntity(World world, BlockPos pos)
    {
        return this.createBlockState(world, pos);
    }

    public BoundingBox createBlockState(World world, BlockPos pos)
    {
        return this.createTileEntity(world, pos);
    }

    public BoundingBox createTileEntity(World world, BlockPos pos)
    {
        return this.getTileEntity(world, pos);
    }

    public BoundingBox getTileEntity(World world, BlockPos pos)
    {
        return new BoundingBox((double) pos.getX() + this.minX, (double) pos.getY() + this.minY, (double) pos.getZ() + this.minZ, (double) pos.getX() + this.maxX, (double) pos.getY() + this.maxY, (double) pos.getZ() + this.maxZ);
    }


    public BoundingBox getSelectedBoundingBox(World world, BlockPos pos)
    {
        return this.getSelectionBox(world, pos);
    }

    public BoundingBox getSelectionBox(World world, BlockPos pos)
    {
        return this.getSelectedBox(world, pos);
    }

    public BoundingBox getSelectedBox(World world, BlockPos pos)
    {
        return this.getOutlineShape(world, pos);
    }

    public BoundingBox getOutlineShape(World world, BlockPos pos)
    {
        return new BoundingBox((double) pos.getX() + this.minX, (double) pos.getY() + this.minY, (double) pos.getZ() + this.minZ, (double) pos.getX() + this.maxX, (double) pos.getY() + this.maxY, (double) pos.getZ() + this.maxZ);
    }


    public void addCollisionBoxesToList(World world, BlockPos pos, BoundingBox mask, List list, Entity entity)
    {
        this.addCollisionBoxes(world, pos, mask, list, entity);
    }

    public void addCollisionBoxes(World world, BlockPos pos, BoundingBox mask, List list, Entity entity)
    {
        BoundingBox box = this.getCollisionBoundingBox(world, pos);
        if (box != null && mask.intersects(box))
        {
            list.add(box);
        }
    }


    public void setBlockBoundsBasedOnState(DataAccessor access, BlockPos pos)
    {
        this.setBlockBoundsForRender(access, pos);
    }

    public void setBlockBoundsForRender(DataAccessor access, BlockPos pos)
    {
        this.updateBounds(access, pos);
    }

    public void updateBounds(DataAccessor access, BlockPos pos)
    {
        this.updateShape(access, pos);
    }

    public void updateShape(DataAccessor access, BlockPos pos)
    {
    }


    public void setBlockBoundsBasedOnState(IBlockAccess access, BlockPos pos)
    {
        this.setBoundsFor(access, pos);
    }

    public void setBoundsFor(IBlockAccess access, BlockPos pos)
    {
        
    }


    public void setBlockBoundsForItemRender()
    {
        this.setDefaultBounds();
    }

    public void setDefaultBounds()
    {
        this.setFullBounds();
    }

    public void setFullBounds()
    {
        this.updateBounds();
    }

    public void updateBounds()
    {
    }


    public void updateTick(World world, BlockPos pos, Random random)
    {
        this.tick(world, pos, random);
    }

    public void tick(World world, BlockPos pos, Random random)
    {
        this.updateNeighborState(world, pos, random);
    }

    public void updateNeighborState(World world, BlockPos pos, Random random)
    {
        this.populate(world, pos, random);
    }


    public void randomTick(World world, BlockPos pos, Random random)
    {
        this.updateTick(world, pos, random);
    }


    public void randomDisplayTick(World world, BlockPos pos, Random random)
    {
        this.animateTick(world, pos, random);
    }

    public void animateTick(World world, BlockPos pos, Random random)
    {
        this.displayTick(world, pos, random);
    }

    public void displayTick(World world, BlockPos pos, Random random)
    {
    }


    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        this.onTick(world, pos, block);
    }

    public void onNeighborChanged(World world, BlockPos pos, BlockState block)
    {
        this.onNeighborChange(world, pos, block);
    }

    public void onNeighborChange(World world, BlockPos pos, BlockState block)
    {
        this.neighborChanged(world, pos, block);
    }

    public void neighborChanged(World world, BlockPos pos, BlockState block)
    {
    }


    public void onBlockAdded(World world, BlockPos pos)
    {
        this.onPlaced(world, pos);
    }

    public void onPlaced(World world, BlockPos pos)
    {
    }


    public void breakBlock(World world, BlockPos pos, BlockState block, int meta)
    {
        this.onRemoved(world, pos, block, meta);
    }

    public void onRemoved(World world, BlockPos pos, BlockState block, int meta)
    {
    }


    public void onEntityCollidedWithBlock(World world, BlockPos pos, Entity entity)
    {
        this.onEntityCollided(world, pos, entity);
    }

    public void onEntityCollided(World world, BlockPos pos, Entity entity)
    {
        this.onEntityCollision(world, pos, entity);
    }

    public void onEntityCollision(World world, BlockPos pos, Entity entity)
    {
        this.harvest(world, pos, entity);
    }

    public void harvest(World world, BlockPos pos, Entity entity)
    {
        this.slowEntity(world, pos, entity);
    }

    public void slowEntity(World world, BlockPos pos, Entity entity)
    {
        this.slowDown(world, pos, entity);
    }


    public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
        this.setFacingFromYaw(world, pos, placer, stack);
    }

    public void setFacingFromYaw(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
        this.setRotatedBlockState(world, pos, placer, stack);
    }

    public void setRotatedBlockState(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
        this.setRotationFromItem(world, pos, placer, stack);
    }

    public void setRotationFromItem(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
    }


    public void dropBlockAsItemWithChance(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        this.dropBlockAsItem(world, pos, meta, chance, fortune);
    }

    public void dropBlockAsItem(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        this.dropItemsOnBreak(world, pos, meta, chance, fortune);
    }

    public void dropItemsOnBreak(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        this.dropWithChance(world, pos, meta, chance, fortune);
    }

    public void dropWithChance(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        this.onBlockDestroyed(world, pos, meta, chance, fortune);
    }

    public void onBlockDestroyed(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        this.harvestBlock(world, pos, meta, chance, fortune);
    }

    public void harvestBlock(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        if (!world.isRemote)
        {
            int count = this.quantityDroppedWithBonus(fortune, world.rand);
            for (int i = 0; i < count; ++i)
            {
                if (world.rand.nextFloat() <= chance)
                {
                    ItemType item = this.getItemDropped(meta, world.rand, fortune);
                    if (item != null)
                    {
                        this.dropBlockAsItem(world, pos, new ItemStack(item, 1, this.damageDropped(meta)));
                    }
                }
            }
        }
    }


    public void harvestBlock(World world, Player player, BlockPos pos, int meta)
    {
        this.onHarvest(world, player, pos, meta);
    }

    public void onHarvest(World world, Player player, BlockPos pos, int meta)
    {
        this.dropBlockAsItem(world, pos, meta, 0);
    }


    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        return this.canPlaceAt(world, pos);
    }

    public boolean canPlaceAt(World world, BlockPos pos)
    {
        return world.getBlockState(pos).material.isReplaceable();
    }


    public boolean canBlockStay(World world, BlockPos pos)
    {
        return this.canSurvive(world, pos);
    }

    public boolean canSurvive(World world, BlockPos pos)
    {
        return this.hasSupport(world, pos);
    }

    public boolean hasSupport(World world, BlockPos pos)
    {
        return this.isSupported(world, pos);
    }

    public boolean isSupported(World world, BlockPos pos)
    {
        return this.canStayAt(world, pos);
    }

    public boolean canStayAt(World world, BlockPos pos)
    {
        return true;
    }


    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.onActivated(world, pos, player, side, hitX, hitY, hitZ);
    }

    public boolean onActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.canUse(world, pos, player, side, hitX, hitY, hitZ);
    }

    public boolean canUse(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.collectTileEntity(world, pos, player, side, hitX, hitY, hitZ);
    }

    public boolean collectTileEntity(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }


    public int onBlockPlaced(World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ, int meta)
    {
        return this.getPlacementMeta(world, pos, side, hitX, hitY, hitZ, meta);
    }

    public int getPlacementMeta(World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ, int meta)
    {
        return meta;
    }


    public int isProvidingWeakPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return this.getWeakPower(access, pos, side);
    }

    public int getWeakPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return 0;
    }


    public ItemType getPickBlock(World world, BlockPos pos)
    {
        return this.getItemDrop(world, pos);
    }

    public ItemType getItemDrop(World world, BlockPos pos)
    {
        return this.getStateAt(world, pos);
    }

    public ItemType getStateAt(World world, BlockPos pos)
    {
        return this.getSilkTouchDrop(world, pos);
    }

    public ItemType getSilkTouchDrop(World world, BlockPos pos)
    {
        return this.getPickedItem(world, pos);
    }

    public ItemType getPickedItem(World world, BlockPos pos)
    {
        return this.getPickItem(world, pos);
    }

    public ItemType getPickItem(World world, BlockPos pos)
    {
        return ItemType.fromBlock(this);
    }


    public int getComparatorInputOverride(World world, BlockPos pos, int meta)
    {
        return 0;
    }


    public boolean isAssociatedBlock(BlockState other)
    {
        return this == other;
    }


    public ExecutionContext computeSideRayTrace(World world, BlockPos pos, Vec3 start, Vec3 end)
    {
        return this.getShape(world, pos, start, end);
    }

    public ExecutionContext getShape(World world, BlockPos pos, Vec3 start, Vec3 end)
    {
        return this.rayTraceBounds(pos, start, end);
    }


    public int getLightValue(World world, BlockPos pos, int meta)
    {
        return this.lightValue;
    }


    public ScreenMetrics getIcon(Facing side)
    {
        return this.getSideIcon(side);
    }

    public ScreenMetrics getSideIcon(Facing side)
    {
        return this.getIconForSide(side);
    }

    public ScreenMetrics getIconForSide(Facing side)
    {
        return this.resolveIcon(side);
    }

    public ScreenMetrics resolveIcon(Facing side)
    {
        return this.getFaceSlot(side);
    }

    public ScreenMetrics getFaceSlot(Facing side)
    {
        return this.getBlockForFacing(side);
    }

    public ScreenMetrics getBlockForFacing(Facing side)
    {
        return this.getIcon(side, 0);
    }


    public RenderLayer getBlockLayer()
    {
        return RenderLayer.SOLID;
    }


    public boolean canConnectRedstone(IBlockAccess access, BlockPos pos, Facing side)
    {
        return this.canProvidePower();
    }


    // ---- further hooks of single block classes ----

    public void addCollisionBoxes(World world, BlockPos pos, AxisAlignedBB box, List list, Entity entity)
    {
    }

    public int adjustLightLevel(World world, BlockPos pos, Facing side, float f1, float f2, float f3, int meta)
    {
        return this.onBlockPlaced(world, pos, side, f1, f2, f3, meta);
    }

    /** An entity lands on this block after a fall of distance f. */
    public void applyStrength(World world, BlockPos pos, Entity entity, float f)
    {
        entity.applyMovement(f, 1.0F);
    }

    public void attack(World world, Player player, BlockPos pos, int meta)
    {
    }

    public void breakBlock(World world, BlockPos pos)
    {
        this.onBlockAdded(world, pos);
    }

    public void breakIfUnsupported(World world, BlockPos pos)
    {
        this.onBlockAdded(world, pos);
    }

    public boolean canConnectTo(World world, BlockPos pos)
    {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canPass(DataAccessor access, BlockPos pos, Facing side)
    {
        return false;
    }

    public boolean canPlace(DataAccessor access, BlockPos pos, Facing side)
    {
        return false;
    }

    public boolean canPlaceBlockOnSide(DataAccessor access, BlockPos pos, Facing side)
    {
        return false;
    }

    public boolean canSpawn(World world, BlockPos pos, boolean flag)
    {
        return false;
    }

    public boolean canSpawnRandom(World world, Random random, BlockPos pos)
    {
        return false;
    }

    public boolean canStay(World world, BlockPos pos)
    {
        return false;
    }

    public Vec3 collisionRayTrace(World world, BlockPos pos, Entity entity, Vec3 vec)
    {
        return null;
    }

    public DataProvider createColumnDecorator(IBlockAccess access, BlockPos pos)
    {
        return null;
    }

    public ItemType createFeatureConfig(World world, BlockPos pos)
    {
        return ItemType.fromBlock(this);
    }

    public DataProvider createSlotState(DataAccessor access, BlockPos pos)
    {
        return null;
    }

    public void decorate(World world, BlockPos pos, Random random)
    {
    }

    public void decorate(World world, BlockPos pos, int meta1, float f, int meta2)
    {
    }

    public void dropExperience(World world, BlockPos pos, int meta1, float f, int meta2)
    {
        this.dropBlockAsItemWithChance(world, pos, meta1, f, meta2);
    }

    public void generate(World world, BlockPos pos, BlockState block, int meta)
    {
    }

    public ItemType getActualState(World world, BlockPos pos)
    {
        return ItemType.fromBlock(this);
    }

    public List getAllowedNames()
    {
        return new ArrayList();
    }

    public int getAverageColor(IBlockAccess access, BlockPos pos)
    {
        return this.getRenderColor(access.getMetadata(pos));
    }

    public int getBaseColor()
    {
        return this.getRenderColor(0);
    }

    public int getBlendedColor(IBlockAccess access, BlockPos pos)
    {
        return this.getRenderColor(access.getMetadata(pos));
    }

    public float getBlockHardness(Entity entity)
    {
        return 0;
    }

    public CreatureType getBlockMaterial()
    {
        return CreatureType.SOLID;
    }

    public int getColor()
    {
        return this.getRenderColor(0);
    }

    public int getColorMultiplier(IBlockAccess access, BlockPos pos)
    {
        return this.getRenderColor(access.getMetadata(pos));
    }

    public int getComparatorInput(World world, BlockPos pos, int meta)
    {
        return 0;
    }

    public int getComparatorOutput(World world, BlockPos pos, int meta)
    {
        return 0;
    }

    public CreatureType getCreatureType()
    {
        return CreatureType.SOLID;
    }

    public int getDamageValue()
    {
        return 0;
    }

    public List getDrops()
    {
        return new ArrayList();
    }

    public int getExpDrop()
    {
        return 0;
    }

    public ScreenMetrics getExtendedState(DataAccessor access, BlockPos pos, Facing side)
    {
        return this.blockIcon;
    }

    public int getFireSpreadRate()
    {
        return 0;
    }

    public int getId()
    {
        return 0;
    }

    public List getItemDrops()
    {
        return new ArrayList();
    }

    public List<java.lang.String> getItems()
    {
        return null;
    }

    public CreatureType getKind()
    {
        return CreatureType.SOLID;
    }

    public int getLevelCap()
    {
        return 0;
    }

    public int getLightOpacity(DataAccessor access, BlockPos pos)
    {
        return 0;
    }

    public int getLightValueFor(World world, BlockPos pos, Facing side, float f1, float f2, float f3, int meta)
    {
        return this.onBlockPlaced(world, pos, side, f1, f2, f3, meta);
    }

    public CreatureType getMaterialType()
    {
        return CreatureType.SOLID;
    }

    public int getMaxDamage()
    {
        return 0;
    }

    public int getMetaFromBlock(World world)
    {
        return this.tickRate(world);
    }

    public int getMetaFromState(World world, BlockPos pos)
    {
        return 0;
    }

    public int getMetadata(World world, BlockPos pos)
    {
        return 0;
    }

    public List getNameList()
    {
        return new ArrayList();
    }

    public int getPlacementMetadata(World world, BlockPos pos, Facing side, float f1, float f2, float f3, int meta)
    {
        return 0;
    }

    public CreatureType getPlantType()
    {
        return CreatureType.SOLID;
    }

    public int getPower()
    {
        return this.lightValue;
    }

    public int getPower(DataAccessor access, BlockPos pos)
    {
        return 0;
    }

    public CreatureType getPushReaction()
    {
        return CreatureType.SOLID;
    }

    public int getRainfall()
    {
        return 0;
    }

    public CreatureType getRenderLayer()
    {
        return CreatureType.SOLID;
    }

    public List getSideNames()
    {
        return new ArrayList();
    }

    protected int getSignalStrength(World world, BlockPos pos, Facing side, float f1, float f2, float f3, int meta)
    {
        return this.onBlockPlaced(world, pos, side, f1, f2, f3, meta);
    }

    protected int getSignalStrength(World world, BlockPos pos, int meta)
    {
        return 0;
    }

    public int getSlotIndex(World world, BlockPos pos)
    {
        return 0;
    }

    public List getSlots()
    {
        return new ArrayList();
    }

    public int getSortOrder()
    {
        return 0;
    }

    public ItemType getState(World world, BlockPos pos)
    {
        return ItemType.fromBlock(this);
    }

    public DataProvider getStateMap(DataAccessor access, BlockPos pos)
    {
        return null;
    }

    public List getStates()
    {
        return new ArrayList();
    }

    public int getStrongPowerOutput(DataAccessor access, BlockPos pos, Facing side)
    {
        return 0;
    }

    public List getSubBlocks()
    {
        return new ArrayList();
    }

    public List getSubItems()
    {
        return new ArrayList();
    }

    public ItemStack getSurfaceBlock(int meta1, Random random, int meta2)
    {
        ItemType item = this.getItemDropped(meta1, random, meta2);
        return item == null ? null : new ItemStack(item, 1, this.damageDropped(meta1));
    }

    public ScreenMetrics getTextureAt(DataAccessor access, BlockPos pos, Facing side)
    {
        return this.blockIcon;
    }

    public int getTickRate(World world, BlockPos pos)
    {
        return 0;
    }

    public int getTier()
    {
        return 0;
    }

    public CreatureType getType()
    {
        return CreatureType.SOLID;
    }

    public List getValidStates()
    {
        return new ArrayList();
    }

    public List getVariants()
    {
        return new ArrayList();
    }

    public int getWeakPowerOutput(DataAccessor access, BlockPos pos, Facing side)
    {
        return 0;
    }

    public int getWeight()
    {
        return 0;
    }

    public int getWindowId()
    {
        return 0;
    }

    public void grow(World world, Random random, BlockPos pos)
    {
    }

    public void igniteAt(World world, BlockPos pos, int meta)
    {
    }

    /** Called on a block an explosion clears, before it goes. */
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion)
    {
    }

    /** Whether the block drops its items when an explosion clears it. */
    public boolean canDropFromExplosion(Explosion explosion)
    {
        return true;
    }

    public boolean isConnectable()
    {
        return false;
    }

    public boolean isPane()
    {
        return false;
    }

    public boolean isPassable()
    {
        return !this.isOpaqueCube();
    }

    protected boolean isSafe()
    {
        return true;
    }

    public boolean isStackable()
    {
        return true;
    }

    protected boolean isSupportedBlock(BlockState block)
    {
        return false;
    }

    public boolean isSurfaceReplaceable(Facing side)
    {
        return false;
    }

    public boolean isTemperate()
    {
        return true;
    }

    public boolean isTransparent()
    {
        return !this.isOpaqueCube();
    }

    /** An entity's vertical move ends against this block, the one under it: it stops. */
    public void keepNonNegative(World world, Entity entity)
    {
        entity.motionY = 0.0D;
    }

    public void neighborChanged(World world, BlockPos pos, BlockState block, int meta)
    {
    }

    public void onBlockAdded(DataAccessor access, BlockPos pos)
    {
    }

    public void onBlockAdded(World world, BlockPos pos, Player player)
    {
        this.onBlockClicked(world, pos);
    }

    public void onBlockAdded(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
    {
    }

    public void onBlockClicked(World world, BlockPos pos)
    {
    }

    public void onBlockDestroyed(World world, Player player, BlockPos pos, int meta)
    {
    }

    public void onBlockDestroyedByPlayer(World world, BlockPos pos, int meta)
    {
    }

    public void onBlockEvent(World world, BlockPos pos, BlockState block, int meta)
    {
    }

    public void onBlockHarvested(World world, BlockPos pos, int meta, Player player)
    {
    }

    public void onBlockHarvested(World world, BlockPos pos, Player player)
    {
    }

    public void onEntityCollide(World world, BlockPos pos, Entity entity, float f)
    {
    }

    protected void onEntityWalk(LivingEntity entity)
    {
    }

    public void onNeighborChanged(World world, BlockPos pos, Entity entity)
    {
        this.onEntityCollidedWithBlock(world, pos, entity);
    }

    public void onTick(World world, BlockPos pos, BlockState block)
    {
        this.onNeighborChanged(world, pos, block);
    }

    public void onUpdate(World world, BlockPos pos, BlockState block, int meta)
    {
    }

    public void playEffect(World world, BlockPos pos, int meta)
    {
    }

    public void populate(World world, BlockPos pos, Random random)
    {
        this.decorate(world, pos, random);
    }

    public void randomDisplayTick(World world, BlockPos pos, Player player)
    {
    }

    public void randomTick(World world, BlockPos pos)
    {
    }

    public void randomTick(World world, Random random, BlockPos pos)
    {
    }

    public boolean receiveEvent(World world, BlockPos pos, int meta1, int meta2)
    {
        return false;
    }

    public boolean receivesPower(int meta, boolean flag)
    {
        return false;
    }

    public ScreenMetrics resolveSlot(DataAccessor access, BlockPos pos, Facing side)
    {
        return this.blockIcon;
    }

    public void setMetadataAt(World world, BlockPos pos, int meta)
    {
    }

    public void setPaneBounds(DataAccessor access, BlockPos pos)
    {
    }

    public boolean shouldRenderFace(IBlockAccess access, BlockPos pos)
    {
        return false;
    }

    public boolean shouldRenderFace(IBlockAccess access, BlockPos pos, Facing side)
    {
        return false;
    }

    public boolean shouldRenderSide(DataAccessor access, BlockPos pos, Facing side)
    {
        return false;
    }

    public boolean shouldSideBeRendered(DataAccessor access, BlockPos pos, Facing side)
    {
        return !access.getBlockState(pos).isOpaqueCube();
    }

    public boolean shouldSideRender(int meta, boolean flag)
    {
        return false;
    }

    public void slowDown(World world, BlockPos pos, Entity entity)
    {
    }

    public void spread(World world, BlockPos pos, BlockState block)
    {
    }

    public void tick(World world, BlockPos pos)
    {
    }

    public boolean tryConnectTo(World world, BlockPos pos, Player player, Facing side, float f1, float f2, float f3)
    {
        return false;
    }

    public void updateHeight(World world, BlockPos pos, Entity entity)
    {
    }

    public void updateState(World world, BlockPos pos, Random random)
    {
    }

    public void updateTick(World world, Player player, BlockPos pos, int meta)
    {
    }
}
