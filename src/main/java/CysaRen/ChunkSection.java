/*
 * Holds one 16×16×16 cube of blocks: an 8-bit block id per cell, plus optional extra high bits,
 * and four-bit nibble arrays for metadata, block light and, when the world has sky, sky light.
 * setBlock keeps running counts of non-air and luminous blocks so isEmpty and hasLuminous need no
 * scan. The raw arrays can be read and swapped through the storage getters and setters. After
 * swapping them, recalcBlockCounts rebuilds the counts from the new contents.
 */
package CysaRen;

public class ChunkSection
{
    private int yLocation;
    /**
     * Number of non-air cells, kept in step by setBlock and rebuilt by recalcBlockCounts.
     */
    private int nonEmptyBlockCount;
    private int luminousBlockCount;
    private byte[] blockIds;
    /**
     * Extra high bits of each block id, created only once an id above 255 is stored.
     */
    private NibbleArray blockIdsHigh;
    private NibbleArray blockMeta;
    private NibbleArray blockLight;
    /**
     * Left null when the section is built without sky, so the sky-light accessors then need
     * setSkyLightStorage first.
     */
    private NibbleArray skyLight;

    public ChunkSection(int yLocation, boolean hasSky) {
        this.yLocation = yLocation;
        // 4096 = 16 × 16 × 16 cells, one byte each.
        this.blockIds = new byte[4096];
        this.blockMeta = new NibbleArray(this.blockIds.length, 4);
        this.blockLight = new NibbleArray(this.blockIds.length, 4);

        if (hasSky) {
            this.skyLight = new NibbleArray(this.blockIds.length, 4);
        }
    }

    public BlockState getBlockState(int x, int y, int z)
    {
        // The index puts y in bits 8–11, z in bits 4–7 and x in bits 0–3, so x=1, y=2, z=3 gives
        // 512 + 48 + 1 = 561; the & 255 reads the signed byte as 0–255.
        int id = this.blockIds[y << 8 | z << 4 | x] & 255;

        if (this.blockIdsHigh != null) {
            // Bits 8–11 of the id come from the high nibble array when it exists.
            id |= this.blockIdsHigh.getNibble(x, y, z) << 8;
        }

        return BlockState.getById(id);
    }

    public void setBlock(int x, int y, int z, BlockState state)
    {
        int previous = this.blockIds[y << 8 | z << 4 | x] & 255;
        if (this.blockIdsHigh != null) {
            previous |= this.blockIdsHigh.getNibble(x, y, z) << 8;
        }
        BlockState previousBlock = BlockState.getById(previous);
        // The old block is taken out of the counts before the new one is added, so replacing a
        // block with the same kind leaves both counts unchanged.
        if (previousBlock != Blocks.air) {
            --this.nonEmptyBlockCount;
            if (previousBlock.isLuminous()) {
                --this.luminousBlockCount;
            }
        }
        if (state != Blocks.air) {
            ++this.nonEmptyBlockCount;
            if (state.isLuminous()) {
                ++this.luminousBlockCount;
            }
        }
        previous = BlockState.getId(state);
        this.blockIds[y << 8 | z << 4 | x] = (byte)(previous & 255);
        // An id of 300 stores 300 & 255 = 44 in the byte array and (300 & 3840) >> 8 = 1 in the
        // high nibble.
        if (previous > 255) {
            if (this.blockIdsHigh == null) {
                this.blockIdsHigh = new NibbleArray(this.blockIds.length, 4);
            }
            this.blockIdsHigh.setNibble(x, y, z, (previous & 3840) >> 8);
        }
        else if (this.blockIdsHigh != null) {
            // Clears any stale high bits so a small id does not read back with bits left over from
            // an earlier larger id.
            this.blockIdsHigh.setNibble(x, y, z, 0);
        }
    }

    public int getMetadata(int x, int y, int z)
    {
        return this.blockMeta.getNibble(x, y, z);
    }

    public void setMetadata(int x, int y, int z, int metadata)
    {
        this.blockMeta.setNibble(x, y, z, metadata);
    }

    public boolean isEmpty() {
        return this.nonEmptyBlockCount == 0;
    }


    public boolean hasLuminous()
    {
        return this.luminousBlockCount > 0;
    }

    public int getYLocation()
    {
        return this.yLocation;
    }

    public void setSkyLight(int x, int y, int z, int value)
    {
        this.skyLight.setNibble(x, y, z, value);
    }

    public int getSkyLight(int x, int y, int z)
    {
        return this.skyLight.getNibble(x, y, z);
    }

    public void setBlockLight(int x, int y, int z, int value)
    {
        this.blockLight.setNibble(x, y, z, value);
    }

    public int getBlockLight(int x, int y, int z)
    {
        return this.blockLight.getNibble(x, y, z);
    }

    /**
     * Walks all 4096 cells through getBlockState, so it sees the current arrays, including any
     * installed by the setters.
     */
    public void recalcBlockCounts()
    {
        this.nonEmptyBlockCount = 0;
        this.luminousBlockCount = 0;

        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                for (int z = 0; z < 16; ++z) {
                    BlockState state = this.getBlockState(x, y, z);

                    if (state != Blocks.air) {
                        ++this.nonEmptyBlockCount;

                        if (state.isLuminous()) {
                            ++this.luminousBlockCount;
                        }
                    }
                }
            }
        }
    }

    public byte[] getBlockIds()
    {
        return this.blockIds;
    }

    public void clearBlockIdsHigh()
    {
        this.blockIdsHigh = null;
    }

    public NibbleArray getBlockIdsHigh()
    {
        return this.blockIdsHigh;
    }

    public NibbleArray getMetadataStorage()
    {
        return this.blockMeta;
    }

    public NibbleArray getBlockLightStorage()
    {
        return this.blockLight;
    }

    public NibbleArray getSkyLightStorage()
    {
        return this.skyLight;
    }

    /**
     * Only swaps the array reference. The counts stay as they were until recalcBlockCounts runs.
     */
    public void setBlockIds(byte[] ids)
    {
        this.blockIds = ids;
    }

    public void setBlockIdsHigh(NibbleArray idsHigh)
    {
        this.blockIdsHigh = idsHigh;
    }

    public void setMetadataStorage(NibbleArray metadata)
    {
        this.blockMeta = metadata;
    }

    public void setBlockLightStorage(NibbleArray light)
    {
        this.blockLight = light;
    }

    public void setSkyLightStorage(NibbleArray skyLight)
    {
        this.skyLight = skyLight;
    }

    /**
     * Replaces any existing high bits with a fresh array, so every cell's high bits are discarded.
     */
    public NibbleArray createBlockIdsHigh()
    {
        this.blockIdsHigh = new NibbleArray(this.blockIds.length, 4);
        return this.blockIdsHigh;
    }
}
