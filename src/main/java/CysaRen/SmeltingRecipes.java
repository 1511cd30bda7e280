package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public class SmeltingRecipes
{
    private static final SmeltingRecipes INSTANCE;
    private Map forwardMap;
    private Map reverseMap;
    
    public static SmeltingRecipes getInstance() {
        return SmeltingRecipes.INSTANCE;
    }
    
    private SmeltingRecipes() {
        this.forwardMap = Maps.newHashMap();
        this.reverseMap = Maps.newHashMap();
        this.registerType(Blocks.ironOre, new ItemStack(Items.ironIngot), 0.7f);
        this.registerType(Blocks.goldOre, new ItemStack(Items.goldIngot), 1.0f);
        this.registerType(Blocks.diamondOre, new ItemStack(Items.diamond), 1.0f);
        this.registerType(Blocks.sand, new ItemStack(Blocks.glass), 0.1f);
        this.registerItem(Items.porkchop, new ItemStack(Items.cookedPorkchop), 0.35f);
        this.registerItem(Items.beef, new ItemStack(Items.cookedBeef), 0.35f);
        this.registerItem(Items.chicken, new ItemStack(Items.cookedChicken), 0.35f);
        this.registerType(Blocks.cobblestone, new ItemStack(Blocks.stone), 0.1f);
        this.registerItem(Items.clayBall, new ItemStack(Items.brick), 0.3f);
        this.registerType(Blocks.clay, new ItemStack(Blocks.hardenedClay), 0.35f);
        this.registerType(Blocks.cactus, new ItemStack(Items.dye, 1, 2), 0.2f);
        this.registerType(Blocks.log, new ItemStack(Items.coal, 1, 1), 0.15f);
        this.registerType(Blocks.log2, new ItemStack(Items.coal, 1, 1), 0.15f);
        this.registerType(Blocks.emeraldOre, new ItemStack(Items.emerald), 1.0f);
        this.registerItem(Items.potato, new ItemStack(Items.bakedPotato), 0.35f);
        this.registerType(Blocks.netherrack, new ItemStack(Items.netherBrick), 0.1f);
        final DyeColor[] values = DyeColor.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final DyeColor dyeColor = values[i];
            try {
                if (dyeColor.isSmeltable()) {
                    this.register(new ItemStack(Items.fish, 1, dyeColor.getMetadata()), new ItemStack(Items.cookedFish, 1, dyeColor.getMetadata()), 0.35f);
                }
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
        }
        this.registerType(Blocks.coalOre, new ItemStack(Items.coal), 0.1f);
        this.registerType(Blocks.redstoneOre, new ItemStack(Items.redstone), 0.7f);
        this.registerType(Blocks.lapisOre, new ItemStack(Items.dye, 1, 4), 0.2f);
        this.registerType(Blocks.quartzOre, new ItemStack(Items.quartz), 0.2f);
    }
    
    public void registerType(final BlockState blockState, final ItemStack itemStack, final float n) {
        this.registerItem(ItemType.fromBlock(blockState), itemStack, n);
    }
    
    public void registerItem(final ItemType itemType, final ItemStack itemStack, final float n) {
        this.register(new ItemStack(itemType, 1, 32767), itemStack, n);
    }
    
    public void register(final ItemStack itemStack, final ItemStack itemStack2, final float n) {
        this.forwardMap.put(itemStack, itemStack2);
        this.reverseMap.put(itemStack2, n);
    }
    
    public ItemStack find(final ItemStack itemStack) {
        int flag = Config.flowFlag;
        for (final Map.Entry entry : (Set<Map.Entry>)this.forwardMap.entrySet()) {
            try {
                if (this.matches(itemStack, (ItemStack)entry.getKey())) {
                    return (ItemStack)entry.getValue();
                }
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
            if (flag != 0) {
                break;
            }
        }
        return null;
    }
    
    private boolean matches(final ItemStack itemStack, final ItemStack itemStack2) {
        try {
            if (itemStack2.getItem() != itemStack.getItem()) {
                return false;
            }
        }
        catch (FormattedArgumentException ex2) {
            throw ex2;
        }
        try {
            if (itemStack2.getMetadata() != 32767 && itemStack2.getMetadata() != itemStack.getMetadata()) {
                return false;
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
        return true;
    }
    
    public Map getForwardMap() {
        return this.forwardMap;
    }
    
    public float getScale(final ItemStack itemStack) {
        int flag = Config.flowFlag;
        for (final Map.Entry entry : (Set<Map.Entry>)this.reverseMap.entrySet()) {
            try {
                if (this.matches(itemStack, (ItemStack)entry.getKey())) {
                    return (Float)entry.getValue();
                }
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
            if (flag != 0) {
                break;
            }
        }
        return 0.0f;
    }
    
    static {
        INSTANCE = new SmeltingRecipes();
    }
}
