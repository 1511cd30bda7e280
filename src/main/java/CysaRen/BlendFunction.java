package CysaRen;

public interface BlendFunction
{
    BlendFunction DEFAULT = new DefaultBlendFunction();

    ItemStack blend(DispenseContext source, ItemStack stack);
}
