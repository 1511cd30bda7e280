/*
 * Wandering goal for a wraith that, while it has no attack target and is not moving, sometimes
 * picks a random neighbouring block and, if that block can be infested, turns it into its infested
 * form and removes the creature; otherwise it falls back to ordinary random wandering. canUse
 * stores the chosen side and the found flag in fields that canContinue and startExecuting read, so
 * canUse must run first.
 */
package CysaRen;

import java.util.Random;

class AiWanderPlaceBlock extends RandomWanderGoal {

   private WraithEntity creature;
   private Facing targetSide;
   private boolean targetFound;

   public AiWanderPlaceBlock(WraithEntity creature) {
      super(creature, 1D, 10);
      this.creature = creature;
      setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      if (creature.getAttackTarget() != null) return false;
      if (!creature.getNavigator().isDone()) return false;
      Random random = creature.getRandom();
      // One check in ten looks for a block; the other nine go straight to normal wandering.
      if (random.nextInt(10) == 0) {
         World world = creature.world;
         targetSide = Facing.random(random);
         // Samples half a block above the creature's feet, then steps one block toward the random
         // side.
         BlockPos coord = new BlockPos(((double) creature.posX), ((double) creature.posY + 0.5D), ((double) creature.posZ));
         coord = coord.offset(targetSide);
         BlockState state = world.getBlock(coord);
         int meta = world.getBlockMetadata(coord);
         if (PathHelper.canInfest(state, meta)) {
            targetFound = true;
            return true;
         }
      }
      // Reset here so a result from an earlier check never leaks into wandering.
      targetFound = false;
      return super.canUse();
   }

   @Override
   public boolean canContinue() {
      // A found target is handled in one startExecuting call, so the goal never continues.
      if (targetFound) return false;
      return super.canContinue();
   }

   @Override
   public void startExecuting() {
      if (targetFound) {
         World world = creature.world;
         creature.getRandom();
         BlockPos coord = new BlockPos(((double) creature.posX), ((double) creature.posY + 0.5D), ((double) creature.posZ));
         coord = coord.offset(targetSide);
         // The block is read again because it may have changed since canUse chose it.
         BlockState state = world.getBlock(coord);
         int meta = world.getBlockMetadata(coord);
         // the creature replaces the neighbouring block with its infested form and disappears
         if (PathHelper.canInfest(state, meta)) {
            BlockState newState = Blocks.SPREAD_TARGET;
            int newMeta = PathHelper.getInfestedMeta(state, meta);
            world.setBlock(coord, newState, newMeta, 3);
            creature.spawnExplosionParticle();
            creature.setDead();
         }
         if (Config.controlFlag == 0) return;
      }
      super.startExecuting();
   }
}
