/*
 * Describes a class by its name, its members and its runtime Class.
 */
package CysaRen;

import java.util.Collection;

public interface ClassInfo {
    String getName();

    Collection getMembers();

    Class getType();
}
