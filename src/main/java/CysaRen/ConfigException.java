/*
 * An unchecked exception that carries a message along with the ChunkSortKey it concerns.
 */
package CysaRen;

public class ConfigException extends RuntimeException {
    private final ChunkSortKey source;

    public ConfigException(ChunkSortKey source, String message) {
        super(message);
        this.source = source;
    }
}
