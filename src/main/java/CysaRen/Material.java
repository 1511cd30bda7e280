/*
 * Describes a material as a map colour plus flags set through chained setters that return this and
 * read through getters. Every flag starts false and the layer index starts at 0, except
 * shouldRender, which the constructor sets true. Several answers come from overridable hooks:
 * isSolid uses isRelevant, and blocksMovement and shouldRun use isCompatible, so a subclass
 * overriding a hook changes those results too.
 */
package CysaRen;

public class Material implements RenderStateBuilder
{
    public Material(MapColor mapcolor)
    {
        shouldRender = true;
        mapColor = mapcolor;
    }

    public boolean isLiquid()
    {
        return false;
    }

    public boolean isRelevant()
    {
        return true;
    }

    public boolean isReady()
    {
        return true;
    }

    public boolean isCompatible()
    {
        return true;
    }

    Material setSkipped()
    {
        skipped = true;
        return this;
    }

    protected Material disableRender()
    {
        shouldRender = false;
        return this;
    }

    protected Material setFlammable()
    {
        flammable = true;
        return this;
    }

    public boolean isFlammable()
    {
        return flammable;
    }

    public Material setInverted()
    {
        inverted = true;
        return this;
    }

    public boolean isInverted()
    {
        return inverted;
    }

    public boolean shouldRun()
    {
        // A skipped material never runs; otherwise the answer is whatever isCompatible returns,
        // true unless overridden.
        return skipped ? false : isCompatible();
    }

    public boolean isRendering()
    {
        return shouldRender;
    }

    public int getLayerIndex()
    {
        return layerIndex;
    }

    protected Material useLayerOne()
    {
        layerIndex = 1;
        return this;
    }

    protected Material useLayerTwo()
    {
        layerIndex = 2;
        return this;
    }

    protected Material setReplaceable()
    {
        replaceable = true;
        return this;
    }

    public boolean isReplaceable()
    {
        return replaceable;
    }

    public boolean isSolid()
    {
        return isRelevant();
    }

    public boolean blocksMovement()
    {
        return isCompatible();
    }

    public Material(DropType color)
    {
        // The cast means the argument must also be a MapColor at run time, or a ClassCastException
        // is thrown.
        this((MapColor) color);
    }

    public MapColor getMapColor()
    {
        return mapColor;
    }

    private boolean flammable;
    private final MapColor mapColor;
    private boolean shouldRender;
    private int layerIndex;
    private boolean inverted;
    private boolean skipped;
    private boolean replaceable;
}
