package CysaRen;

/**
 * A stack of one item: its count, its damage (or subtype) and an optional compound tag. Stacks split,
 * merge and copy; two stacks of the same item, damage and tag can merge up to the item's stack limit.
 */
public final class ItemStack
{
    public int stackSize;
    public int count;
    public int itemDamage;
    public int damage;
    public NbtCompound tag;
    public NbtCompound stackTagCompound;
    public int animationsToGo;
    public ItemType itemType;
    private ItemType item;

    public ItemStack(BlockState block)
    {
        this(block, 1);
    }

    public ItemStack(BlockState block, int count)
    {
        this(block, count, 0);
    }

    public ItemStack(BlockState block, int count, int damage)
    {
        this(ItemType.fromBlock(block), count, damage);
    }

    public ItemStack(ItemType item)
    {
        this(item, 1);
    }

    public ItemStack(ItemType item, int count)
    {
        this(item, count, 0);
    }

    public ItemStack(ItemType item, int count, int damage)
    {
        this.item = item;
        this.itemType = item;
        this.setCount(count);
        this.setItemDamage(damage);
    }

    /** Reads a stack written by {@link #writeToNBT}; null where the item id is unknown. */
    public static ItemStack loadItemStackFromNBT(NbtCompound nbt)
    {
        ItemType item = ItemType.getById(nbt.getShort("id"));
        if (item == null)
        {
            return null;
        }
        ItemStack stack = new ItemStack(item, nbt.getByte("Amount"), nbt.getShort("Meta"));
        if (nbt.hasKey("Extra"))
        {
            stack.setTagCompound(nbt.getCompoundTag("Extra"));
        }
        return stack;
    }

    public static ItemStack load(NbtCompound nbt)
    {
        return loadItemStackFromNBT(nbt);
    }

    public static ItemStack fromTag(NbtCompound nbt)
    {
        return loadItemStackFromNBT(nbt);
    }

    public static ItemStack loadFromTag(NbtCompound nbt)
    {
        return loadItemStackFromNBT(nbt);
    }

    public static ItemStack fromBlock(BlockState block)
    {
        return new ItemStack(block);
    }

    public static ItemStack of(BlockState block)
    {
        return new ItemStack(block);
    }

    public NbtCompound save(NbtCompound nbt)
    {
        return this.writeToNBT(nbt);
    }

    public NbtCompound writeToTag(NbtCompound nbt)
    {
        return this.writeToNBT(nbt);
    }

    public NbtCompound writeToNBT(NbtCompound nbt)
    {
        nbt.setShort("id", (short) ItemType.getId(this.item));
        nbt.setByte("Amount", (byte) this.getCount());
        nbt.setShort("Meta", (short) this.getItemDamage());
        if (this.getTagCompound() != null)
        {
            nbt.setTag("Extra", this.getTagCompound());
        }
        return nbt;
    }

    public static ItemStack copyItemStack(ItemStack stack)
    {
        return stack == null ? null : stack.copy();
    }

    /** Same item, count, damage and tag. */
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b)
    {
        return a == null && b == null ? true : (a != null && b != null ? a.getCount() == b.getCount() && a.isItemEqual(b) && areItemStackTagsEqual(a, b) : false);
    }

    public static boolean matches(ItemStack a, ItemStack b)
    {
        return areItemStacksEqual(a, b);
    }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b)
    {
        if (a == null && b == null)
        {
            return true;
        }
        if (a == null || b == null)
        {
            return false;
        }
        NbtCompound ta = a.getTagCompound();
        NbtCompound tb = b.getTagCompound();
        return ta == null ? tb == null : ta.equals(tb);
    }

    // ---- item ----

    public ItemType getItem()
    {
        return this.item;
    }

    public ItemType getItemType()
    {
        return this.item;
    }

    public void setItem(ItemType item)
    {
        this.item = item;
        this.itemType = item;
    }

    public int getMaxStackSize()
    {
        return this.item.getItemStackLimit();
    }

    public boolean isStackable()
    {
        return this.getMaxStackSize() > 1 && (!this.isItemStackDamageable() || !this.isItemDamaged());
    }

    // ---- count ----

    public int getCount()
    {
        return this.stackSize != this.count ? this.syncCount() : this.count;
    }

    /** The count fields are one value under two names; whichever was last written wins. */
    private int syncCount()
    {
        int value = this.stackSize != this.lastCount ? this.stackSize : this.count;
        this.setCount(value);
        return value;
    }

    private int lastCount;

    public void setCount(int count)
    {
        this.stackSize = count;
        this.count = count;
        this.lastCount = count;
    }

    public void grow(int amount)
    {
        this.setCount(this.getCount() + amount);
    }

    public void shrink(int amount)
    {
        this.grow(-amount);
    }

    public boolean isEmpty()
    {
        return this.item == null || this.getCount() <= 0;
    }

    /** Takes amount off this stack into a new stack of the same item, damage and tag. */
    public ItemStack splitStack(int amount)
    {
        ItemStack part = new ItemStack(this.item, amount, this.getItemDamage());
        if (this.getTagCompound() != null)
        {
            part.setTagCompound((NbtCompound) this.getTagCompound().copy());
        }
        this.shrink(amount);
        return part;
    }

    public ItemStack split(int amount)
    {
        return this.splitStack(amount);
    }

    /** True where other can be merged into this stack: same item, damage and tag, and room left. */
    public boolean canMergeWith(ItemStack other)
    {
        return other != null && this.isStackable() && this.isItemEqual(other) && areItemStackTagsEqual(this, other) && this.getCount() < this.getMaxStackSize();
    }

    /** Moves as much of other into this stack as fits; returns how much moved. */
    public int merge(ItemStack other)
    {
        if (!this.canMergeWith(other))
        {
            return 0;
        }
        int moved = Math.min(other.getCount(), this.getMaxStackSize() - this.getCount());
        this.grow(moved);
        other.shrink(moved);
        return moved;
    }

    // ---- damage ----

    public int getItemDamage()
    {
        return this.itemDamage != this.damage ? this.syncDamage() : this.itemDamage;
    }

    private int lastDamage;

    private int syncDamage()
    {
        int value = this.itemDamage != this.lastDamage ? this.itemDamage : this.damage;
        this.setItemDamage(value);
        return value;
    }

    public int getDamage()
    {
        return this.getItemDamage();
    }

    public int getDamageValue()
    {
        return this.getItemDamage();
    }

    public int getMetadata()
    {
        return this.getItemDamage();
    }

    public int getMeta()
    {
        return this.getItemDamage();
    }

    public int getDisplayDamage()
    {
        return this.getItemDamage();
    }

    public void setItemDamage(int damage)
    {
        this.itemDamage = damage;
        this.damage = damage;
        this.lastDamage = damage;
    }

    public void setDamage(int damage)
    {
        this.setItemDamage(damage);
    }

    public void setMetadata(int damage)
    {
        this.setItemDamage(damage);
    }

    public int getMaxDamage()
    {
        return this.item.getMaxDamage();
    }

    public boolean isItemStackDamageable()
    {
        return this.item.getMaxDamage() > 0;
    }

    public boolean isItemDamaged()
    {
        return this.isItemStackDamageable() && this.getItemDamage() > 0;
    }

    public boolean getHasSubtypes()
    {
        return this.item.getHasSubtypes();
    }

    /** Wears the item by amount, less each point its unbreaking enchantment saves; true when it broke. */
    public boolean attemptDamageItem(int amount, java.util.Random random)
    {
        if (!this.isItemStackDamageable())
        {
            return false;
        }
        int unbreaking = EntityFactory.getEnchantmentLevel(BaseUnit.UNBREAKING.id, this);
        for (int point = amount; unbreaking > 0 && point > 0; --point)
        {
            if (ChanceBlock.rollChance(this, unbreaking, random))
            {
                --amount;
            }
        }
        this.setItemDamage(this.getItemDamage() + amount);
        return this.getItemDamage() > this.getMaxDamage();
    }

    /** Wears the item of a holder; a broken item leaves the stack empty. */
    public void damageItem(int amount, Entity holder)
    {
        if (this.isItemStackDamageable() && this.attemptDamageItem(amount, holder.getRNG()))
        {
            this.shrink(1);
            if (this.getCount() < 0)
            {
                this.setCount(0);
            }
            this.setItemDamage(0);
        }
    }

    public void damage(int amount, Entity holder)
    {
        this.damageItem(amount, holder);
    }

    // ---- tag ----

    public boolean hasTagCompound()
    {
        return this.getTagCompound() != null;
    }

    public boolean hasTag()
    {
        return this.hasTagCompound();
    }

    public NbtCompound getTagCompound()
    {
        if (this.tag != this.stackTagCompound)
        {
            this.setTagCompound(this.tag != this.lastTag ? this.tag : this.stackTagCompound);
        }
        return this.tag;
    }

    private NbtCompound lastTag;

    public NbtCompound getTag()
    {
        return this.getTagCompound();
    }

    public void setTagCompound(NbtCompound tag)
    {
        this.tag = tag;
        this.stackTagCompound = tag;
        this.lastTag = tag;
    }

    public void setTag(NbtCompound tag)
    {
        this.setTagCompound(tag);
    }

    public NbtCompound getOrCreateTag()
    {
        if (this.getTagCompound() == null)
        {
            this.setTagCompound(new NbtCompound());
        }
        return this.getTagCompound();
    }

    public ListTag getEnchantmentTagList()
    {
        return this.getTagCompound() == null ? null : this.getTagCompound().getTagList("Enchants", 10);
    }

    /** Adds the enchantment at the level to the stack's enchantment list. */
    public void addEnchantment(BaseUnit enchantment, int level)
    {
        ListTag list = this.getOrCreateTag().getTagList("Enchants", 10);
        NbtCompound entry = new NbtCompound();
        entry.setShort("id", (short) enchantment.id);
        entry.setShort("level", (short) level);
        list.add(entry);
        this.getTagCompound().setTag("Enchants", list);
    }

    public boolean isItemEnchanted()
    {
        return this.getEnchantmentTagList() != null && this.getEnchantmentTagList().tagCount() > 0;
    }

    // ---- name ----

    public String getDisplayName()
    {
        String name = this.item.getItemStackDisplayName(this);
        NbtCompound tag = this.getTagCompound();
        if (tag != null && tag.hasKey("Shown", 10))
        {
            NbtCompound display = tag.getCompoundTag("Shown");
            if (display.hasKey("Text", 8))
            {
                name = display.getString("Text");
            }
        }
        return name;
    }

    public ItemStack setStackDisplayName(String name)
    {
        NbtCompound tag = this.getOrCreateTag();
        if (!tag.hasKey("Shown", 10))
        {
            tag.setTag("Shown", new NbtCompound());
        }
        tag.getCompoundTag("Shown").setString("Text", name);
        return this;
    }

    public ItemStack setName(String name)
    {
        return this.setStackDisplayName(name);
    }

    public boolean hasDisplayName()
    {
        NbtCompound tag = this.getTagCompound();
        return tag != null && tag.hasKey("Shown", 10) && tag.getCompoundTag("Shown").hasKey("Text", 8);
    }

    public boolean hasCustomName()
    {
        return this.hasDisplayName();
    }

    public String getCustomName()
    {
        return this.getDisplayName();
    }

    /** Called as amount of this stack is crafted or smelted by player. */
    public void onCrafting(World world, Player player, int amount)
    {
        this.item.onCreated(this, world, player);
    }

    public void onCraft(World world, Player player, int amount)
    {
        this.onCrafting(world, player, amount);
    }

    public String getUnlocalizedName()
    {
        return this.item.getUnlocalizedName(this);
    }

    // ---- compare / copy ----

    public boolean isItemEqual(ItemStack other)
    {
        return other != null && this.item == other.item && this.getItemDamage() == other.getItemDamage();
    }

    public ItemStack copy()
    {
        ItemStack copy = new ItemStack(this.item, this.getCount(), this.getItemDamage());
        if (this.getTagCompound() != null)
        {
            copy.setTagCompound((NbtCompound) this.getTagCompound().copy());
        }
        return copy;
    }

    @Override
    public String toString()
    {
        return this.getCount() + "x" + this.item.getUnlocalizedName() + "@" + this.getItemDamage();
    }
}
