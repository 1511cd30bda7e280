package CysaRen;

public interface ContextProvider extends Sizing{
    World getSupplier();
}
