package CysaRen;

/** A filled map: the stack's damage value names the map whose picture it shows. */
public class MapItem extends StructureMarker {

    /** The picture of the stack's map in world's saved data; an empty one is made and kept when none is saved. */
    public LevelInfo getMapData(ItemStack stack, World world) {
        String name = "map-" + stack.getItemDamage();
        LevelInfo data = (LevelInfo) world.loadSavedData(LevelInfo.class, name);
        if (data == null) {
            data = new LevelInfo(name);
            world.setSavedData(name, data);
        }
        return data;
    }
}
