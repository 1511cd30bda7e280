/*
 * Holds two untyped values set once in the constructor, with no setters, so the pair cannot change
 * afterwards.
 */
package CysaRen;

public class Pair
{
    private Object first;
    private Object second;

    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    public Object getFirst()
    {
        return first;
    }

    public Object getSecond()
    {
        return second;
    }
}
