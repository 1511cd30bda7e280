/*
 * Chooses which PatternList frame to upload by easing a phase toward the world's celestial angle,
 * or toward a random value outside surface worlds, with a damped spring.
 */
package CysaRen;

public class OscillatorSequencer extends AbstractAudioTask {
	private double phase, velocity;

	public OscillatorSequencer(String name) {
		super(name);
	}

	@Override
	public void update() {
		// An empty list returns here, before the modulo by size below.
		if (PatternList.isEmpty())
			return;

		GameClient ciGame = GameClient.getInstance();
		double phase1 = 0.0;
		if (ciGame.world != null && ciGame.player != null) {
			phase1 = ciGame.world.getCelestialAngle(1.0f);
			if (!ciGame.world.dimension.isSurfaceWorld())
				phase1 = Math.random();
		}

		// wrap the difference into [-0.5, 0.5)
		double difference = phase1 - this.phase;
		while (difference < -0.5)
			difference += 1.0;
		while (difference >= 0.5)
			difference -= 1.0;

		difference = MathHelper.clamp(difference, -1.0, 1.0);
		// Velocity gains 10% of the gap and then keeps 80% of itself, so the phase approaches the
		// target without snapping to it.
		velocity += difference * 0.1;
		velocity *= 0.8;
		this.phase += velocity;

		// With size 4 and phase 0.3, the index is 5 % 4 = 1; the loop below lifts a negative
		// result such as -2 to 2.
		int i = (int)((this.phase + 1.0) * PatternList.size()) % PatternList.size();
		while (i < 0)
			i = (i + PatternList.size()) % PatternList.size();

		if (i != frameIndex) {
			frameIndex = i;
			TextureUtil.uploadMipmaps((int[][])PatternList.get(frameIndex), width, height, originX, originY, false, false);
		}
	}
}
