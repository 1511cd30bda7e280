package CysaRen;

/**
 * A point in the world, in block units.
 */
public interface EntityData {
    double getX();

    double getY();

    double getZ();
}
