/*
 * Describes something with a float width and height plus a ChatComponent bounds value.
 */
package CysaRen;

public abstract interface Dimensions
{
   float getWidth();
   float getHeight();
   ChatComponent getBounds();
}
