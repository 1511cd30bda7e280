/*
 * Guava Function that maps a ResourceProvider to its name, for code that expects a Function over
 * raw objects.
 */
package CysaRen;

import com.google.common.base.Function;

class ComponentNameFunction implements Function {
    final ResourceManager source;

    ComponentNameFunction(ResourceManager p1) {
        source = p1;
    }

    public String getName(ResourceProvider p1) {
        return p1.getName();
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a ResourceProvider throws ClassCastException here.
        return this.getName((ResourceProvider) obj);
    }
}
