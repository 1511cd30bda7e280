/*
 * A projectile that, on impact, attacks any entity it hits, spawns particles named by a constant
 * fixed at class load, and then removes itself on the server side. The three constructors only
 * forward to the parent, and updatePose passes dispenser aim straight to setHeading.
 */
package CysaRen;

public class SoundEmitter extends AbstractProjectile implements PoseUpdater {
   /**
    * Assigned once, by the static block, and passed to spawnParticle as the particle name.
    */
   private static final String soundEvent;

   static {
      // XOR-decodes the literal with a rolling five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int end = length;
      char[] buffer = chars;
      int mode;
      if (length == 1) {
         mode = 0;
      } else {
         mode = 1;
      }
      while (true) {
         if (mode == 0) {
            char[] target = buffer;
            int position = index;
            while (true) {
               char c = target[position];
               int key;
               switch (index % 5) {
                  case 0:
                     key = 26;
                     break;
                  case 1:
                     key = 11;
                     break;
                  case 2:
                     key = 102;
                     break;
                  case 3:
                     key = 67;
                     break;
                  default:
                     key = 47;
                     break;
               }
               target[position] = (char) (c ^ key);
               index++;
               if (end != 0) {
                  break;
               }
               target = buffer;
               position = end;
            }
            mode = 1;
            continue;
         }
         if (end <= index) {
            String decoded = new String(buffer).intern();
            soundEvent = decoded;
            break;
         }
         mode = 0;
      }
   }

   public SoundEmitter(World world) {
      super(world);
   }

   public SoundEmitter(World world, LivingEntity owner) {
      super(world, owner);
   }

   public SoundEmitter(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   /** Sent out of a dispenser: along (x, y, z) at speed, wavering by inaccuracy. */
   @Override
   public void updatePose(double x, double y, double z, float speed, float inaccuracy) {
      this.setHeading(x, y, z, speed, inaccuracy);
   }

   @Override
   protected void onHit(ExecutionContext result) {
      int flag = Config.branchFlag;
      if(result.entityHit != null) {
         int eventCode = 0;
         // A hit entity that is a TargetContext gets 3 as the attack call's second argument. Every
         // other entity gets 0.
         if(result.entityHit instanceof TargetContext) {
            eventCode = 3;
         }

         // The damage source names both this projectile and its owner.
         result.entityHit.attack(DamageSource.projectile(this, this.getOwner()), eventCode);
      }

      int side = 0;
      // Spawns up to eight particles at the impact point with zero velocity. A nonzero
      // Config.branchFlag cuts this to one.
      while(side < 8) {
         this.world.spawnParticle(soundEvent, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
         ++side;
         if(flag != 0) {
            break;
         }
      }

      try {
         // Particles spawn on both sides, but only the server side (isRemote false) calls setDead
         // here.
         if(!this.world.isRemote) {
            this.setDead();
         }
         return;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
