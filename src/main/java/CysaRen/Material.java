package CysaRen;

public class Material
{
    public Material(MapColor mapcolor)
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

    private Material setSkipped()
    {
        skipped = true;
        return this;
    }

    protected Material disableRender()
    {
        shouldRender = false;
        return this;
    }

    protected Material setEmphasized()
    {
        emphasized = true;
        return this;
    }

    public boolean isEmphasized()
    {
        return emphasized;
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

    protected Material setWrapped()
    {
        wrapped = true;
        return this;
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
    public static final Material cutoutState = new NoneMaterial(MapColor.NONE);
    public static final Material defaultState = new Material(MapColor.GRASS);
    public static final Material alphaState = new Material(MapColor.DIRT);
    public static final Material hiddenState = (new Material(MapColor.WOOD)).setEmphasized();
    public static final Material disabledStoneState = (new Material(MapColor.STONE)).disableRender();
    public static final Material zeroLayerState = (new Material(MapColor.METAL)).disableRender();
    public static final Material doubleLayerState = (new Material(MapColor.METAL)).disableRender().useLayerTwo();
    public static final Material singleLayerState = (new SwitchOption(MapColor.WATER)).useLayerOne();
    public static final Material singleLayerAltState = (new SwitchOption(MapColor.SAND)).useLayerOne();
    public static final Material flaggedLayerState = (new Material(MapColor.PLANT)).setEmphasized().setSkipped().useLayerOne();
    public static final Material subclassLayerState = (new SubclassMaterial(MapColor.PLANT)).useLayerOne();
    public static final Material flaggedSubclassState = (new SubclassMaterial(MapColor.PLANT)).setEmphasized().useLayerOne().setInverted();
    public static final Material woolState = new Material(MapColor.WOOL);
    public static final Material hiddenPlainState = (new Material(MapColor.WOOL)).setEmphasized();
    public static final Material plainLayerState = (new NoneMaterial(MapColor.NONE)).useLayerOne();
    public static final Material fallbackState = new Material(MapColor.OTHER);
    public static final Material otherLayerState = (new SubclassMaterial(MapColor.NONE)).useLayerOne();
    public static final Material woolSubclassEmphasizedState = (new SubclassMaterial(MapColor.WOOL)).setEmphasized();
    public static final Material deferredState = (new Material(MapColor.NONE)).setSkipped().setWrapped();
    public static final Material deferredPlainState = (new Material(MapColor.NONE)).setWrapped();
    public static final Material flaggedDeferredState = (new Material(MapColor.SAND)).setEmphasized().setSkipped();
    public static final Material thirdLayerState = (new Material(MapColor.PLANT)).useLayerOne();
    public static final Material deferredCutState = (new Material(MapColor.ICE)).setSkipped().setWrapped();
    public static final Material deferredOnlyState = (new Material(MapColor.ICE)).setWrapped();
    public static final Material complexState = (new SubclassMaterial(MapColor.SNOW)).setInverted().setSkipped().disableRender().useLayerOne();
    public static final Material disabledAltState = (new Material(MapColor.SNOW)).disableRender();
    public static final Material enabledLayerState = (new Material(MapColor.PLANT)).setSkipped().useLayerOne();
    public static final Material rawState = new Material(MapColor.CLAY);
    public static final Material layerStateB = (new Material(MapColor.PLANT)).useLayerOne();
    public static final Material layerStateC = (new Material(MapColor.PLANT)).useLayerOne();
    public static final Material pairedState = (new PairedMaterial(MapColor.NONE)).useLayerTwo();
    public static final Material layerStateD = (new Material(MapColor.NONE)).useLayerOne();
    public static final Material gatedLayerState = (new NeverCondition(MapColor.WOOL)).disableRender().useLayerOne();
    public static final Material pairedAltState = (new Material(MapColor.STONE)).useLayerTwo();
    public static final Material gatedPairedState = (new Material(MapColor.NONE)).disableRender().useLayerTwo();

}
