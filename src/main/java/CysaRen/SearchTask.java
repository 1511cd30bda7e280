package CysaRen;

public class SearchTask extends Goal
{
   AbstractTameable provider;
   LivingEntity target;
   private int lastId;
   
   public SearchTask(final AbstractTameable provider) {
      super(provider, false);
      this.provider = provider;
      this.setMutexBits(1);
   }

   @Override
   public boolean advance()
   {
      if (this.provider.isTamed())
      {
         LivingEntity owner = this.provider.getOwner();
         if (owner != null)
         {
            this.target = owner.getCurrentTarget();
            int currentTargetId = owner.getId();
            if (currentTargetId != this.lastId && this.isValidTarget(this.target, false) && this.provider.canAttackTarget(this.target, owner))
            {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void reset()
   {
      EntityQueries.markVisited(this.target);
      LivingEntity owner = this.provider.getOwner();
      if (owner != null)
      {
         this.lastId = owner.getId();
      }

      super.reset();
   }
}
