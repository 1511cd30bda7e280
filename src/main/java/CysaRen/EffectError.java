/*
 * An empty Error subclass with no state, told apart only by type.
 */
package CysaRen;

public class EffectError extends Error
{
}
