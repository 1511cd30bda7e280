/*
 * Exposes an owner both as an identifier string and as an entity.
 */
package CysaRen;

public interface Labeled
{
    String getOwnerId();

    Entity getOwnerEntity();
}
