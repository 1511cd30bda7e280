/*
 * Empty abstract base type with no fields, methods or behaviour.
 */
package CysaRen;

public abstract class BaseComponent {

}
