/*
 * A single query telling whether an implementor is ready.
 */
package CysaRen;

public interface Readiness
{
    boolean isReady();
}
