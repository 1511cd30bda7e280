package CysaRen;

// Runs a command as an entity at a position: names and places are the entity's, replies and rights the sender's.
class PositionedSender implements CommandSender {
   final Entity entity;
   final CommandSender sender;
   final BlockPos position;

   PositionedSender(ServerCommand command, Entity entity, CommandSender sender, BlockPos position) {
      this.entity = entity;
      this.sender = sender;
      this.position = position;
   }

   @Override
   public String getName() {
      return this.entity.getName();
   }

   @Override
   public ChatComponent getSenderDisplayName() {
      return new ChatComponentText(this.entity.getName());
   }

   @Override
   public void sendMessage(ChatComponent component) {
      this.sender.sendMessage(component);
   }

   @Override
   public boolean applyOption(int level, String name) {
      return this.sender.applyOption(level, name);
   }

   @Override
   public BlockPos getSenderPosition() {
      return this.position;
   }

   @Override
   public World getSenderWorld() {
      return this.entity.world;
   }

   @Override
   public Entity getSenderEntity() {
      return this.entity;
   }

   @Override
   public boolean isFeedbackEnabled() {
      return this.sender.isFeedbackEnabled();
   }
}
