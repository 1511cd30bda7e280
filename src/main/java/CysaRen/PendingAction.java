package CysaRen;

final class PendingAction implements ElementVisitor
{
    public LivingEntity owner;
    public Entity target;
    
    @Override
    public void apply(final BaseUnit baseUnit, final int level) {
        baseUnit.applyTo(this.owner, this.target, level);
    }
}
