package CysaRen;

/** A creature of the fortress, spawned among its other residents. */
public class PassiveMob extends AbstractHostileEntity {

    public PassiveMob(World world) {
        super(world);
    }
}
