/*
 * Invisible emitter particle that scatters other particles around its position for a fixed number
 * of updates and then removes itself. Each update spawns up to six named particles at random
 * offsets, passing the emitter's progress through its life as the first velocity argument. It then
 * advances a counter, and the emitter ends when that counter reaches spawnInterval.
 */
package CysaRen;

import render.Tessellator;

public class ParticleSpawner extends Particle {

	private int spawnCounter;
	private int spawnInterval;
	private static final String particleName;

	public ParticleSpawner(World world, double x, double y, double z, double velX, double velY, double velZ) {
		// The supplied velocities are discarded; the emitter is created motionless.
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.spawnInterval = 8;
	}

	@Override
	public int getRenderType() {
		return 1;
	}

	/**
	 * Draws nothing, so only the spawned particles are visible.
	 */
	@Override
	public void renderParticle(Tessellator renderer, float partialTick, float rotX, float rotZ, float rotYZ, float rotXY,
			float rotXZ) {
	}

	@Override
	public void onUpdate() {
		// A non-zero flag limits the loop to a single pass.
		int flag = Config.loopFlag;
		for (int i = 0; i < 6; ++i) {
			// The difference of two nextDouble values lies in (-1, 1), so each axis offset falls
			// within 4 units either way of the emitter.
			double randX = this.posX + (rand.nextDouble() - rand.nextDouble()) * 4.0;
			double randY = this.posY + (rand.nextDouble() - rand.nextDouble()) * 4.0;
			double randZ = this.posZ + (rand.nextDouble() - rand.nextDouble()) * 4.0;
			// With an interval of 8 this argument runs 0/8, 1/8 up to 7/8, that is 0 to 0.875,
			// over the emitter's life.
			this.world.spawnParticle(particleName, randX, randY, randZ,
					(float) this.spawnCounter / (float) this.spawnInterval, 0.0D, 0.0D);
			if (flag != 0) {
				break;
			}
		}

		this.spawnCounter++;
		// The counter starts at 0 and reaches 8 on the eighth update, so setDead is called at the
		// end of that update.
		if (this.spawnCounter == this.spawnInterval) {
			this.setDead();
		}

	}

	// Decodes the XOR-obfuscated particle name.
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int end = length;
		char[] buffer = chars;
		int state;
		if (length == 1) {
			state = 0;
		} else {
			state = 1;
		}
		while (true) {
			if (state == 0) {
				char[] target = buffer;
				int position = index;
				while (true) {
					char c = target[position];
					int key;
					// The key repeats every five characters.
					switch (index % 5) {
						case 0:
							key = 51;
							break;
						case 1:
							key = 56;
							break;
						case 2:
							key = 11;
							break;
						case 3:
							key = 35;
							break;
						default:
							key = 39;
							break;
					}
					target[position] = (char) (c ^ key);
					index++;
					if (end != 0) {
						break;
					}
					target = buffer;
					position = end;
				}
				state = 1;
				continue;
			}
			if (end <= index) {
				particleName = new String(buffer).intern();
				break;
			}
			state = 0;
		}
	}
}
