/*
 * Static holder of display values that updateStats overwrites together; percent is always set to
 * 100, and the ratio is height divided by width.
 */
package CysaRen;

public final class ProgressStats {
	
	public static float ratio;
	public static int percent;
	public static String label;
	
	public static boolean visible;
	
	public static void updateStats(final Dimensions dimensions, final boolean visible) {
		ProgressStats.ratio = dimensions.getHeight() / dimensions.getWidth();
		ProgressStats.percent = 100;
		ProgressStats.label = dimensions.getBounds().getFormattedText();
		ProgressStats.visible = visible;
	}
}
