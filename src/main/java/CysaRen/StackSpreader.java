/*
 * An item effect that puts Blocks.rule into the block in front of the source, whose position comes
 * from its shape offset by the direction in its state. A successful placement uses up one item; a
 * failure sets the active flag to false. playSound reads that flag to choose between two level
 * events, and since nothing shown sets it back to true, one failure makes the second event the
 * choice from then on.
 */
package CysaRen;

final class StackSpreader extends EffectBehavior {
  /**
   * Starts true so the first sound matches a successful placement.
   */
  private boolean active = true;
  
  @Override
  protected ItemStack applyEffect(Locatable paramLocatable, ItemStack paramItemStack) {
    World world = paramLocatable.getWorld();
    BlockPos blockVector = paramLocatable.getShape().offsetByVector(ActionUtil.toOffset(paramLocatable.getState()));
    BlockState rule = Blocks.rule;
    spread: {
      try {
        // An unloaded target block counts as a failure: the stack stays unchanged and active
        // becomes false.
        if (!world.isLoaded(blockVector)) {
          break spread;
        } 
      } catch (FormattedArgumentException formattedArgumentException) {
        try {
          throw formattedArgumentException;
        } catch (FormattedArgumentException formattedArgumentException1) {
          throw formattedArgumentException1;
        } 
      } 
      try {
        // A target where the block cannot go takes the same failure path.
        if (!rule.canPlaceBlockAt(world, blockVector)) {
          break spread;
        } 
      } catch (FormattedArgumentException formattedArgumentException) {
        try {
          throw formattedArgumentException;
        } catch (FormattedArgumentException formattedArgumentException1) {
          try {
            throw formattedArgumentException1;
          } catch (FormattedArgumentException formattedArgumentException2) {
            throw formattedArgumentException2;
          } 
        } 
      } 
      try {
        // Only the server changes the world, but the count below drops on both sides so the stack
        // matches on each.
        if (!world.isClientSide)
          world.setBlock(blockVector, rule, 0, 3); 
      } catch (FormattedArgumentException formattedArgumentException) {
        try {
          throw formattedArgumentException;
        } catch (FormattedArgumentException formattedArgumentException1) {
          throw formattedArgumentException1;
        } 
      } 
      // Exactly one item is used per successful placement.
      paramItemStack.count--;
      if (Config.debugFlag == 0) {
        return paramItemStack;
      }
    }
    this.active = false;
    return paramItemStack;
  }
  
  @Override
  protected void playSound(Locatable paramLocatable) {
    try {
      if (this.active) {
        // Event 1000 is emitted while the last attempt succeeded; otherwise execution falls
        // through to event 1001.
        paramLocatable.getWorld().levelEvent(1000, paramLocatable.getShape(), 0);
        if (Config.debugFlag == 0) {
          return;
        }
      } 
    } catch (FormattedArgumentException formattedArgumentException) {
      try {
        throw formattedArgumentException;
      } catch (FormattedArgumentException formattedArgumentException1) {
        throw formattedArgumentException1;
      } 
    } 
    paramLocatable.getWorld().levelEvent(1001, paramLocatable.getShape(), 0);
  }
}
