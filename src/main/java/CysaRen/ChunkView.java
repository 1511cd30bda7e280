/*
 * Presents a stored ByteBuffer as ImageData, with the width taken from the wrapped ImageSource and
 * the other sizes taken from the constructor values. Height and stride both report limit, and
 * depth and mip levels both report startOffset.
 */
package CysaRen;

import app.strings.ImageData;
import image.ImageSource;

import java.nio.ByteBuffer;

class ChunkView implements ImageData {
    final BufferHost owner;
    private final ImageSource source;
    private final int startOffset;
    private final ByteBuffer buffer;
    private final int limit;

    ChunkView(final BufferHost owner, final ImageSource source, final int startOffset, final ByteBuffer buffer, final int limit) {
        this.owner = owner;
        this.source = source;
        this.startOffset = startOffset;
        this.buffer = buffer;
        this.limit = limit;
    }

    @Override
    public int getWidth() {
        return this.source.getWidth();
    }

    @Override
    public int getHeight() {
        return this.limit;
    }

    @Override
    public int getDepth() {
        return this.startOffset;
    }

    @Override
    public int getMipLevels() {
        return this.startOffset;
    }

    @Override
    public int getStride() {
        return this.limit;
    }

    @Override
    public ByteBuffer getPixels() {
        // Returns the very buffer object passed to the constructor, so its position and contents
        // are shared with whoever else holds it.
        return this.buffer;
    }
}
