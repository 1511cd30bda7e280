package CysaRen;

public class RenderStateBuilder
{
    public RenderStateBuilder(MapColor mapcolor)
    {
        shouldRender = true;
        owner = mapcolor;
    }

    public boolean isBlocking()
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

    private RenderStateBuilder setSkipped()
    {
        skipped = true;
        return this;
    }

    protected RenderStateBuilder disableRender()
    {
        shouldRender = false;
        return this;
    }

    protected RenderStateBuilder setEmphasized()
    {
        emphasized = true;
        return this;
    }

    public boolean isEmphasized()
    {
        return emphasized;
    }

    public RenderStateBuilder setInverted()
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

    protected RenderStateBuilder useLayerOne()
    {
        layerIndex = 1;
        return this;
    }

    protected RenderStateBuilder useLayerTwo()
    {
        layerIndex = 2;
        return this;
    }

    protected RenderStateBuilder setWrapped()
    {
        wrapped = true;
        return this;
    }

    public boolean isWrapped()
    {
        return wrapped;
    }

    public boolean isSolid()
    {
        return isRelevant();
    }

    public boolean blocksMovement()
    {
        return isCompatible();
    }

    public MapColor getOwner()
    {
        return owner;
    }

    private boolean emphasized;
    private final MapColor owner;
    private boolean shouldRender;
    private int layerIndex;
    private boolean inverted;
    private boolean skipped;
    private boolean wrapped;
    public static final RenderStateBuilder cutoutState = new NoneMaterial(MapColor.NONE);
    public static final RenderStateBuilder defaultState = new RenderStateBuilder(MapColor.GRASS);
    public static final RenderStateBuilder alphaState = new RenderStateBuilder(MapColor.DIRT);
    public static final RenderStateBuilder hiddenState = (new RenderStateBuilder(MapColor.WOOD)).setEmphasized();
    public static final RenderStateBuilder disabledStoneState = (new RenderStateBuilder(MapColor.STONE)).disableRender();
    public static final RenderStateBuilder zeroLayerState = (new RenderStateBuilder(MapColor.METAL)).disableRender();
    public static final RenderStateBuilder doubleLayerState = (new RenderStateBuilder(MapColor.METAL)).disableRender().useLayerTwo();
    public static final RenderStateBuilder singleLayerState = (new SwitchOption(MapColor.WATER)).useLayerOne();
    public static final RenderStateBuilder singleLayerAltState = (new SwitchOption(MapColor.SAND)).useLayerOne();
    public static final RenderStateBuilder flaggedLayerState = (new RenderStateBuilder(MapColor.PLANT)).setEmphasized().setSkipped().useLayerOne();
    public static final RenderStateBuilder subclassLayerState = (new SubclassMaterial(MapColor.PLANT)).useLayerOne();
    public static final RenderStateBuilder flaggedSubclassState = (new SubclassMaterial(MapColor.PLANT)).setEmphasized().useLayerOne().setInverted();
    public static final RenderStateBuilder woolState = new RenderStateBuilder(MapColor.WOOL);
    public static final RenderStateBuilder hiddenPlainState = (new RenderStateBuilder(MapColor.WOOL)).setEmphasized();
    public static final RenderStateBuilder plainLayerState = (new NoneMaterial(MapColor.NONE)).useLayerOne();
    public static final RenderStateBuilder fallbackState = new RenderStateBuilder(MapColor.OTHER);
    public static final RenderStateBuilder otherLayerState = (new SubclassMaterial(MapColor.NONE)).useLayerOne();
    public static final RenderStateBuilder woolSubclassEmphasizedState = (new SubclassMaterial(MapColor.WOOL)).setEmphasized();
    public static final RenderStateBuilder deferredState = (new RenderStateBuilder(MapColor.NONE)).setSkipped().setWrapped();
    public static final RenderStateBuilder deferredPlainState = (new RenderStateBuilder(MapColor.NONE)).setWrapped();
    public static final RenderStateBuilder flaggedDeferredState = (new RenderStateBuilder(MapColor.SAND)).setEmphasized().setSkipped();
    public static final RenderStateBuilder thirdLayerState = (new RenderStateBuilder(MapColor.PLANT)).useLayerOne();
    public static final RenderStateBuilder deferredCutState = (new RenderStateBuilder(MapColor.ICE)).setSkipped().setWrapped();
    public static final RenderStateBuilder deferredOnlyState = (new RenderStateBuilder(MapColor.ICE)).setWrapped();
    public static final RenderStateBuilder complexState = (new SubclassMaterial(MapColor.SNOW)).setInverted().setSkipped().disableRender().useLayerOne();
    public static final RenderStateBuilder disabledAltState = (new RenderStateBuilder(MapColor.SNOW)).disableRender();
    public static final RenderStateBuilder enabledLayerState = (new RenderStateBuilder(MapColor.PLANT)).setSkipped().useLayerOne();
    public static final RenderStateBuilder rawState = new RenderStateBuilder(MapColor.CLAY);
    public static final RenderStateBuilder layerStateB = (new RenderStateBuilder(MapColor.PLANT)).useLayerOne();
    public static final RenderStateBuilder layerStateC = (new RenderStateBuilder(MapColor.PLANT)).useLayerOne();
    public static final RenderStateBuilder pairedState = (new PairedMaterial(MapColor.NONE)).useLayerTwo();
    public static final RenderStateBuilder layerStateD = (new RenderStateBuilder(MapColor.NONE)).useLayerOne();
    public static final RenderStateBuilder gatedLayerState = (new NeverCondition(MapColor.WOOL)).disableRender().useLayerOne();
    public static final RenderStateBuilder pairedAltState = (new RenderStateBuilder(MapColor.STONE)).useLayerTwo();
    public static final RenderStateBuilder gatedPairedState = (new RenderStateBuilder(MapColor.NONE)).disableRender().useLayerTwo();
    public static final RenderStateBuilder air = cutoutState;
    public static final RenderStateBuilder AIR = cutoutState;
    public static final RenderStateBuilder EMPTY = cutoutState;
    public static final RenderStateBuilder LEAVES = flaggedLayerState;
    public static final RenderStateBuilder WATER = singleLayerState;
    public static final RenderStateBuilder LAVA = singleLayerAltState;
    public static final RenderStateBuilder SOLID = disabledStoneState;
    public static final RenderStateBuilder STONE = disabledStoneState;
    public static final RenderStateBuilder primaryState = disabledStoneState;
    public static final RenderStateBuilder frameState = disabledStoneState;
    public static final RenderStateBuilder standard = defaultState;
    public static final RenderStateBuilder DEFAULT = otherLayerState;
    public static final RenderStateBuilder DEFAULT_STATE = defaultState;
    public static final RenderStateBuilder DEFAULT_MATERIAL = defaultState;

}
