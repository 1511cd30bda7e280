/*
 * Joins StructureSink and TickListener into one type without adding members.
 */
package CysaRen;

public interface SerializablePieceType extends StructureSink, TickListener {
}
