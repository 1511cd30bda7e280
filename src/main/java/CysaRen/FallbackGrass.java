package CysaRen;

/** The plain tree of the cold forests: a small tree of the second wood and leaf kind, taller than the common one (heights are this project's own). */
public class FallbackGrass extends BirchTreeFeature {
    public FallbackGrass(boolean notify) {
        super(notify, 6, 1, 1, false);
    }
}
