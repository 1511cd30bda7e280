/*
 * Abstract GUI screen whose subclasses must implement handle for an arbitrary object.
 */
package CysaRen;

public abstract class ObjectHandler extends GuiScreen
{
    abstract void handle(final Object object);
}
