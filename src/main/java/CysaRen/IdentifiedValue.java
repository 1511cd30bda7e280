/*
 * Interface pairing a numeric id with an arbitrary value object.
 */
package CysaRen;

public interface IdentifiedValue {
	int getId();
	Object getValue();
}
