package CysaRen;

public interface EntityFactory {
    BlockEntity create(World world, int dimension);
}
