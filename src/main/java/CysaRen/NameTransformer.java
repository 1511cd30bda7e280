/*
 * Single-method contract that maps a given name to another string.
 */
package CysaRen;

public interface NameTransformer
{
    public String transform(String name);
}
