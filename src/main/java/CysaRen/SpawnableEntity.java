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
   protected void readEntityNbt(NbtCompound nbt) {
      super.readEntityNbt(nbt);
      this.controller.readNbt(nbt);
   }

   @Override
   protected void writeEntityNbt(NbtCompound nbt) {
      super.writeEntityNbt(nbt);
      this.controller.writeNbt(nbt);
   }

   @Override
   public void handleStatus(byte status) {
      this.controller.handleStatus(status);
   }

   @Override
   public void tick() {
      super.tick();
      this.controller.tick();
   }

   public BehaviorController getController() {
      return this.controller;
   }
}
