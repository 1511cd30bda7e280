/*
 * Bound to a level, this decides whether a given entity is in range.
 */
package CysaRen;

public abstract interface Targeter {
	public abstract World getLevel();
	
	public abstract boolean isInRange(Entity targetedEntity, DamageSource camera, float partialTicks);
}
