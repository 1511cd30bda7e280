package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements ({@link GridNode}) in the order they were registered, and the bounds of the grid they are
 * laid out on.
 */
public class GridRegistry {
    public static int minX;
    public static int minY;
    public static int maxX;
    public static int maxY;
    public static final List<GridNode> nodes = new ArrayList<GridNode>();
}
