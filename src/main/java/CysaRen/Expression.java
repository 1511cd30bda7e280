/*
 * A named function on doubles that can be active, link to a next expression and report a value.
 */
package CysaRen;

public interface Expression {
   String getName();

   double apply(double input);

   boolean isActive();

   Expression next();

   double getValue();
}
