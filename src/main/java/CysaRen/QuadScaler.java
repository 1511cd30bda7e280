package CysaRen;

public class QuadScaler extends PrefixedTextComponent {
  public QuadScaler(BlockState paramBlockState) {
    super(paramBlockState, paramBlockState, DirectionalBlock.sideBlock);
  }
  
  @Override
  public int toChildIndex(int paramInt) {
    return paramInt << 2;
  }
}
