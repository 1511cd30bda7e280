/*
 * Declares a single tick() callback for objects advanced by repeated calls.
 */
package CysaRen;

public interface Tickable {

    void tick();

}
