/*
 * Holds a list of items, a dirty flag and an owning sound category, each read and written through
 * plain accessors.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class StateHolder {

    private final List items = Lists.newArrayList();
    private boolean dirty;
    private SoundCategory owner;


    /**
     * Returns the list field itself, so callers that change it change this holder's state.
     */
    public List getItems() {
        return items;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public SoundCategory getOwner() {
        return owner;
    }

    public void setOwner(SoundCategory owner) {
        this.owner = owner;
    }

}
