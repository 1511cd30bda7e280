/*
 * A read-only view of an image's size, stride, mip level count and pixel bytes.
 */
package app.strings;

import java.nio.ByteBuffer;

public interface ImageData {
    int getWidth();

    int getHeight();

    int getDepth();

    int getStride();

    int getMipLevels();

    ByteBuffer getPixels();
}
