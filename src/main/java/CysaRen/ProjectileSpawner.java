/*
 * Launches a HomingMissile built from the stack, one facing offset out from the source and 0.2
 * above its shape's y, then removes one item. For example, source x 10 with an x offset of 1
 * spawns at x 11.
 */
package CysaRen;

final class ProjectileSpawner extends EffectBehavior {
  @Override
  public ItemStack applyEffect(Locatable source, ItemStack stack) {
    Facing facing = ActionUtil.getFacing(source.getState());
    double x = source.getX() + facing.getOffsetX();
    double y = source.getShape().getY() + 0.2F;
    double z = source.getZ() + facing.getOffsetZ();
    HomingMissile missile = new HomingMissile(source.getWorld(), x, y, z, stack);
    source.getWorld().spawnEntity(missile);
    stack.splitStack(1);
    return stack;
  }

  @Override
  protected void playSound(Locatable source) {
    source.getWorld().playEvent(1002, source.getShape(), 0);
  }
}
