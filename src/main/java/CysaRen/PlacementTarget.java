package CysaRen;

/**
 * What the holder chain (PlacementHolder, WrappingCursor, SourceHolder, ParentRef) refers to; the holders only keep
 * and hand on the reference and ask nothing of it.
 */
class PlacementTarget
{
}
