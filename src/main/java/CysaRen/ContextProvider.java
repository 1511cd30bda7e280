/*
 * Exposes the World that goes with this entity data.
 */
package CysaRen;

public interface ContextProvider extends EntityData{
    World getWorld();
}
