package CysaRen;

/**
 * Keeps one WrappingCursor reference, assigned once by its constructor.
 */
class SourceHolder {
    final WrappingCursor source;

    SourceHolder(WrappingCursor source) {
        this.source = source;
    }
}
