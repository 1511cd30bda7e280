package CysaRen;

/**
 * Plain stand-in for the world renderer, which the first commit does not hold (see README): no world is drawn
 * through it. It keeps only what the options ask of it, that its chunk renderers and its sky, cloud and grass
 * state be built anew before a world is next drawn.
 */
public class LevelRenderer {
    public boolean renderersStale;
    public boolean environmentStale;

    public void reloadRenderers() {
        this.renderersStale = true;
    }

    public void reloadEnvironment() {
        this.environmentStale = true;
    }

    /** The chunk renderers as the debug screen shows them: whether they wait to be built anew. */
    public String getRenderInfo() {
        return "Chunk renderers: " + (this.renderersStale ? "to be built anew" : "built");
    }

    /** The entities drawn, as the debug screen shows them: none are drawn through this stand-in. */
    public String getEntityInfo() {
        return "Entities drawn: none";
    }

    /** An entity drawn with the chunks came or went: the chunk renderers are built anew. */
    public void markDirty() {
        this.renderersStale = true;
    }
}
