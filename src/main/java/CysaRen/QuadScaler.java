/*
 * A BaseScaler built from one block state used in both roles, whose child indices are four times
 * the parent index.
 */
package CysaRen;

public class QuadScaler extends BaseScaler {
  public QuadScaler(BlockState paramBlockState) {
    super(paramBlockState, paramBlockState, DirectionalBlock.textureNames);
  }
  
  @Override
  public int toChildIndex(int paramInt) {
    // Shifting left by two multiplies by four, so index 3 maps to child index 12.
    return paramInt << 2;
  }
}
