package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class StateHolder {

    private final List items = Lists.newArrayList();
    private boolean dirty;
    private Attributes owner;


    public List getItems() {
        return items;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public Attributes getOwner() {
        return owner;
    }

    public void setOwner(Attributes owner) {
        this.owner = owner;
    }

}
