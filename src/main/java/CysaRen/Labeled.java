package CysaRen;

public interface Labeled
{
    String getLabel();

    Entity getOptions();
}
