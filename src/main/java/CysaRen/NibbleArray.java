/*
 * Packs 4-bit values two per byte, addressed by (x, y, z) folded into one index with y in the top
 * bits, then z, then x. Even indices use the low nibble and odd ones the high nibble.
 */
package CysaRen;

public class NibbleArray
{
    private final byte[] data;
    private final int zShift, yShift;
    
    public NibbleArray(int arrayLen, int zShift)
    {
        // arrayLen counts nibbles, so the byte array is half as long.
        this.data = new byte[arrayLen >> 1];
        this.zShift = zShift;
        // z gets exactly 4 bits (0..15). With zShift 4, (x1, y2, z3) gives index 512+48+1 = 561,
        // which is byte 280, high half.
        yShift = zShift + 4;
    }
    
    public NibbleArray(byte[] values, int zShift)
    {
        data = values;
        this.zShift = zShift;
        yShift = zShift + 4;
    }
    
    public int getNibble(int x, int y, int z)
    {
        int index = (y << yShift) | (z << zShift) | x;
        int byteAddr = index >> 1;
        int byteHalf = index & 1;

        // The final & 0xF strips sign extension from negative bytes.
        return byteHalf == 0 ? data[byteAddr] & 0xF : data[byteAddr] >> 4 & 0xF;
    }
    
    public void setNibble(int x, int y, int z, int value)
    {
        int index = (y << yShift) | (z << zShift) | x;
        int byteAddr = index >> 1;
        int byteHalf = index & 1;

        if (byteHalf == 0)
        {
            // Masking keeps the neighbouring nibble intact.
            data[byteAddr] = (byte) (data[byteAddr] & 0xF0 | value & 0xF);
        }
        else
        {
            data[byteAddr] = (byte) (data[byteAddr] & 0x0F | ((value & 0xF) << 4));
        }
    }
    
    public byte[] getData()
    {
        return data;
    }
}
