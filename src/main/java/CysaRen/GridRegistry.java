package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements ({@link GridNode}) in the order they were registered, and the bounds of the grid they are
 * laid out on.
 */
public class GridRegistry {
    public static int minX;
    public static int minY;
    public static int maxX;
    public static int maxY;
    public static final List<GridNode> nodes = new ArrayList<GridNode>();

    /*
     * The achievements. Callers give no ids, keys, places or icons, so these are plain ones of this project's own:
     * the id is the stat id, the key the translation key, then the place on the grid, the icon and the achievement
     * that comes before it.
     */
    public static final GridNode GET_WOOD = new GridNode("grid.log", "log", 0, 0, Blocks.LOG, null).register();
    public static final GridNode CRAFT_TABLE = new GridNode("grid.table", "table", 2, 0, Blocks.CRAFTING_TABLE, GET_WOOD).register();
    public static final GridNode MAKE_TOOL = new GridNode("grid.tool", "tool", 4, 0, Items.ironPickaxe, CRAFT_TABLE).register();
    public static final GridNode USE_SWORD = new GridNode("grid.betterTool", "betterTool", 6, 0, Items.DIAMOND, MAKE_TOOL).register();
    public static final GridNode MAKE_SHOVEL = new GridNode("grid.stone", "stone", 4, -2, Blocks.COBBLESTONE, CRAFT_TABLE).register();
    public static final GridNode BUILD_FURNACE = new GridNode("grid.furnace", "furnace", 6, -2, Blocks.FURNACE, MAKE_SHOVEL).register();
    public static final GridNode ACQUIRE_IRON = new GridNode("grid.iron", "iron", 8, -2, Items.ironIngot, BUILD_FURNACE).register();
    public static final GridNode FISH = new GridNode("grid.rod", "rod", 4, -4, Items.FISHING_ROD, CRAFT_TABLE).register();
    public static final GridNode COOK_FISH = new GridNode("grid.cookedFish", "cookedFish", 6, -4, Blocks.fishCooked, FISH).register();
    public static final GridNode ATTACK_MOB = new GridNode("grid.hoe", "hoe", 4, 2, Items.wheat, CRAFT_TABLE).register();
    public static final GridNode KILL_SKELETON = new GridNode("grid.sword", "sword", 4, 4, Items.BONE, CRAFT_TABLE).register();
    public static final GridNode USE_BOW = new GridNode("grid.bow", "bow", 6, 4, Items.BOW, KILL_SKELETON).register();
    public static final GridNode DAMAGE_ITEM = new GridNode("grid.sponge", "sponge", 0, 2, Items.SPONGE, GET_WOOD).register();
}
