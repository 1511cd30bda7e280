/*
 * Minecart of kind SPAWNER showing a spawner block, which hands its spawner behaviour to a
 * BehaviorController built over itself. The controller's NBT data is written and read after the
 * superclass data. Status bytes go to allowsAction, and each tick runs the superclass tick before
 * controller.cleanup.
 */
package CysaRen;

public class SpawnableEntity extends GameState {
   private final BehaviorController controller = new WorldAccessAdapter(this);

   public SpawnableEntity(World world) {
      super(world);
   }

   public SpawnableEntity(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   @Override
   public MinecartKind getKind() {
      return MinecartKind.SPAWNER;
   }

   @Override
   public BlockState getDisplayBlock() {
      return Blocks.SPAWNER;
   }

   @Override
   protected void readEntityFromNBT(NbtCompound nbt) {
      super.readEntityFromNBT(nbt);
      this.controller.readFromNbt(nbt);
   }

   @Override
   protected void writeEntityToNBT(NbtCompound nbt) {
      super.writeEntityToNBT(nbt);
      this.controller.writeToNbt(nbt);
   }

   @Override
   public void handleStatus(byte status) {
      this.controller.allowsAction(status);
   }

   @Override
   public void tick() {
      super.tick();
      this.controller.cleanup();
   }

   public BehaviorController getController() {
      return this.controller;
   }
}
