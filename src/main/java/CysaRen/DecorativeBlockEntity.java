package CysaRen;

/** The block entity of the decorative block: nine slots of stacks. */
public class DecorativeBlockEntity extends ItemHolder {
    public DecorativeBlockEntity() {
        super(9, "decorative block");
    }
}
