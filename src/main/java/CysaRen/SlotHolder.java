/*
 * Block state on the metal render settings and default category that reports the map color given
 * at construction for every index, plus a fixed type id of 43.
 */
package CysaRen;

public class SlotHolder
extends BlockState {
    private final MapColor slot;

    public SlotHolder(MapColor slot) {
        super(RenderStateBuilder.metal);
        this.slot = slot;
        this.setCategory(Category.DEFAULT);
    }

    @Override
    public MapColor getMapColor(int index) {
        return this.slot;
    }

    @Override
    public int getTypeId() {
        return 43;
    }
}
