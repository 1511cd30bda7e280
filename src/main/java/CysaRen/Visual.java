/*
 * Adds no members of its own; it only extends Marker2 under a new type.
 */
package CysaRen;

public interface Visual extends Marker2 {
}
