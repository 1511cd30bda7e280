package CysaRen;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public class DisplayListBatch
{
    private IntBuffer buffer;
    private boolean active;
    private boolean flipped;
    public int cellX;
    public int cellY;
    public int cellZ;
    private double offsetX;
    private double offsetY;
    private double offsetZ;

    public DisplayListBatch()
    {
        this.buffer = DisplayListCache.createIntBuffer(65536);
    }

    public void begin(int x, int y, int z, double offsetX, double offsetY, double offsetZ)
    {
        this.active = true;
        this.buffer.clear();
        this.cellX = x;
        this.cellY = y;
        this.cellZ = z;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public boolean isAt(int x, int y, int z)
    {
        return !this.active ? false : x == this.cellX && y == this.cellY && z == this.cellZ;
    }

    public void add(int number)
    {
        this.buffer.put(number);

        if (this.buffer.remaining() == 0)
        {
            this.flush();
        }
    }

    public void flush()
    {
        if (this.active)
        {
            if (!this.flipped)
            {
                this.buffer.flip();
                this.flipped = true;
            }

            if (this.buffer.remaining() > 0)
            {
                GL11.glPushMatrix();
                GL11.glTranslatef((float)((double)this.cellX - this.offsetX), (float)((double)this.cellY - this.offsetY), (float)((double)this.cellZ - this.offsetZ));
                GL11.glCallLists(this.buffer);
                GL11.glPopMatrix();
            }
        }
    }

    public void reset()
    {
        this.active = false;
        this.flipped = false;
    }
}
