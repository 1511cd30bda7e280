/*
 * Contract for resolving a ClassInfo to an object and exposing mappings.
 */
package CysaRen;

import java.util.Map;

public interface DataProvider
{
    Object resolve(ClassInfo pClassInfo);

    Map getMappings();
}
