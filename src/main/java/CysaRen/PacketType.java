/*
 * Declares no members of its own, only extending ContextProvider.
 */
package CysaRen;

public interface PacketType extends ContextProvider {
}
