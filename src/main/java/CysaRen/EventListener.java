/*
 * Callback pair with one method for a Listener area being added and one for its removal.
 */
package CysaRen;

public interface EventListener
{
    void onAdd(Listener area);

    void onRemove(Listener area);

}
