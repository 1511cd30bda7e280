package CysaRen;

/**
 * The texture section of an image's metadata: whether the texture is drawn blurred (smoothed) and clamped.
 */
public class ModeSettings implements Marker2 {
	private final boolean advanced;
	private final boolean enabled;

	/**
	 * @param advanced draw the texture blurred
	 * @param enabled clamp the texture at its edges
	 */
	public ModeSettings(boolean advanced, boolean enabled) {
		this.advanced = advanced;
		this.enabled = enabled;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
