package CysaRen;

import game.Potion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The potion: its damage value holds the effect it gives (the low five bits, an index of Potion.VALUES), whether
 * that effect is one level stronger (STRONG) and whether the potion is thrown to break (SPLASH). Icons are kept by
 * name for the thrown potion's renderer.
 */
public class PotionItem extends ItemType {
    public static final int EFFECT_MASK = 31;
    public static final int STRONG = 32;
    public static final int SPLASH = 64;
    /** Ticks an effect of duration scale 1 lasts. */
    private static final int BASE_DURATION = 2000;
    /** Colour of a potion without effect: plain water. */
    private static final int WATER_COLOR = 0x4060D0;
    private static final Map<String, ScreenMetrics> icons = new HashMap<String, ScreenMetrics>();
    private static final Map<Integer, Integer> colors = new HashMap<Integer, Integer>();
    private static Lookup atlas;

    public PotionItem() {
        this.setMaxStackSize(1);
        this.setHasSubtypes(true);
    }

    public static boolean isSplash(int damage) {
        return (damage & SPLASH) != 0;
    }

    /** The effects a potion of this stack gives: none for an empty effect number. */
    public List getEffects(ItemStack stack) {
        List effects = new ArrayList();
        int damage = stack.getDamage();
        Potion potion = Potion.VALUES[damage & EFFECT_MASK];
        if (potion != null) {
            int duration = potion.isReady() ? 1 : (int) (BASE_DURATION * potion.getDurationScale());
            effects.add(new EffectHolder(potion.registryId, duration, (damage & STRONG) != 0 ? 1 : 0));
        }
        return effects;
    }

    /** The colour of the liquid of a potion of that damage value, worked out once unless fresh. */
    public static int getColor(int damage, boolean fresh) {
        Integer known = colors.get(damage);
        if (known != null && !fresh) {
            return known;
        }
        Potion potion = Potion.VALUES[damage & EFFECT_MASK];
        int color = potion == null ? WATER_COLOR : potion.getLiquidColor();
        colors.put(damage, color);
        return color;
    }

    /** The icon of the given name, loaded from the atlas the item icons were registered with. */
    public static ScreenMetrics getSprite(String name) {
        ScreenMetrics icon = icons.get(name);
        if (icon == null) {
            icon = atlas.load(name);
            icons.put(name, icon);
        }
        return icon;
    }

    @Override
    public void resolveFrom(Lookup lookup) {
        atlas = lookup;
        icons.clear();
        super.resolveFrom(lookup);
    }

    @Override
    public ScreenMetrics getTypedValue(int damage) {
        return isSplash(damage) ? getSprite(this.getIconString() + "_splash") : this.itemIcon;
    }
}
