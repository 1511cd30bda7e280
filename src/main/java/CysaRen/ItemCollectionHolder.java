/*
 * Holds the collection passed to the constructor and returns that same reference from getItems.
 */
package CysaRen;

import java.util.Collection;

public class ItemCollectionHolder implements Marker2 {
    private final Collection items;

    public ItemCollectionHolder(Collection items) {
        this.items = items;
    }

    public Collection getItems() {
        return this.items;
    }
}
