/*
 * Melee-range goal for a CountedEntity: it starts once the target is within distance 3 (squared 9)
 * or the agent's state is already positive. It then keeps the state at 1 until the target is gone,
 * beyond 7 (squared 49) or out of sight, when it sets -1.
 */
package CysaRen;

public class ChaseTargetBehavior extends Goal {
   CountedEntity agent;
   LivingEntity lastTarget;

   public ChaseTargetBehavior(CountedEntity agent) {
      this.agent = agent;
      this.setMutexBits(1);
   }

   @Override
   public boolean shouldExecute() {
      LivingEntity entityplayer = this.agent.getTarget();
      if(this.agent.getState() > 0) {
         return true;
      } else {
         return entityplayer != null && this.agent.getDistanceSq(entityplayer) < 9.0D;
      }
   }

   @Override
   public void startExecuting() {
      this.agent.getNavigator().stop();
      // Latches the target here, so later target changes on the agent are not followed while the
      // goal runs.
      this.lastTarget = this.agent.getTarget();
   }

   @Override
   public void resetTask() {
      this.lastTarget = null;
   }

   @Override
   public void updateTask() {
      if(this.lastTarget == null) {
         this.agent.setState(-1);
      } else if(this.agent.getDistanceSq(this.lastTarget) > 49.0D) {
         this.agent.setState(-1);
      } else if(!this.agent.getSenses().isVisible(this.lastTarget)) {
         this.agent.setState(-1);
      } else {
         this.agent.setState(1);
      }

   }
}
