/*
 * Defines a fixed palette of map colours, each with a small numeric id and a packed 0xRRGGBB
 * value, registered in a 64-slot lookup table as it is built. The static initializer creates the
 * table first and then every constant, because each constructor writes itself into that table.
 * fromId maps the indexes 0 to 15 from ColorIndex onto dye-style constants and falls back to NONE.
 * shade darkens a colour's channels by one of four brightness factors and returns an opaque ARGB
 * pixel.
 */
package CysaRen;

public class MapColor implements DropType
{
    /**
     * Lookup table indexed by id, filled by the constructor; the static block assigns ids 0 to 35
     * only, so slots 36 to 63 stay null.
     */
    public static final MapColor[] BY_ID;
    public static final MapColor NONE;
    public static final MapColor GRASS;
    public static final MapColor SAND;
    public static final MapColor WOOL;
    public static final MapColor FIRE;
    public static final MapColor ICE;
    public static final MapColor METAL;
    public static final MapColor PLANT;
    public static final MapColor SNOW;
    public static final MapColor CLAY;
    public static final MapColor DIRT;
    public static final MapColor STONE;
    public static final MapColor WATER;
    public static final MapColor WOOD;
    public static final MapColor QUARTZ;
    public static final MapColor COLOR_ORANGE;
    public static final MapColor COLOR_MAGENTA;
    public static final MapColor COLOR_LIGHT_BLUE;
    public static final MapColor COLOR_YELLOW;
    public static final MapColor COLOR_LIGHT_GREEN;
    public static final MapColor COLOR_PINK;
    public static final MapColor COLOR_GRAY;
    public static final MapColor COLOR_LIGHT_GRAY;
    public static final MapColor COLOR_CYAN;
    public static final MapColor COLOR_PURPLE;
    public static final MapColor COLOR_BLUE;
    public static final MapColor COLOR_BROWN;
    public static final MapColor COLOR_GREEN;
    public static final MapColor COLOR_RED;
    public static final MapColor COLOR_BLACK;
    public static final MapColor GOLD;
    public static final MapColor DIAMOND;
    public static final MapColor LAPIS;
    public static final MapColor EMERALD;
    public static final MapColor PODZOL;
    public static final MapColor NETHER;
    public static final MapColor OTHER;
    /**
     * Packed 0xRRGGBB with no alpha byte; shade adds full alpha when producing a pixel.
     */
    public final int rgb;
    public final int id;
    /**
     * Message for the exception thrown when a constructor id falls outside 0 to 63.
     */
    private static final String ID_RANGE_ERROR;
    
    /**
     * Ids must fit the 64-slot BY_ID table; a reused id overwrites the earlier entry in the table
     * but leaves the earlier constant's own fields unchanged.
     */
    private MapColor(final int id, final int rgb) {
        if (id < 0 || id > 63) {
            try {
                throw new IndexOutOfBoundsException(MapColor.ID_RANGE_ERROR);
            }
            catch (IndexOutOfBoundsException ex) {
                throw ex;
            }
        }
        this.id = id;
        this.rgb = rgb;
        // Registering here needs BY_ID to exist already, which is why the static block creates the
        // array before any constant.
        MapColor.BY_ID[id] = this;
    }
    
    public static MapColor fromId(final int id) {
        try {
            // Index 15 maps to SNOW rather than a dye constant, and any index outside 0 to 15
            // falls to NONE through the default branch.
            switch (ColorIndex.from(id)) {
                default: {
                    return MapColor.NONE;
                }
                case 0: {
                    return MapColor.COLOR_BLACK;
                }
                case 1: {
                    return MapColor.COLOR_RED;
                }
                case 2: {
                    return MapColor.COLOR_GREEN;
                }
                case 3: {
                    return MapColor.COLOR_BROWN;
                }
                case 4: {
                    return MapColor.COLOR_BLUE;
                }
                case 5: {
                    return MapColor.COLOR_PURPLE;
                }
                case 6: {
                    return MapColor.COLOR_CYAN;
                }
                case 7: {
                    return MapColor.COLOR_LIGHT_GRAY;
                }
                case 8: {
                    return MapColor.COLOR_GRAY;
                }
                case 9: {
                    return MapColor.COLOR_PINK;
                }
                case 10: {
                    return MapColor.COLOR_LIGHT_GREEN;
                }
                case 11: {
                    return MapColor.COLOR_YELLOW;
                }
                case 12: {
                    return MapColor.COLOR_LIGHT_BLUE;
                }
                case 13: {
                    return MapColor.COLOR_MAGENTA;
                }
                case 14: {
                    return MapColor.COLOR_ORANGE;
                }
                case 15: {
                    return MapColor.SNOW;
                }
            }
        }
        catch (IndexOutOfBoundsException ex) {
            throw ex;
        }
    }
    
    /**
     * Brightness factor by type: 0 gives 180, 1 gives 220, 2 gives 255 (unchanged), 3 gives 135,
     * and any other value keeps 220. Each channel is scaled by factor/255 with integer division,
     * so results round down; for GRASS (0x7FB238) with type 0, red 127*180/255 = 89, green
     * 178*180/255 = 125, blue 56*180/255 = 39, giving 0xFF597D27.
     */
    public int shade(final int type) {
        int j = 220;
        if (type == 3) {
            j = 135;
        }
        if (type == 2) {
            j = 255;
        }
        if (type == 1) {
            j = 220;
        }
        if (type == 0) {
            j = 180;
        }
        final int r = (this.rgb >> 16 & 0xFF) * j / 255;
        final int g = (this.rgb >> 8 & 0xFF) * j / 255;
        final int b = (this.rgb & 0xFF) * j / 255;
        // The 0xFF000000 mask sets alpha to fully opaque whatever the base colour.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
    
    static {
        final char[] charArray = "".toCharArray();
        // Each character is XORed with a key chosen by its position modulo 5, so the key repeats
        // every five characters.
        for (int n = charArray.length, i = 0; i < n; ++i) {
            final char c = charArray[i];
            switch (i % 5) {
                case 0: {
                    charArray[i] = (char)(c ^ '\21');
                    continue;
                }
                case 1: {
                    charArray[i] = (char)(c ^ '$');
                    continue;
                }
                case 2: {
                    charArray[i] = (char)(c ^ 'U');
                    continue;
                }
                case 3: {
                    charArray[i] = (char)(c ^ 'i');
                    continue;
                }
                default: {
                    charArray[i] = (char)(c ^ 'M');
                    continue;
                }
            }
        }
        ID_RANGE_ERROR = new String(charArray).intern();
        // Must run before the first constructor call, since each constructor stores itself into
        // this array.
        BY_ID = new MapColor[64];
        NONE = new MapColor(0, 0);
        GRASS = new MapColor(1, 8368696);
        SAND = new MapColor(2, 16247203);
        WOOL = new MapColor(3, 10987431);
        FIRE = new MapColor(4, 16711680);
        ICE = new MapColor(5, 10526975);
        // METAL reuses WOOL's rgb value but keeps its own id.
        METAL = new MapColor(6, 10987431);
        PLANT = new MapColor(7, 31744);
        SNOW = new MapColor(8, 16777215);
        CLAY = new MapColor(9, 10791096);
        DIRT = new MapColor(10, 12020271);
        STONE = new MapColor(11, 7368816);
        WATER = new MapColor(12, 4210943);
        WOOD = new MapColor(13, 6837042);
        QUARTZ = new MapColor(14, 16776437);
        COLOR_ORANGE = new MapColor(15, 14188339);
        COLOR_MAGENTA = new MapColor(16, 11685080);
        COLOR_LIGHT_BLUE = new MapColor(17, 6724056);
        COLOR_YELLOW = new MapColor(18, 15066419);
        COLOR_LIGHT_GREEN = new MapColor(19, 8375321);
        COLOR_PINK = new MapColor(20, 15892389);
        COLOR_GRAY = new MapColor(21, 5000268);
        COLOR_LIGHT_GRAY = new MapColor(22, 10066329);
        COLOR_CYAN = new MapColor(23, 5013401);
        COLOR_PURPLE = new MapColor(24, 8339378);
        COLOR_BLUE = new MapColor(25, 3361970);
        COLOR_BROWN = new MapColor(26, 6704179);
        COLOR_GREEN = new MapColor(27, 6717235);
        COLOR_RED = new MapColor(28, 10040115);
        COLOR_BLACK = new MapColor(29, 1644825);
        GOLD = new MapColor(30, 16445005);
        DIAMOND = new MapColor(31, 6085589);
        LAPIS = new MapColor(32, 4882687);
        EMERALD = new MapColor(33, 55610);
        PODZOL = new MapColor(34, 1381407);
        NETHER = new MapColor(35, 7340544);
        // OTHER is an alias of NONE, the same object, so it shares id 0 and takes no table slot of
        // its own.
        OTHER = NONE;
    }
}
