package CysaRen;

/** The block entity of the directional torch: nine slots of stacks, as the block's dispenser-named slot loop reads them. */
public class TileEntityRedstone extends ItemHolder {
    public TileEntityRedstone() {
        super(9, "directional torch");
    }
}
