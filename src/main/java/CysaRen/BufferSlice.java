/*
 * Exposes a byte buffer and the numbers it was built with through the ImageData accessors,
 * answering each call from fields fixed in the constructor. Only the width is read live from the
 * DataSource.
 */
package CysaRen;

import graphics.DataSource;
import app.strings.ImageData;

import java.nio.ByteBuffer;

class BufferSlice implements ImageData {
    final BufferHost owner;
    private final DataSource source;
    private final int start, length;
    private final ByteBuffer buffer;
    private final int mipLevels;
    private final int limit;

    BufferSlice(BufferHost owner, DataSource source, int start, int length,
                ByteBuffer buffer, int mipLevels, int limit) {
        this.owner = owner;
        this.source = source;
        this.start = start;
        this.length = length;
        this.buffer = buffer;
        this.mipLevels = mipLevels;
        this.limit = limit;
    }

    @Override
    public int getWidth() {
        // Asked of the source on every call rather than stored, so it follows the source's width
        // at call time.
        return source.getWidth();
    }

    @Override
    public int getHeight() {
        return start;
    }

    @Override
    public int getDepth() {
        return length;
    }

    @Override
    public ByteBuffer getPixels() {
        return buffer;
    }

    @Override
    public int getStride() {
        return limit;
    }

    @Override
    public int getMipLevels() {
        return mipLevels;
    }
}
