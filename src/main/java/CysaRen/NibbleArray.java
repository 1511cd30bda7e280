package CysaRen;

public class NibbleArray
{
    private final byte[] data;
    private final int yShift, xShift;
    
    public NibbleArray(int arrayLen, int yShift)
    {
        this.data = new byte[arrayLen >> 1];
        this.yShift = yShift;
        xShift = yShift + 4;
    }
    
    public NibbleArray(byte[] values, int yShift)
    {
        data = values;
        this.yShift = yShift;
        xShift = yShift + 4;
    }
    
    public int getNibble(int x, int y, int z)
    {
        int index = (y << xShift) | (z << yShift) | x;
        int byteAddr = index >> 1;
        int byteHalf = index & 1;

        return byteHalf == 0 ? data[byteAddr] & 0xF : data[byteAddr] >> 4 & 0xF;
    }
    
    public void setNibble(int x, int y, int z, int value)
    {
        int index = (y << xShift) | (z << yShift) | x;
        int byteAddr = index >> 1;
        int byteHalf = index & 1;

        if (byteHalf == 0)
        {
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
