package CysaRen;

public class SearchTask extends BaseGoal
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
   public boolean shouldExecute()
   {
      if (this.provider.isTamed())
      {
         LivingEntity owner = this.provider.getOwner();
         if (owner != null)
         {
            this.target = owner.getAttacker();
            int currentTargetId = owner.getRevengeTimer();
            if (currentTargetId != this.lastId && this.isValidTarget(this.target, false) && this.provider.shouldAttack(this.target, owner))
            {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void startExecuting()
   {
      this.environment.setAttackTarget(this.target);
      LivingEntity owner = this.provider.getOwner();
      if (owner != null)
      {
         this.lastId = owner.getRevengeTimer();
      }

      super.startExecuting();
   }
}
