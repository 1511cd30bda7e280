package CysaRen;

/**
 * Is told, when changes are flushed, whether anything changed since the last flush.
 */
public interface DirtyListener {
    void notifyDirty(boolean dirty);
}
