/*
 * Visitor that applies each visited unit's effect from owner to target at the given level; set
 * both fields before visiting.
 */
package CysaRen;

final class PendingAction implements ElementVisitor
{
    public LivingEntity owner;
    public Entity target;
    
    @Override
    public void visit(final BaseUnit baseUnit, final int level) {
        baseUnit.applyEffect(this.owner, this.target, level);
    }
}
