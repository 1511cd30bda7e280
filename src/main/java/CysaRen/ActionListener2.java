/*
 * Declares a single callback that receives a Console.
 */
package CysaRen;

public interface ActionListener2 {
    void accept(Console console);
}
