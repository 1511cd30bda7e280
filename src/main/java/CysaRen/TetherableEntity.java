package CysaRen;

public class TetherableEntity extends GameState {

	public TetherableEntity(World par1World) {
		super(par1World);
	}
	
	public TetherableEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public boolean tryTarget(Player par1EntityLiving) {
		if (this.passenger != null && this.passenger instanceof Player && this.passenger != par1EntityLiving) {
			return true;
		} else if (this.passenger == null || this.passenger == par1EntityLiving) {
			if (!this.world.isRemote) {
				par1EntityLiving.mountEntity(this);
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onPowered(int x, int y, int z, boolean powered) {
		// An unpowered rail changes nothing, not even the rider.
		if (!powered) {
			return;
		}
		// Any rider is dropped on every powered rail, even while the cart still rocks from the last jolt.
		if (this.passenger != null) {
			this.passenger.mountEntity((Entity) null);
		}
		
		if (this.getRollingAmplitude() != 0) return;
		
		setRollingDirection(-getRollingDirection());
		setRollingAmplitude(10);
		setDamage(50F);
		markAttacked();
	}

	@Override
	public MinecartKind getKind() {
		return MinecartKind.TETHERABLE;
	}
	
}
