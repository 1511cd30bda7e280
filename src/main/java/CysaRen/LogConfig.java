package CysaRen;

/**
 * Switches of the toolkit's message output.
 */
public class LogConfig {
	/** Mode of the message output; a broadcast with no listener reaches no one in any mode. */
	public static int mode;
}
