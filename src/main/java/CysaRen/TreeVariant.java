/*
 * Subclass that only forwards to AbstractAttributes constructors, passing false with the name
 * form.
 */
package CysaRen;

public class TreeVariant extends AbstractAttributes {
   public TreeVariant(String name, int id) {
      super(name, false, id);
   }

   public TreeVariant(ComponentHolder holder, int id) {
      super(holder, id);
   }
}
