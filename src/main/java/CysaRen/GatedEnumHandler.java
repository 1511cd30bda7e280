/*
 * Item handler whose level, scale, icon, description and listed variants depend on the DyeColor
 * read from each stack or from an id, with a constructor flag that gates the special colors. When
 * enabled is true, colors reporting isSpecial use their max level, max scale, getIcon and the
 * second description suffix; otherwise every color uses its plain values. The same flag decides
 * which variants collectEntries lists, and applyEffect adds extra effects for the SPECIAL color
 * before the inherited behavior runs.
 */
package CysaRen;

import game.Potion;

import java.util.List;

public class GatedEnumHandler extends TimedEffect {
    private final boolean enabled;

    public GatedEnumHandler(boolean enabled) {
        super(0, 0.0f, false);
        this.enabled = enabled;
    }

    @Override
    public int getLevel(ItemStack stack) {
        DyeColor color = DyeColor.fromStack(stack);
        // Both conditions must hold for the max level, so a special color with enabled false, or
        // any ordinary color, falls back to getLevel.
        return this.enabled && color.isSpecial() ? color.getMaxLevel() : color.getLevel();
    }

    @Override
    public float getScale(ItemStack stack) {
        DyeColor color = DyeColor.fromStack(stack);
        return this.enabled && color.isSpecial() ? color.getMaxScale() : color.getScale();
    }

    @Override
    public String getStringProperty(ItemStack stack) {
        // Compares identity with SPECIAL rather than calling isSpecial, so only SPECIAL gets a
        // name and every other color, including any other that reports isSpecial, returns null.
        return DyeColor.fromStack(stack) == DyeColor.SPECIAL ? DyeColor.SPECIAL_NAME : null;
    }

    @Override
    public void applyAll(Lookup lookup) {
        int debug = Config.DEBUG;
        DyeColor[] colors = DyeColor.values();
        int count = colors.length;
        int i = 0;
        while (i < count) {
            colors[i].registerIcon(lookup);
            ++i;
            // When Config.DEBUG is nonzero the loop breaks after the first color, so only
            // colors[0] registers its icon; with zero it walks all values in declaration order.
            if (debug == 0) continue;
            break;
        }
    }

    @Override
    protected void applyEffect(ItemStack stack, World world, Player player) {
        DyeColor color = DyeColor.fromStack(stack);
        if (color == DyeColor.SPECIAL) {
            // Only SPECIAL gets these three effects, with values 1200/3, 300/2 and 300/1, and
            // super.applyEffect runs after them for every color.
            player.addEffect(new EffectHolder(Potion.WITHER_TICK.registryId, 1200, 3));
            player.addEffect(new EffectHolder(Potion.WATER_BREATHE.registryId, 300, 2));
            player.addEffect(new EffectHolder(Potion.WEAKEN.registryId, 300, 1));
        }
        super.applyEffect(stack, world, player);
    }

    @Override
    public ScreenMetrics getTypedValue(int id) {
        DyeColor color = DyeColor.fromId(id);
        // Uses the same gate as getLevel, but the color comes from a numeric id instead of a
        // stack.
        return this.enabled && color.isSpecial() ? color.getIcon() : color.getDefaultIcon();
    }

    @Override
    public void collectEntries(ItemType type, Category category, List entries) {
        int debug = Config.DEBUG;
        DyeColor[] colors = DyeColor.values();
        int count = colors.length;
        int i = 0;
        while (i < count) {
            DyeColor color = colors[i];
            // With enabled false every color is listed, and with it true only special colors are,
            // each as a one-item stack whose damage value selects the color; for example, if two
            // colors are special, two entries are added, though a nonzero DEBUG again stops after
            // colors[0].
            if (!this.enabled || color.isSpecial()) {
                entries.add(new ItemStack(this, 1, color.getDamage()));
            }
            ++i;
            if (debug == 0) continue;
            break;
        }
    }

    @Override
    public String describe(ItemStack stack) {
        DyeColor color = DyeColor.fromStack(stack);
        // Joins the name, the color's display name and a suffix with empty separators; the suffix
        // follows the same gate, strings[1] for an enabled special color and strings[0] otherwise.
        return this.getName() + "" + color.getDisplayName() + "" + (this.enabled && color.isSpecial() ? strings[1] : strings[0]);
    }
    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] decoded = new String[2];
        int slot = 0;
        String encoded = "";
        int step = -1;
        // Two slots are filled in order: slot 0 is decoded first with step -1, the default branch
        // then moves to slot 1 and sets step 0, and case 0 ends the outer loop.
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            // an empty text has nothing to decode
            boolean decodeNext = length == 1;
            while (true) {
                if (decodeNext) {
                    int key;
                    // The key repeats every five characters, chosen by index % 5, and positions 3
                    // and 4 share the same value here.
                    switch (index % 5) {
                        case 0: {
                            key = 82;
                            break;
                        }
                        case 1: {
                            key = 90;
                            break;
                        }
                        case 2: {
                            key = 60;
                            break;
                        }
                        case 3: {
                            key = 112;
                            break;
                        }
                        default: {
                            key = 112;
                            break;
                        }
                    }
                    chars[index] = (char)(chars[index] ^ key);
                    ++index;
                    decodeNext = false;
                    continue;
                }
                if (length <= index) {
                    decoded[slot] = new String(chars).intern();
                    switch (step) {
                        case 0: {
                            break decode;
                        }
                        default: {
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue decode;
                        }
                    }
                }
                decodeNext = true;
            }
        }
        strings = decoded;
    }
}
