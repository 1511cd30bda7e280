package CysaRen;

/** The other tree of the cold forests: a slim tree of the second wood and leaf kind, the tallest of the small trees (heights are this project's own). */
public class EmptyFeature extends BirchTreeFeature {
    public EmptyFeature() {
        super(false, 8, 1, 1, false);
    }
}
