/*
 * Implements a thrown projectile that, on impact, deals a zero-amount hit credited to itself and
 * its owner and emits particles of a name decoded when the class loads. On the server it then
 * moves a connected owner of type NamedTarget in the same level to the impact point, occasionally
 * leaving a GhostEntity where the owner stood, and charges 5 magic damage. The server path ends
 * with the projectile removed.
 */
package CysaRen;

public class TeleportProjectile extends AbstractProjectile {

   private static final String particleType;

   // Decodes the particle name with a rotating XOR mask.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int pos = 0;
      int limit = length;
      char[] buffer = chars;
      int phase;
      // an empty text has nothing to decode
      if (length == 1) {
         phase = 0;
      } else {
         phase = 1;
      }
      while (true) {
         if (phase == 0) {
            char[] current = buffer;
            int at = pos;
            while (true) {
               char c = current[at];
               int mask;
               // The mask cycles through five values by position, as in the other decoders.
               switch (pos % 5) {
               case 0:
                  mask = 109;
                  break;
               case 1:
                  mask = 30;
                  break;
               case 2:
                  mask = 68;
                  break;
               case 3:
                  mask = 12;
                  break;
               default:
                  mask = 78;
                  break;
               }
               current[at] = (char) (c ^ mask);
               pos++;
               if ((limit = limit) != 0) {
                  break;
               }
               current = buffer;
               at = limit;
            }
            phase = 1;
            continue;
         }
         if ((limit = limit) <= pos) {
            String decoded = new String(buffer).intern();
            int remaining = limit;
            particleType = decoded;
            break;
         }
         phase = 0;
      }
   }

   public TeleportProjectile(World world) {
      super(world);
   }

   public TeleportProjectile(World world, LivingEntity owner) {
      super(world, owner);
   }

   public TeleportProjectile(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   protected void onHit(ExecutionContext result) {
      // Read once per hit: when nonzero the loop stops after the first particle, otherwise it
      // emits 32.
      int breakFlag = Config.ENABLED_FLAG;
      LivingEntity owner = this.getOwner();

      try {
         if(result.entityHit != null) {
            // A zero amount still goes through damage with an indirect source naming this
            // projectile and the owner.
            result.entityHit.damage(DamageSource.indirect(this, owner), 0.0F);
         }
      } catch (GameException e) {
         throw e;
      }

      int count = 0;

      while(count < 32) {
         // Height is spread 0 to 2 blocks above posY, and the x and z velocities are Gaussian.
         this.level.addParticle(particleType, this.posX, this.posY + this.random.nextDouble() * 2.0D, this.posZ, this.random.nextGaussian(), 0.0D, this.random.nextGaussian());
         ++count;
         if(breakFlag != 0) {
            break;
         }
      }

      try {
         // The client returns here, after the particles, so only the server runs the teleport and
         // setDead.
         if(this.level.isClientSide) {
            return;
         }
      } catch (GameException e) {
         throw e;
      }

      teleport: {
         try {
            if(owner == null || !(owner instanceof NamedTarget)) {
               break teleport;
            }
         } catch (GameException e) {
            throw e;
         }

         NamedTarget target = (NamedTarget)owner;

         move: {
            spawnGhost: {
               try {
                  // A disconnected owner, or one in another level, skips to setDead without
                  // moving.
                  if(!target.connection.isConnected()) {
                     break teleport;
                  }
                  if(target.level == this.level) {
                     // With chance 0.05 control falls through to the ghost spawn; otherwise break
                     // move skips it and goes straight to the move.
                     if(this.random.nextFloat() < 0.05F) {
                        break spawnGhost;
                     }
                     break move;
                  }
                  break teleport;
               } catch (GameException e) {
                  throw e;
               }
            }

            GhostEntity ghost = new GhostEntity(this.level);
            // Takes the owner's position and rotation before the move, so the ghost marks where
            // the owner stood.
            ghost.setPositionAndRotation(owner.posX, owner.posY, owner.posZ, owner.rotationYaw, owner.rotationPitch);
            this.level.spawnEntity(ghost);
         }

         try {
            if(owner.isRiding()) {
               // A riding owner is dismounted before the new position is set.
               owner.mountEntity((Entity)null);
            }
         } catch (GameException e) {
            throw e;
         }

         owner.setPosition(this.posX, this.posY, this.posZ);
         // Fall distance is cleared on arrival, and the 5 magic damage is paid on every teleport.
         owner.fallDistance = 0.0F;
         owner.damage(DamageSource.MAGIC, 5.0F);
      }

      // Reached by the server on every path, whether or not the owner moved.
      this.setDead();
   }
}
