package CysaRen;

/**
 * Switches of the toolkit's message output.
 */
public class LogConfig {
	/** Non-zero: a broadcast goes to the first listener without checking that there is one. */
	public static int mode;
}
