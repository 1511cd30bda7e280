package CysaRen;

/** The block entity of the inventory block: nine slots of stacks, which a placed stack's tag may fill. */
public class PlantBlockEntity extends ItemHolder {
    public PlantBlockEntity() {
        super(9, "inventory block");
    }
}
