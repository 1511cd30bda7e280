package CysaRen;

public abstract interface IconRegister
{
  public abstract BlockIcon registerIcon(String name);
}
