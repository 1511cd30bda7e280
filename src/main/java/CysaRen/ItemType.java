package CysaRen;

import java.util.List;
import java.util.Random;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;

/**
 * Base of every item: stack size, damage, name, tab, and what it does when used on a block, used in the
 * air, held while used, or used to hit. The instances stand in {@link #REGISTRY}; {@link Items} names them.
 */
public class ItemType
{
    public static final DefaultedRegistry REGISTRY = new DefaultedRegistry(null);
    protected static final Random itemRand = new Random();

    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    protected boolean bFull3D;
    protected ItemType containerItem;
    protected String name = "";
    protected String iconString;
    protected ScreenMetrics itemIcon;
    protected Category category;

    public ItemType()
    {
    }

    // ---- registry ----

    /** Fills the item registry once: the item of every block, then every item class of the game. */
    public static void init()
    {
        ItemRegistration.registerAll();
    }

    public static void registerItem(int id, String name, ItemType item)
    {
        REGISTRY.put(id, name, item);
    }

    /** Registers the item that places block, under the block's id and name. */
    public static void registerItemBlock(BlockState block, ItemType item)
    {
        registerItem(BlockState.getId(block), BlockState.REGISTRY.getName(block), item);
        BlockItem.BLOCK_TO_ITEM.put(block, item);
    }

    public static int getId(ItemType item)
    {
        return item == null ? 0 : REGISTRY.indexOfValue(item);
    }

    public static int getIdFromItem(ItemType item)
    {
        return getId(item);
    }

    public static int getItemId(ItemType item)
    {
        return getId(item);
    }

    public static int getIdFor(ItemType item)
    {
        return getId(item);
    }

    public static int getIndex(ItemType item)
    {
        return getId(item);
    }

    public static int indexOf(ItemType item)
    {
        return getId(item);
    }

    public static ItemType getById(int id)
    {
        return (ItemType) REGISTRY.getById(id);
    }

    public static ItemType byId(int id)
    {
        return getById(id);
    }

    public static ItemType fromId(int id)
    {
        return getById(id);
    }

    public static ItemType getByName(String name)
    {
        return (ItemType) REGISTRY.get(name);
    }

    /** The item that stands for block in inventories, or null for a block without one. */
    public static ItemType fromBlock(BlockState block)
    {
        return (ItemType) BlockItem.BLOCK_TO_ITEM.get(block);
    }

    public static ItemType getItemFromBlock(BlockState block)
    {
        return fromBlock(block);
    }

    public static ItemType forBlock(BlockState block)
    {
        return fromBlock(block);
    }

    public static ItemType of(BlockState block)
    {
        return fromBlock(block);
    }

    public static ItemType create(BlockState block)
    {
        return fromBlock(block);
    }

    // ---- properties ----

    public ItemType setMaxStackSize(int size)
    {
        this.maxStackSize = size;
        return this;
    }

    public int getItemStackLimit()
    {
        return this.maxStackSize;
    }

    public int getMaxStackSize()
    {
        return this.maxStackSize;
    }

    public ItemType setHasSubtypes(boolean hasSubtypes)
    {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public boolean getHasSubtypes()
    {
        return this.hasSubtypes;
    }

    public int getMetadata(int damage)
    {
        return 0;
    }

    public ItemType setMaxDamage(int maxDamage)
    {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage()
    {
        return this.maxDamage;
    }

    public boolean isDamageable()
    {
        return this.maxDamage > 0 && !this.hasSubtypes;
    }

    public ItemType setFull3D()
    {
        this.bFull3D = true;
        return this;
    }

    public boolean isFull3D()
    {
        return this.bFull3D;
    }

    public ItemType setContainerItem(ItemType item)
    {
        this.containerItem = item;
        return this;
    }

    public ItemType getContainerItem()
    {
        return this.containerItem;
    }

    public boolean hasContainerItem()
    {
        return this.containerItem != null;
    }

    public ItemType setName(String name)
    {
        this.name = name;
        return this;
    }

    public ItemType setUnlocalizedName(String name)
    {
        return this.setName(name);
    }

    public String getUnlocalizedName()
    {
        return this.name;
    }

    public String getUnlocalizedName(ItemStack stack)
    {
        return this.name;
    }

    public String getName()
    {
        return this.name;
    }

    public String getItemStackDisplayName(ItemStack stack)
    {
        return I18n.format(this.getUnlocalizedName(stack)).trim();
    }

    public ItemType setTextureName(String iconString)
    {
        this.iconString = iconString;
        return this;
    }

    public String getIconString()
    {
        return this.iconString == null ? this.name : this.iconString;
    }

    public ItemType setCreativeTab(Category category)
    {
        this.category = category;
        return this;
    }

    public ItemType setCategory(Category category)
    {
        return this.setCreativeTab(category);
    }

    public Category getCreativeTab()
    {
        return this.category;
    }

    public Category getCategory()
    {
        return this.category;
    }

    public void registerIcons(Lookup lookup)
    {
        this.itemIcon = lookup.load(this.getIconString());
    }

    public ScreenMetrics getIconFromDamage(int damage)
    {
        return this.itemIcon;
    }

    public ScreenMetrics getIcon(int damage)
    {
        return this.getIconFromDamage(damage);
    }

    public int getColorFromItemStack(ItemStack stack, int pass)
    {
        return 16777215;
    }

    public boolean hasEffect(ItemStack stack)
    {
        return stack.isItemEnchanted();
    }

    public boolean isItemTool(ItemStack stack)
    {
        return this.getItemStackLimit() == 1 && this.isDamageable();
    }

    public int getItemEnchantability()
    {
        return 0;
    }

    public Multimap getAttributeModifiers()
    {
        return HashMultimap.create();
    }

    // ---- use ----

    /** Use on the block at pos from side; true when something was done. */
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    /** Use in the air; returns the stack the player holds afterwards. */
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
        return stack;
    }

    /** End of a held use (eating, drinking); returns what is left. */
    public ItemStack onEaten(ItemStack stack, World world, Player player)
    {
        return stack;
    }

    public int getMaxItemUseDuration(ItemStack stack)
    {
        return 0;
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, Player player, int timeLeft)
    {
    }

    public float getStrVsBlock(ItemStack stack, BlockState block)
    {
        return 1.0F;
    }

    public boolean canHarvestBlock(BlockState block)
    {
        return false;
    }

    public boolean hitEntity(ItemStack stack, Config target, Config attacker)
    {
        return false;
    }

    public boolean onBlockDestroyed(ItemStack stack, World world, BlockState block, BlockPos pos, Config entity)
    {
        return false;
    }

    public void onUpdate(ItemStack stack, World world, Entity entity, int slot, boolean held)
    {
    }

    public void onCreated(ItemStack stack, World world, Player player)
    {
    }

    public void addInformation(ItemStack stack, Player player, List list, boolean advanced)
    {
    }

    public void getSubItems(ItemType item, Category category, List list)
    {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean getIsRepairable(ItemStack toRepair, ItemStack repair)
    {
        return false;
    }

    // ---- the same hooks under the other names the item classes give them ----

    public boolean accept(ItemStack stack)
    {
        return false;
    }

    public boolean acceptsStack(ItemStack stack)
    {
        return false;
    }

    public boolean activate(ItemStack stack, World world, BlockState block, BlockPos pos, Config entity)
    {
        return this.onBlockDestroyed(stack, world, block, pos, entity);
    }

    public void addDrops(ItemType item, Category category, List list)
    {
        this.getSubItems(item, category, list);
    }

    public void addSpawns(ItemType item, Category category, List list)
    {
        this.getSubItems(item, category, list);
    }

    public void appendInfo(ItemStack stack, Player player, List list, boolean flag)
    {
        this.addInformation(stack, player, list, flag);
    }

    public ItemStack apply(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public void applyAll(Lookup lookup)
    {
        this.registerIcons(lookup);
    }

    public void applyEffect(ItemStack stack, World world, Player player)
    {
    }

    public boolean canAccept(ItemStack stack)
    {
        return false;
    }

    public boolean canApply(ItemStack stack)
    {
        return false;
    }

    public boolean canAttack(BlockState block)
    {
        return this.canHarvestBlock(block);
    }

    public boolean canPlace(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean canSpreadTo(World world, BlockVector pos, Facing side, Player player, ItemStack stack)
    {
        return false;
    }

    public boolean canUse(BlockState block)
    {
        return this.canHarvestBlock(block);
    }

    public boolean checkRange(ItemStack stack, World world, BlockState block, BlockVector pos, Config entity)
    {
        return false;
    }

    public void collectEntries(ItemType item, Category category, List list)
    {
        this.getSubItems(item, category, list);
    }

    public String describe(ItemStack stack)
    {
        return this.getItemStackDisplayName(stack);
    }

    public ItemStack finishUsing(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public HumanoidPose getActionType(ItemStack stack)
    {
        return null;
    }

    public ScreenMetrics getBlockEntity(int i, int i2)
    {
        return null;
    }

    public int getColor(ItemStack stack, int i)
    {
        return 0;
    }

    public int getCooldown(ItemStack stack)
    {
        return this.getMaxItemUseDuration(stack);
    }

    public int getCount()
    {
        return 0;
    }

    public float getDamageMultiplier(ItemStack stack, BlockState block)
    {
        return this.getStrVsBlock(stack, block);
    }

    public int getDamageValue(int i)
    {
        return this.getMetadata(i);
    }

    public int getDelay(int i)
    {
        return this.getMetadata(i);
    }

    public String getDisplayName(ItemStack stack)
    {
        return this.getItemStackDisplayName(stack);
    }

    public HumanoidPose getItemUseAction(ItemStack stack)
    {
        return null;
    }

    public String getLabel()
    {
        return this.name;
    }

    public int getLayer()
    {
        return 0;
    }

    public int getLevel(ItemStack stack)
    {
        return 0;
    }

    public Category getMaterial()
    {
        return this.category;
    }

    public int getMaxStackSize(ItemStack stack)
    {
        return this.maxStackSize;
    }

    public float getModifier(ItemStack stack, BlockState block)
    {
        return this.getStrVsBlock(stack, block);
    }

    public HumanoidPose getMoveType(ItemStack stack)
    {
        return null;
    }

    public String getName(ItemStack stack)
    {
        return this.getItemStackDisplayName(stack);
    }

    public float getPathCost(ItemStack stack, BlockState block)
    {
        return this.getStrVsBlock(stack, block);
    }

    public int getPriority()
    {
        return 0;
    }

    public float getRange(ItemStack stack, BlockState block)
    {
        return this.getStrVsBlock(stack, block);
    }

    public int getRank()
    {
        return 0;
    }

    public float getScale(ItemStack stack)
    {
        return 0;
    }

    public int getSlotIndex(ItemStack stack, int i)
    {
        return 0;
    }

    public int getStackLimit()
    {
        return this.maxStackSize;
    }

    public int getStackLimit(ItemStack stack)
    {
        return this.maxStackSize;
    }

    public String getStringProperty(ItemStack stack)
    {
        return this.getItemStackDisplayName(stack);
    }

    public void getSubBlocks(ItemType item, Category category, List list)
    {
        this.getSubItems(item, category, list);
    }

    public ScreenMetrics getTypedValue(int i)
    {
        return this.getIconFromDamage(i);
    }

    public int getUseDuration(ItemStack stack)
    {
        return this.getMaxItemUseDuration(stack);
    }

    public ItemStack handleMovement(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public boolean hasFluid(ItemStack stack)
    {
        return false;
    }

    public int hasTarget()
    {
        return 0;
    }

    public ItemStack interact(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public boolean isBlocking()
    {
        return false;
    }

    public boolean isCompatible(ItemStack stack, ItemStack stack2)
    {
        return false;
    }

    public boolean isEnabled()
    {
        return false;
    }

    public boolean isFullCube()
    {
        return false;
    }

    public boolean isInterruptible()
    {
        return false;
    }

    public boolean isOpaque()
    {
        return false;
    }

    public boolean isPassable(ItemStack stack, Player player, World world, BlockPos pos, BlockFace side, float f, float f2, float f3)
    {
        return false;
    }

    public boolean isRepeatable()
    {
        return false;
    }

    public boolean isSameType(ItemStack stack, ItemStack stack2)
    {
        return false;
    }

    public boolean isSolid()
    {
        return false;
    }

    public boolean isValid()
    {
        return false;
    }

    public void load(Lookup lookup)
    {
        this.registerIcons(lookup);
    }

    public void loadFromJson(JsonObject json)
    {
    }

    public int mapIndex(int i)
    {
        return this.getMetadata(i);
    }

    public boolean matches(ItemStack stack)
    {
        return false;
    }

    public boolean matches(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public int modifyFlags(int i)
    {
        return this.getMetadata(i);
    }

    public boolean onActivated(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean onDamage(ItemStack stack, Config entity, Config entity2)
    {
        return this.hitEntity(stack, entity, entity2);
    }

    public boolean onEntityCollide(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean onImpact(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean onUse(ItemStack stack, Player player, World world, BlockPos pos, BlockFace side, float f, float f2, float f3)
    {
        return false;
    }

    public ItemStack perform(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public boolean performAction(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean playSound(ItemStack stack, Player player, Config entity)
    {
        return false;
    }

    public boolean playSoundDefault(ItemStack stack, Config entity, Config entity2)
    {
        return this.hitEntity(stack, entity, entity2);
    }

    public boolean prefersRange()
    {
        return false;
    }

    public void readFields(Lookup lookup)
    {
        this.registerIcons(lookup);
    }

    public boolean rejectsStack(ItemStack stack)
    {
        return false;
    }

    public void resolveFrom(Lookup lookup)
    {
        this.registerIcons(lookup);
    }

    public ScreenMetrics resolveTarget(int i)
    {
        return this.getIconFromDamage(i);
    }

    public ItemType setLabel(String string)
    {
        return this.setName(string);
    }

    public boolean setTarget(ItemStack stack, Config entity, Config entity2)
    {
        return this.hitEntity(stack, entity, entity2);
    }

    public boolean spawn(ItemStack stack, Player player, World world, BlockVector pos, Facing side, float f, float f2, float f3)
    {
        return false;
    }

    public boolean spawnProjectile(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public ItemStack tick(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public ItemStack tickTarget(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public void tickUse(ItemStack stack, World world, Player player, int i)
    {
    }

    public int toChildIndex(int i)
    {
        return this.getMetadata(i);
    }

    public ItemStack transformStack(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public boolean tryPlace(ItemStack stack, Player player, World world, BlockPos pos, BlockFace side, float f, float f2, float f3)
    {
        return false;
    }

    public boolean trySpread(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float f, float f2, float f3)
    {
        return this.onItemUse(stack, player, world, pos, side, f, f2, f3);
    }

    public boolean trySpread(ItemStack stack, Player player, World world, BlockVector pos, Facing side, float f, float f2, float f3)
    {
        return false;
    }

    public ItemStack update(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }

    public ItemStack useItem(ItemStack stack, World world, Player player)
    {
        return this.onItemRightClick(stack, world, player);
    }
}
