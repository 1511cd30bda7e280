package CysaRen;

/** The hostile resident the swamp hut is built with. */
public class WitchEntity extends AbstractHostileEntity {

    public WitchEntity(World world) {
        super(world);
        this.setSize(0.6F, 1.8F);
    }
}
