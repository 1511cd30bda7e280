package CysaRen;

public class TetherableEntity extends GameState {

	public TetherableEntity(World par1World) {
		super(par1World);
	}
	
	public TetherableEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public boolean attach(Player par1EntityLiving) {
		if (this.attachedEntity != null && this.attachedEntity instanceof Player && this.attachedEntity != par1EntityLiving) {
			return true;
		} else if (this.attachedEntity == null || this.attachedEntity == par1EntityLiving) {
			if (!this.level.clientSide) {
				par1EntityLiving.mount(this);
			}
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onStep(int x, int y, int z, boolean onGround) {
		// Airborne steps change nothing, not even the rider.
		if (!onGround) {
			return;
		}
		// Any rider is dropped on every grounded step, even while the cooldown blocks the pull.
		if (this.attachedEntity != null) {
			this.attachedEntity.mount((Entity) null);
		}
		
		if (this.getCooldown() != 0) return;
		
		pull(-getPullForce());
		setCooldown(10);
		setHealth(50F);
		reset();
	}

	@Override
	public MinecartKind getKind() {
		return MinecartKind.TETHERABLE;
	}
	
}
