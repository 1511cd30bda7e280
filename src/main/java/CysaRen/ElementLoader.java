/*
 * Contract for loaders that test whether an XML element fits, then load it.
 */
package CysaRen;


import org.w3c.dom.Element;

public interface ElementLoader
{
   void load(DocumentParser parser, Element element, CommandQueue queue, Matrix matrix) throws ParseException2;

   boolean canLoad(Element element);
}
