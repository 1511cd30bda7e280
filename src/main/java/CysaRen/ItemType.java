package CysaRen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    public static final NamespacedRegistry REGISTRY = new NamespacedRegistry();
    private static final Map BLOCK_TO_ITEM = new HashMap();
    protected static final Random itemRand = new Random();

    protected int maxStackSize = 64;
    private int maxDamage;
    protected boolean hasSubtypes;
    protected boolean bFull3D;
    protected ItemType containerItem;
    protected String name = "";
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
        StatList.initItemUseStats();
    }

    public static void registerItem(int id, String name, ItemType item)
    {
        REGISTRY.put(id, name, item);
    }

    /** Registers the item that places block, under the block's id and name. */
    public static void registerItemBlock(BlockState block, ItemType item)
    {
        registerItem(BlockState.getId(block), BlockState.REGISTRY.getName(block), item);
        BLOCK_TO_ITEM.put(block, item);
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
        return (ItemType) BLOCK_TO_ITEM.get(block);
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

    public static ItemType create(int id)
    {
        return getById(id);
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


    public ItemType setMaxDamage(int maxDamage)
    {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage()
    {
        return this.maxDamage;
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

    public String getUnlocalizedName()
    {
        return this.getLabel();
    }

    public String getUnlocalizedName(ItemStack stack)
    {
        return this.name;
    }

    public String getName()
    {
        return this.name;
    }


    /** What the player looks at within reach (5 blocks), through liquids where liquids is true; null for nothing. */
    protected ExecutionContext getContext(World world, Player player, boolean liquids)
    {
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
        double x = player.prevPosX + (player.posX - player.prevPosX);
        double y = player.prevPosY + (player.posY - player.prevPosY) + (double) player.getEyeHeight();
        double z = player.prevPosZ + (player.posZ - player.prevPosZ);
        Vec3 eye = new Vec3(x, y, z);
        float yawCos = MathHelper.cos(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float yawSin = MathHelper.sin(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float pitchCos = -MathHelper.cos(-pitch * ((float) Math.PI / 180F));
        float pitchSin = MathHelper.sin(-pitch * ((float) Math.PI / 180F));
        double reach = 5.0D;
        Vec3 end = eye.add((double) (yawSin * pitchCos) * reach, (double) pitchSin * reach, (double) (yawCos * pitchCos) * reach);
        return world.rayTrace(eye, end, liquids);
    }

    public String getIconString()
    {
        return this.name;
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

    public Category getCategory()
    {
        return this.category;
    }





    /** Id of the attack-damage modifier that weapons and tools add (a plain name of this project's own). */
    protected static final java.util.UUID attackUuid = java.util.UUID.nameUUIDFromBytes("item attack damage".getBytes());

    public Multimap getAttributeModifiers()
    {
        return HashMultimap.create();
    }

    // ---- use ----

    /** Use on the block at pos from side; true when something was done. */

    /** Use in the air; returns the stack the player holds afterwards. */

    /** End of a held use (eating, drinking); returns what is left. */







    public void onUpdate(ItemStack stack, World world, Entity entity, int slot, boolean held)
    {
    }

    public void onCreated(ItemStack stack, World world, Player player)
    {
    }

    // ---- hooks: each chain runs from the name the game calls through the other names item classes
    //      give the same hook, down to the default ----

    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.tryPlace(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean tryPlace(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.onUse(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean onUse(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.isPassable(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean isPassable(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.canPlace(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean canPlace(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.matches(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean matches(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.onActivated(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean onActivated(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.onEntityCollide(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean onEntityCollide(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.onImpact(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean onImpact(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.performAction(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean performAction(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.spawnProjectile(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean spawnProjectile(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean placeBlockAt(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return this.spawn(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    public boolean spawn(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }


    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
        return this.apply(stack, world, player);
    }

    public ItemStack apply(ItemStack stack, World world, Player player)
    {
        return this.handleMovement(stack, world, player);
    }

    public ItemStack handleMovement(ItemStack stack, World world, Player player)
    {
        return this.interact(stack, world, player);
    }

    public ItemStack interact(ItemStack stack, World world, Player player)
    {
        return this.perform(stack, world, player);
    }

    public ItemStack perform(ItemStack stack, World world, Player player)
    {
        return this.tick(stack, world, player);
    }

    public ItemStack tick(ItemStack stack, World world, Player player)
    {
        return this.tickTarget(stack, world, player);
    }

    public ItemStack tickTarget(ItemStack stack, World world, Player player)
    {
        return this.transformStack(stack, world, player);
    }

    public ItemStack transformStack(ItemStack stack, World world, Player player)
    {
        return this.update(stack, world, player);
    }

    public ItemStack update(ItemStack stack, World world, Player player)
    {
        return this.useItem(stack, world, player);
    }

    public ItemStack useItem(ItemStack stack, World world, Player player)
    {
        return this.grow(stack, world, player);
    }

    public ItemStack grow(ItemStack stack, World world, Player player)
    {
        return stack;
    }


    public ItemStack onEaten(ItemStack stack, World world, Player player)
    {
        return this.finishUsing(stack, world, player);
    }

    public ItemStack finishUsing(ItemStack stack, World world, Player player)
    {
        return stack;
    }


    public int getMaxItemUseDuration(ItemStack stack)
    {
        return this.getUseDuration(stack);
    }

    public int getUseDuration(ItemStack stack)
    {
        return this.getCooldown(stack);
    }

    public int getCooldown(ItemStack stack)
    {
        return 0;
    }


    public HumanoidPose getItemUseAction(ItemStack stack)
    {
        return this.getActionType(stack);
    }

    public HumanoidPose getActionType(ItemStack stack)
    {
        return this.getMoveType(stack);
    }

    public HumanoidPose getMoveType(ItemStack stack)
    {
        return this.getUseAction(stack);
    }

    public HumanoidPose getUseAction(ItemStack stack)
    {
        return HumanoidPose.NONE;
    }


    public float getStrVsBlock(ItemStack stack, BlockState block)
    {
        return this.getDamageMultiplier(stack, block);
    }

    public float getDamageMultiplier(ItemStack stack, BlockState block)
    {
        return this.getModifier(stack, block);
    }

    public float getModifier(ItemStack stack, BlockState block)
    {
        return this.getPathCost(stack, block);
    }

    public float getPathCost(ItemStack stack, BlockState block)
    {
        return this.getRange(stack, block);
    }

    public float getRange(ItemStack stack, BlockState block)
    {
        return 1.0F;
    }


    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return this.onDamage(stack, target, attacker);
    }

    public boolean onDamage(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return this.onHitEntity(stack, target, attacker);
    }

    public boolean onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return this.setTarget(stack, target, attacker);
    }

    public boolean setTarget(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return false;
    }


    public boolean onBlockDestroyed(ItemStack stack, World world, BlockState block, BlockPos pos, LivingEntity entity)
    {
        return this.activate(stack, world, block, pos, entity);
    }

    public boolean activate(ItemStack stack, World world, BlockState block, BlockPos pos, LivingEntity entity)
    {
        return this.checkRange(stack, world, block, pos, entity);
    }

    public boolean checkRange(ItemStack stack, World world, BlockState block, BlockPos pos, LivingEntity entity)
    {
        return false;
    }


    public void onPlayerStoppedUsing(ItemStack stack, World world, Player player, int timeLeft)
    {
        this.tickUse(stack, world, player, timeLeft);
    }

    public void tickUse(ItemStack stack, World world, Player player, int timeLeft)
    {
    }


    /** PRESENT where the stack carries enchantments, else NONE. */
    public Tier getTierIfPresent(ItemStack stack)
    {
        return stack.isItemEnchanted() ? Tier.PRESENT : Tier.NONE;
    }

    public String getItemStackDisplayName(ItemStack stack)
    {
        return this.getName(stack);
    }

    public String getName(ItemStack stack)
    {
        return this.getDisplayName(stack);
    }

    public String getDisplayName(ItemStack stack)
    {
        return this.describe(stack);
    }

    public String describe(ItemStack stack)
    {
        return I18n.format(this.getUnlocalizedName(stack)).trim();
    }

    /** The brewing text of the stack: what it adds to a potion in the brewing stand; null for an item that brews nothing. */
    public String getStringProperty(ItemStack stack)
    {
        return null;
    }

    /** Whether the stack goes in the brewing stand's ingredient slot: it has a brewing text. */
    public boolean isIngredient(ItemStack stack)
    {
        return this.getStringProperty(stack) != null;
    }


    public void registerIcons(Lookup lookup)
    {
        this.applyAll(lookup);
    }

    public void applyAll(Lookup lookup)
    {
        this.load(lookup);
    }

    public void load(Lookup lookup)
    {
        this.readFields(lookup);
    }

    public void readFields(Lookup lookup)
    {
        this.resolveFrom(lookup);
    }

    public void resolveFrom(Lookup lookup)
    {
        this.itemIcon = lookup.load(this.getIconString());
    }


    public ScreenMetrics getIconFromDamage(int damage)
    {
        return this.getIcon(damage);
    }

    public ScreenMetrics getIcon(int damage)
    {
        return this.resolveTarget(damage);
    }

    public ScreenMetrics resolveTarget(int damage)
    {
        return this.getTypedValue(damage);
    }

    public ScreenMetrics getTypedValue(int damage)
    {
        return this.itemIcon;
    }


    public int getColorFromItemStack(ItemStack stack, int pass)
    {
        return this.getColor(stack, pass);
    }

    public int getColor(ItemStack stack, int pass)
    {
        return this.getGrowthStage(stack, pass);
    }

    public int getGrowthStage(ItemStack stack, int pass)
    {
        return this.getSlotIndex(stack, pass);
    }

    public int getSlotIndex(ItemStack stack, int pass)
    {
        return 16777215;
    }


    public void getSubItems(ItemType item, Category category, List list)
    {
        this.addDrops(item, category, list);
    }

    public void addDrops(ItemType item, Category category, List list)
    {
        this.addSpawns(item, category, list);
    }

    public void addSpawns(ItemType item, Category category, List list)
    {
        this.collectEntries(item, category, list);
    }

    public void collectEntries(ItemType item, Category category, List list)
    {
        this.getSubBlocks(item, category, list);
    }

    public void getSubBlocks(ItemType item, Category category, List list)
    {
        list.add(new ItemStack(item, 1, 0));
    }


    public void addInformation(ItemStack stack, Player player, List list, boolean advanced)
    {
        this.appendInfo(stack, player, list, advanced);
    }

    public void appendInfo(ItemStack stack, Player player, List list, boolean advanced)
    {
    }


    public int getMetadata(int damage)
    {
        return this.mapIndex(damage);
    }

    public int mapIndex(int damage)
    {
        return this.getDamageValue(damage);
    }

    public int getDamageValue(int damage)
    {
        return this.getDelay(damage);
    }

    public int getDelay(int damage)
    {
        return this.toChildIndex(damage);
    }

    public int toChildIndex(int damage)
    {
        return 0;
    }


    public int getMaxStackSize(ItemStack stack)
    {
        return this.getStackLimit(stack);
    }

    public int getStackLimit(ItemStack stack)
    {
        return this.maxStackSize;
    }


    public boolean canHarvestBlock(BlockState block)
    {
        return this.canUse(block);
    }

    public boolean canUse(BlockState block)
    {
        return this.canAttack(block);
    }

    public boolean canAttack(BlockState block)
    {
        return false;
    }


    // ---- further hooks of single item classes ----

    public boolean accept(ItemStack stack)
    {
        return false;
    }

    public boolean acceptsStack(ItemStack stack)
    {
        return false;
    }

    public boolean canAccept(ItemStack stack)
    {
        return false;
    }

    public boolean canApply(ItemStack stack)
    {
        return false;
    }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Facing side, Player player, ItemStack stack)
    {
        return false;
    }

    public ScreenMetrics getBlockEntity(int i, int i2)
    {
        return this.getIcon(i);
    }

    public int getCount()
    {
        return 0;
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

    public int getPriority()
    {
        return 0;
    }

    public int getRank()
    {
        return 0;
    }

    public float getScale(ItemStack stack)
    {
        return 0;
    }

    public int getStackLimit()
    {
        return this.maxStackSize;
    }

    public boolean hasFluid(ItemStack stack)
    {
        return false;
    }

    public int hasTarget()
    {
        return 1;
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

    /** Whether the item is held turned over (as a rod is); none is so far. */
    public boolean rendersUpsideDown()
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

    public boolean matches(ItemStack stack)
    {
        return false;
    }

    public int modifyFlags(int i)
    {
        return this.getMetadata(i);
    }

    public boolean interactWithEntity(ItemStack stack, Player player, LivingEntity entity)
    {
        return false;
    }

    public boolean prefersRange()
    {
        return false;
    }

    public boolean rejectsStack(ItemStack stack)
    {
        return false;
    }

    public ItemType setLabel(String string)
    {
        return this.setName(string);
    }
}
