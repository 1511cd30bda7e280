package CysaRen;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The player as the server holds it: a player joined to its connection that may send commands.
public class NamedTarget extends Player implements CommandSender {
   private static final Logger LOGGER = LogManager.getLogger();
   public final MinecraftServer server;
   public NetworkConnection connection;
   public int dimension;
   // chunks that are still to be sent to this player
   public final List watchedChunks = Lists.newLinkedList();
   private BlockPos spawnPoint;
   private boolean spawnForced;

   public NamedTarget(MinecraftServer server, World world, GameProfile profile) {
      this(server, world, profile, new StatStoreBase());
   }

   // a player whose statistics go to the store given (the player list's file of this player)
   public NamedTarget(MinecraftServer server, World world, GameProfile profile, StatStoreBase stats) {
      super(world, profile, stats);
      this.server = server;
      BlockPos spawn = world.getSpawnPoint();
      this.moveTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
   }

   @Override
   protected void sendSlot(int window, int slot, ItemStack stack) {
      this.connection.sendPacket(new SetSlotPacket(window, slot, stack));
   }

   @Override
   public ChatComponent getSenderDisplayName() {
      return new ChatComponentText(this.getName());
   }

   // the play protocol of the first commit has no chat packet, so a message to a player goes to the log
   @Override
   public void sendMessage(ChatComponent component) {
      LOGGER.info("[" + this.getName() + "] " + component.getPlainText());
   }

   // commands of level 0 are open to every player, the others to operators
   @Override
   public boolean applyOption(int level, String name) {
      return level <= 0 || this.server.getPlayerList().contains(this.getGameProfile());
   }

   public BlockPos getPosition() {
      return new BlockPos(this.posX, this.posY + 0.5D, this.posZ);
   }

   @Override
   public BlockPos getSenderPosition() {
      return this.getPosition();
   }

   // the point this player comes back to; forced, it is kept even without a bed there
   public void setPosition(BlockPos pos, boolean forced) {
      this.spawnPoint = pos;
      this.spawnForced = forced;
   }

   public BlockPos getSpawnPoint() {
      return this.spawnPoint;
   }

   @Override
   public World getSenderWorld() {
      return this.world;
   }

   @Override
   public Entity getSenderEntity() {
      return this;
   }

   @Override
   public boolean isFeedbackEnabled() {
      return true;
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
      this.sendQueuedChunks();
   }

   // sends up to ten of the queued chunks that the world has loaded, in one packet
   private void sendQueuedChunks() {
      List chunks = Lists.newArrayList();
      Iterator iterator = this.watchedChunks.iterator();
      while (iterator.hasNext() && chunks.size() < 10) {
         GridCell cell = (GridCell)iterator.next();
         if (this.world.isChunkLoaded(cell.cellX, cell.cellZ)) {
            chunks.add(this.world.getChunk(cell.cellX, cell.cellZ));
            iterator.remove();
         }
      }
      if (!chunks.isEmpty()) {
         this.connection.sendPacket(new DeflatedChunkStore(chunks));
      }
   }

   @Override
   protected void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      if (this.spawnPoint != null) {
         tag.setInteger("SpawnPointX", this.spawnPoint.getX());
         tag.setInteger("SpawnPointY", this.spawnPoint.getY());
         tag.setInteger("SpawnPointZ", this.spawnPoint.getZ());
         tag.setBoolean("SpawnPointForced", this.spawnForced);
      }
   }

   @Override
   protected void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      if (tag.hasKey("SpawnPointX")) {
         this.spawnPoint = new BlockPos(tag.getInteger("SpawnPointX"), tag.getInteger("SpawnPointY"), tag.getInteger("SpawnPointZ"));
         this.spawnForced = tag.getBoolean("SpawnPointForced");
      }
   }

   public void teleport(double x, double y, double z, float yaw, float pitch) {
      this.teleport(x, y, z, yaw, pitch, EnumSet.noneOf(RelativeFlag.class));
   }

   // flagged parts are offsets from where the player stands; the client gets them as sent
   public void teleport(double x, double y, double z, float yaw, float pitch, Set flags) {
      double newX = flags.contains(RelativeFlag.X) ? this.posX + x : x;
      double newY = flags.contains(RelativeFlag.Y) ? this.posY + y : y;
      double newZ = flags.contains(RelativeFlag.Z) ? this.posZ + z : z;
      float newYaw = flags.contains(RelativeFlag.YAW) ? this.rotationYaw + yaw : yaw;
      float newPitch = flags.contains(RelativeFlag.PITCH) ? this.rotationPitch + pitch : pitch;
      this.setPositionAndRotation(newX, newY, newZ, newYaw, newPitch);
      this.connection.sendPacket(new AreaPacket(x, y, z, yaw, pitch, flags));
   }
}
