/*
 * Follows a GameState as a looping emitter whose volume tracks that state's horizontal speed. Each
 * tick copies the state's position into x, y and z, recomputes volume, and sets finished once the
 * state is dead; the static initializer builds the id passed to the superclass before any instance
 * exists.
 */
package CysaRen;

public class AnimatedPanel extends AbstractFinishable {
	private final GameState world;
	private float fadeAlpha = 0.0f;

	private static final String resourceName;

	// decodes the obfuscated resource name
	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		int limit = length;
		char[] buffer = chars;
		int mode;
		if (length == 1) {
			mode = 0;
		} else {
			mode = 1;
		}

		while (true) {
			if (mode == 0) {
				char[] target = buffer;
				int position = index;

				while (true) {
					char c = target[position];
					int key;
					switch (index % 5) {
						case 0:
							key = 4;
							break;
						case 1:
							key = 56;
							break;
						case 2:
							key = 20;
							break;
						case 3:
							key = 25;
							break;
						default:
							key = 13;
							break;
					}

					target[position] = (char)(c ^ key);
					index++;
					if (limit != 0) {
						break;
					}

					target = buffer;
					position = limit;
				}

				mode = 1;
				continue;
			}

			if (limit <= index) {
				resourceName = new String(buffer).intern();
				break;
			}

			mode = 0;
		}
	}

	public AnimatedPanel(GameState world) {
		super(new NamespacedId(resourceName));
		this.world = world;
		this.repeat = true;
		this.repeatDelay = 0;
	}

	@Override
	public void tick() {
		if (world.dead) {
			finished = true;
			return;
		}

		this.x = (float) world.posX;
		this.y = (float) world.posY;
		this.z = (float) world.posZ;

		final float horizontalSpeed = MathHelper.sqrt(world.motionX * world.motionX + world.motionZ * world.motionZ);
		// Horizontal speed under 0.01 counts as stationary, which zeroes volume and resets
		// fadeAlpha.
		if (horizontalSpeed >= 0.01) {
			// fadeAlpha rises by 1/400 per moving tick, so reaching 1 takes 400 consecutive moving
			// ticks.
			fadeAlpha = MathHelper.clamp(fadeAlpha + 1.0f / 400.0f, 0.0f, 1.0f);

			// Speed is capped at 0.5 before scaling, so volume peaks at 0.35; for example, speed
			// 0.2 gives 0.14.
			this.volume = 0.0f + MathHelper.clamp(horizontalSpeed, 0.0f, 0.5f) * 0.7f;
		} else {
			fadeAlpha = 0.0f;
			this.volume = 0.0f;
		}
	}
}
