package CysaRen;

/**
 * The common base of the objects that are read from JSON text by a static parse method of their own.
 */
public abstract class JsonLoaderBase {
}
