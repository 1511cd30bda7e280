package CysaRen;

public interface OffsetListener
{
    void onOffset(float offsetX, float offsetY);
}
