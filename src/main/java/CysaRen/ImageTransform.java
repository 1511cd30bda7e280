/*
 * A transform that can be reset and that turns one BufferedImage into a resulting image.
 */
package CysaRen;

import java.awt.image.BufferedImage;

public interface ImageTransform {

	void reset();

	BufferedImage apply(BufferedImage image);
}
