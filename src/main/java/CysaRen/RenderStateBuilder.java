package CysaRen;

/**
 * A block material as the block classes name it: whether it is liquid, solid, lets light and entities
 * through, can be replaced, and its map colour. Every {@link Material} is one; the materials of the game
 * stand here.
 */
public interface RenderStateBuilder
{
    boolean isLiquid();

    boolean isRelevant();

    boolean isReady();

    boolean isCompatible();

    boolean isFlammable();

    boolean isInverted();

    boolean shouldRun();

    boolean isRendering();

    int getLayerIndex();

    boolean isReplaceable();

    boolean isSolid();

    boolean blocksMovement();

    MapColor getMapColor();

    Material cutoutState = new NoneMaterial(MapColor.NONE);
    Material defaultState = new Material(MapColor.GRASS);
    Material alphaState = new Material(MapColor.DIRT);
    Material wood = (new Material(MapColor.WOOD)).setFlammable();
    Material disabledStoneState = (new Material(MapColor.STONE)).disableRender();
    Material metal = (new Material(MapColor.METAL)).disableRender();
    Material doubleLayerState = (new Material(MapColor.METAL)).disableRender().useLayerTwo();
    Material water = (new SwitchOption(MapColor.WATER)).useLayerOne();
    Material lava = (new SwitchOption(MapColor.SAND)).useLayerOne();
    Material leaves = (new Material(MapColor.PLANT)).setFlammable().setSkipped().useLayerOne();
    Material subclassLayerState = (new SubclassMaterial(MapColor.PLANT)).useLayerOne();
    Material plants = (new SubclassMaterial(MapColor.PLANT)).setFlammable().useLayerOne().setInverted();
    Material woolState = new Material(MapColor.WOOL);
    Material hiddenPlainState = (new Material(MapColor.WOOL)).setFlammable();
    Material plainLayerState = (new NoneMaterial(MapColor.NONE)).useLayerOne();
    Material fallbackState = new Material(MapColor.OTHER);
    Material circuits = (new SubclassMaterial(MapColor.NONE)).useLayerOne();
    Material woolSubclassEmphasizedState = (new SubclassMaterial(MapColor.WOOL)).setFlammable();
    Material glass = (new Material(MapColor.NONE)).setSkipped().setReplaceable();
    Material deferredPlainState = (new Material(MapColor.NONE)).setReplaceable();
    Material flaggedDeferredState = (new Material(MapColor.SAND)).setFlammable().setSkipped();
    Material thirdLayerState = (new Material(MapColor.PLANT)).useLayerOne();
    Material deferredCutState = (new Material(MapColor.ICE)).setSkipped().setReplaceable();
    Material deferredOnlyState = (new Material(MapColor.ICE)).setReplaceable();
    Material snowLayer = (new SubclassMaterial(MapColor.SNOW)).setInverted().setSkipped().disableRender().useLayerOne();
    Material snow = (new Material(MapColor.SNOW)).disableRender();
    Material enabledLayerState = (new Material(MapColor.PLANT)).setSkipped().useLayerOne();
    Material clay = new Material(MapColor.CLAY);
    Material layerStateB = (new Material(MapColor.PLANT)).useLayerOne();
    Material layerStateC = (new Material(MapColor.PLANT)).useLayerOne();
    Material pairedState = (new PairedMaterial(MapColor.NONE)).useLayerTwo();
    Material layerStateD = (new Material(MapColor.NONE)).useLayerOne();
    Material gatedLayerState = (new NeverCondition(MapColor.WOOL)).disableRender().useLayerOne();
    Material pairedAltState = (new Material(MapColor.STONE)).useLayerTwo();
    Material gatedPairedState = (new Material(MapColor.NONE)).disableRender().useLayerTwo();
    Material air = cutoutState;
    Material AIR = cutoutState;
    Material EMPTY = cutoutState;
    Material LEAVES = leaves;
    Material WATER = water;
    Material LAVA = lava;
    Material SOLID = disabledStoneState;
    Material STONE = disabledStoneState;
    Material primaryState = disabledStoneState;
    Material frameState = disabledStoneState;
    Material standard = defaultState;
    Material DEFAULT = circuits;
    Material DEFAULT_STATE = defaultState;
    Material DEFAULT_MATERIAL = disabledStoneState;
}
