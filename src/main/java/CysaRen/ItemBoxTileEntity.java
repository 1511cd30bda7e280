package CysaRen;

/** The block entity of the item box: one row of five slots. */
public class ItemBoxTileEntity extends ItemHolder {
    public ItemBoxTileEntity() {
        super(5, "item box");
    }
}
