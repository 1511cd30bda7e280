package CysaRen;

/** The fiery hostile creature of the fortress (drawn with the serpent model); it does not burn. */
public class TargetContext extends AbstractHostileEntity {

    public TargetContext(World world) {
        super(world);
        this.isImmuneToFire = true;
    }
}
