package CysaRen;

public class RangedAttackGoal extends Goal {
   private static final String errorMessage;
   private final Attachable host;
   private final StepListener mob;
   private LivingEntity target;
   private int recalcTimer = -1;
   private double speed;
   private int minRange;
   private int maxRange;
   private float maxDistance;
   private float maxDistanceSq;
   private int failCount;

   static {
      // decodes the error message with a repeating five-key xor
      char[] chars;
      int length = (chars = "".toCharArray()).length;

      for(int index = 0; index < length; ++index) {
         char[] buffer = chars;
         int position = index;

         while(true) {
            char c = buffer[position];
            byte key;
            switch(index % 5) {
            case 0:
               key = 68;
               break;
            case 1:
               key = 55;
               break;
            case 2:
               key = 7;
               break;
            case 3:
               key = 40;
               break;
            default:
               key = 107;
            }

            buffer[position] = (char)(c ^ key);
            ++index;
            if(length <= index) {
               break;
            }

            buffer = chars;
            position = index;
         }
      }

      errorMessage = (new String(chars)).intern();
   }

   public RangedAttackGoal(StepListener mob, double speed, int range, float maxDistance) {
      this(mob, speed, range, range, maxDistance);
   }

   public RangedAttackGoal(StepListener mob, double speed, int minRange, int maxRange, float maxDistance) {
      if(!(mob instanceof LivingEntity)) {
         throw new IllegalArgumentException(errorMessage);
      } else {
         this.mob = mob;
         this.host = (Attachable)mob;
         this.speed = speed;
         this.minRange = minRange;
         this.maxRange = maxRange;
         this.maxDistance = maxDistance;
         this.maxDistanceSq = maxDistance * maxDistance;
         this.setFlags(3);
      }
   }

   @Override
   public boolean shouldExecute() {
      LivingEntity found = this.host.getTarget();
      if(found == null) {
         return false;
      } else {
         this.target = found;
         return true;
      }
   }

   @Override
   public boolean shouldContinueExecuting() {
      return !this.shouldExecute() && this.host.getNavigator().isDone()?false:true;
   }

   @Override
   public void resetTask() {
      this.target = null;
      this.failCount = 0;
      this.recalcTimer = -1;
   }

   @Override
   public void updateTask() {
      int flag = Config.controlFlag;
      double distanceSq = this.host.getDistanceSq(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
      boolean canSee = this.host.canSee(this.target);

      counted: {
         if(canSee) {
            ++this.failCount;
            if(flag == 0) {
               break counted;
            }
         }

         this.failCount = 0;
      }

      if(!(distanceSq > (double)this.maxDistanceSq) && this.failCount >= 20) {
         this.host.getNavigator().stop();
      } else {
         this.host.getNavigator().moveToEntity(this.target, this.speed);
         if(flag != 0) {
            this.host.getNavigator().stop();
         }
      }

      this.host.getLookHelper().setTarget(this.target, 30.0F, 30.0F);
      if(--this.recalcTimer == 0) {
         if(distanceSq > (double)this.maxDistanceSq || !canSee) {
            return;
         }

         float ratio = MathHelper.sqrt(distanceSq) / this.maxDistance;
         float strength = MathHelper.clamp(ratio, 0.1F, 1.0F);
         this.mob.onStep(this.target, strength);
         this.recalcTimer = MathHelper.floor(ratio * (float)(this.maxRange - this.minRange) + (float)this.minRange);
         if(flag == 0) {
            return;
         }
      }

      if(this.recalcTimer >= 0) {
         return;
      }

      this.recalcTimer = MathHelper.floor(MathHelper.sqrt(distanceSq) / this.maxDistance * (float)(this.maxRange - this.minRange) + (float)this.minRange);
   }
}
