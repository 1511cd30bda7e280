/*
 * Callback contract with one method that receives a ResourceLookup when a change is reported.
 */
package CysaRen;

public interface Listener {

    void onChanged(ResourceLookup lookup);
}
