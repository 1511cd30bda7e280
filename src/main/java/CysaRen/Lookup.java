package CysaRen;

/** Where blocks and items fetch their icons by texture name. */
public interface Lookup
{
    ScreenMetrics load(String name);
}
