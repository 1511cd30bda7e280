package CysaRen;

public class SwarmSpawner extends AbstractProjectile implements PoseUpdater {

	public SwarmSpawner(World world){
		super (world);
	}

	public SwarmSpawner(World world, LivingEntity data){
		super (world, data);
	}

	public SwarmSpawner(World world, double x, double y, double z){
		super (world, x, y, z);
	}

	/** Sent out of a dispenser: along (x, y, z) at speed, wavering by inaccuracy. */
	@Override
	public void updatePose(double x, double y, double z, float speed, float inaccuracy){
		this.setHeading(x, y, z, speed, inaccuracy);
	}

	@Override
	protected float getGravity(){
		return 0.07F;
	}

	@Override
	protected float getFlySpeed(){
		return 0.7F;
	}

	@Override
	protected float getSpread(){
		return -20.0F;
	}

	@Override
	protected void onHit(ExecutionContext ctx){
		int index = Config.spawnFlag;
		if(!level.isRemote){
			level.playEvent(2002, new BlockPos(this), 0);
			int count = 3 + level.random.nextInt(5) + level.random.nextInt(5);
			// Split the total value into orbs until nothing is left
			while (count > 0) {
				int cap = ExperienceOrb.getValueCap(count);
				count -= cap;
				level.spawnEntity(new ExperienceOrb(level, posX, posY, posZ, cap));
				if (index != 0) {
					break;
				}
			}

			setDead();
		}
	}
}
