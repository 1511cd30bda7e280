/*
 * A block state with four item subtypes, where an item's damage value selects one of the loaded
 * render variants. createVariants must run before getVariant, because it fills the variants array
 * with one entry per suffix.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemVariants extends BlockState
{
    private static final List<java.lang.String> allVariants = Lists.<java.lang.String>newArrayList(new java.lang.String[] {"", "", "", ""});

    public static final java.lang.String[] names = {"", "", "", ""};
    public static final java.lang.String[] suffixes = {null, "", "", ""};
    private ScreenMetrics[] variants;

    public ItemVariants()
    {
        super(RenderStateBuilder.DEFAULT_MATERIAL);
        this.setCategory(Category.DEFAULT);
    }

    @Override
    public int mapMeta(int damage)
    {
        // The damage value passes through unchanged as the meta index.
        return damage;
    }

    @Override
    public ScreenMetrics getVariant(Facing side, int meta)
    {
        // Any meta outside the suffix range falls back to variant 0; for example, meta 7 gives
        // variant 0.
        return this.variants[meta < 0 || meta >= suffixes.length ? 0 : meta];
    }

    @Override
    public int getMaxDamage()
    {
        return 43;
    }

    @Override
    public void addSubItems(ItemType block, Category tab, List subItems)
    {
        // Creates stacks with damage 0 to 3, which match the four suffixes.
        for (int i = 0; i < 4; ++i)
        {
            subItems.add(new ItemStack(block, 1, i));
        }
    }

    @Override
    public void createVariants(Lookup render)
    {
        this.variants = new ScreenMetrics[suffixes.length];

        for (int i = 0; i < this.variants.length; ++i)
        {
            java.lang.String var = this.getBaseName();

            // The first suffix is null, so variant 0 uses the base name alone.
            if (suffixes[i] != null)
            {
                var = var + "" + suffixes[i];
            }

            this.variants[i] = render.load(var);
        }
    }

    @Override
    public List<java.lang.String> getItems()
    {
        return allVariants;
    }
}
