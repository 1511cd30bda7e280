/*
 * Marker interface extending the raw Iterable type, adding no members.
 */
package CysaRen;

public interface ClusterIterable extends Iterable
{
}
