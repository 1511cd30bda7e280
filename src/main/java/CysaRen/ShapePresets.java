/*
 * Holds two fixed CommandLists of VertexElements, each built once in its own static initialiser.
 * Both start with the same three elements. standardShapes then adds one more element, while
 * alternateShapes adds two different ones.
 */
package CysaRen;

public class ShapePresets {

    public static final CommandList standardShapes;

    static {
        standardShapes = new CommandList();
        standardShapes.add(new VertexElement(0, 0, 0, 3));
        standardShapes.add(new VertexElement(0, 1, 2, 4));
        standardShapes.add(new VertexElement(0, 0, 3, 2));

        standardShapes.add(new VertexElement(1, 4, 3, 2));
    }

    public static final CommandList alternateShapes;

    static {
        alternateShapes = new CommandList();
        alternateShapes.add(new VertexElement(0, 0, 0, 3));
        alternateShapes.add(new VertexElement(0, 1, 2, 4));
        alternateShapes.add(new VertexElement(0, 0, 3, 2));

        alternateShapes.add(new VertexElement(0, 2, 1, 3));
        alternateShapes.add(new VertexElement(0, 2, 6, 1));
    }

}
