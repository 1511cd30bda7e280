/*
 * Empty interface that declares no members for its implementers.
 */
package CysaRen;

public interface Marker2 {

}
