package CysaRen;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Gives objects int ids, both ways: the id of an object (by identity) and the object of an id.
 */
public class IdList implements Iterable {
    private final IdentityHashMap ids = new IdentityHashMap(512);
    private final List objects = Lists.newArrayList();

    public void put(Object object, int id) {
        this.ids.put(object, Integer.valueOf(id));
        while (this.objects.size() <= id) {
            this.objects.add(null);
        }
        this.objects.set(id, object);
    }

    /** The id of the object, or -1 when it has none. */
    public int indexOf(Object object) {
        Integer id = (Integer) this.ids.get(object);
        return id == null ? -1 : id.intValue();
    }

    /** The object with this id, or null when no object has it. */
    public Object get(int id) {
        return id >= 0 && id < this.objects.size() ? this.objects.get(id) : null;
    }

    /** The objects in the order of their ids. */
    @Override
    public Iterator iterator() {
        return Iterators.filter(this.objects.iterator(), Predicates.notNull());
    }
}
