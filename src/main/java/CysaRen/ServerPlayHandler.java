package CysaRen;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// What the server does with the packets a joined player's client sends in play; set on the connection when the
// player list lets the player in.
public class ServerPlayHandler implements Visitor {
   private static final Logger LOGGER = LogManager.getLogger();
   private final MinecraftServer server;
   public final NetworkConnection connection;
   public final NamedTarget player;

   public ServerPlayHandler(MinecraftServer server, NetworkConnection connection, NamedTarget player) {
      this.server = server;
      this.connection = connection;
      this.player = player;
   }

   // the connection closed: the player leaves the game
   @Override
   public void onChatComponent(ChatComponent reason) {
      LOGGER.info(this.player.getName() + " left the game: " + (reason != null ? reason.getPlainText() : ""));
      this.server.getPlayerList().removeEntity(this.player);
   }

   // the login handler hands the connection on as it goes into play; play has no state to go on to
   @Override
   public void onEventPair(ConnectionInfo previous, ConnectionInfo next) {
      Validate.validState(next == ConnectionInfo.PLAY, "a playing connection cannot go to " + next, new Object[0]);
   }

   // the player's world and the player list tick the player; its connection has nothing to add
   @Override
   public void onTick() {
   }

   // the arm swings
   @Override
   public void visit(VisitorAdapter packet) {
      this.player.swingItem();
   }

   // a chat line: one starting with "/" is a command the player runs, any other goes to everyone
   @Override
   public void visit(LimitedText packet) {
      String text = packet.getText();
      if (text.startsWith("/")) {
         this.server.getCommandManager().executeCommand(this.player, text.substring(1));
      } else {
         this.server.getPlayerList().broadcast(new ChatComponentText("<" + this.player.getName() + "> " + text));
      }
   }

   // the rest of a command line being typed: the names or arguments it may go on with
   @Override
   public void visit(StringPacket packet) {
      String text = packet.getText();
      List found = this.server.getCommandManager().complete(this.player, text.startsWith("/") ? text.substring(1) : text);
      if (found != null) {
         this.connection.sendPacket(new StringArrayTag((String[])found.toArray(new String[found.size()])));
      }
   }

   // the client asks to come back into the world, or for its statistics
   @Override
   public void visit(BlockTypePacket packet) {
      if (packet.getBlockType() == BlockType.ENTRY) {
         this.respawn();
      } else if (packet.getBlockType() == BlockType.REQUEST) {
         Map counts = Maps.newHashMap();
         Iterator iterator = StatList.all.iterator();
         while (iterator.hasNext()) {
            StatBase stat = (StatBase)iterator.next();
            if (this.player.stats.isSyncable(stat)) {
               counts.put(stat, Integer.valueOf(this.player.stats.getStatValue(stat)));
            }
         }
         this.connection.sendPacket(new CountMapPacket(counts));
      }
   }

   // a dead player is alive again; the player comes back at its own spawn point, else at the world's
   private void respawn() {
      BlockPos spawn = this.player.getSpawnPoint() != null ? this.player.getSpawnPoint() : this.player.world.getSpawnPoint();
      if (this.player.dead) {
         this.player.dead = false;
         this.player.setHealth(this.player.getMaxHealth());
         this.player.world.spawnEntity(this.player);
      }
      this.player.teleport(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
   }

   // the client's settings: of these the server keeps the skin parts the player shows
   @Override
   public void visit(PackedItemEntry packet) {
      this.player.skinPartMask = packet.getCount();
   }

   // window transactions, enchanting and window clicks act on the player's open container, named by its window number
   // the client confirms a transaction the server refused: the open container's slots are sent again
   @Override
   public void visit(StatusPacket packet) {
      if (this.player.openContainer.windowId == packet.getState()) {
         this.player.updateInventory();
      } else {
         LOGGER.debug(this.player.getName() + " confirmed transaction " + packet.getDelay() + " in window " + packet.getState() + " with no window open");
      }
   }

   // the player picks one of the enchanting table's choices
   @Override
   public void visit(TilePosition packet) {
      if (this.player.openContainer.windowId == packet.getTileX() && this.player.openContainer instanceof ItemQuery) {
         ((ItemQuery) this.player.openContainer).enchantItem(this.player, packet.getTileY());
      } else {
         LOGGER.debug(this.player.getName() + " chose enchantment " + packet.getTileY() + " in window " + packet.getTileX() + " with no window open");
      }
   }

   // a click on a slot: the server makes the same click and tells the client whether the slot held what it thought,
   // sending the slots again where it did not
   @Override
   public void visit(SlotUpdatePacket packet) {
      PlayerEntity container = this.player.openContainer;
      if (container.windowId != packet.getSlot()) {
         LOGGER.debug(this.player.getName() + " clicked slot " + packet.getItemId() + " in window " + packet.getSlot() + " with no window open");
         return;
      }
      ItemStack before = container.slotClick(packet.getItemId(), packet.getCount(), packet.getFlags(), this.player);
      boolean accepted = ItemStack.areItemStacksEqual(packet.getStack(), before);
      this.player.connection.sendPacket(new StatusPacket(packet.getSlot(), packet.getDamage(), accepted));
      if (!accepted) {
         this.player.updateInventory();
      }
   }

   // the player closes its window
   @Override
   public void visit(ByteDataPacket packet) {
      this.player.closeContainer();
   }

   // no channel is served by the server itself
   @Override
   public void visit(CustomPayloadPacket packet) {
      LOGGER.debug(this.player.getName() + " sent " + (packet.getPayload() != null ? packet.getPayload().length : 0) + " bytes on unserved channel " + packet.getChannel());
   }

   // the player uses or hits another entity
   @Override
   public void visit(TypedDataEntry packet) {
      Entity entity = packet.createEntity(this.player.world);
      if (entity == null || entity == this.player) {
         return;
      }
      if (packet.getKind() == DataType.INTERACT) {
         ItemStack held = this.player.inventory.getCurrentItem();
         if (!entity.tryTarget(this.player) && held != null && entity instanceof LivingEntity) {
            held.getItem().interactWithEntity(held, this.player, (LivingEntity) entity);
         }
      } else if (packet.getKind() == DataType.ATTACK) {
         entity.attackEntityFrom(DamageSource.fromPlayer(this.player), (float)this.player.getAttribute(Attributes.ATTACK_DAMAGE).getValue() + LivingEntity.getDamageBonus(this.player.getHeldItem(), entity));
      }
   }

   // a keep-alive is handled as it arrives (IntTag.onTick); its arrival already keeps the connection's read
   // time-out from running out
   @Override
   public void visit(IntTag packet) {
   }

   // where the player is, where it looks and whether it stands on the ground; parts the packet does not
   // carry stay as they are
   @Override
   public void visit(PersistentState packet) {
      double x = this.player.posX;
      double y = this.player.posY;
      double z = this.player.posZ;
      float yaw = this.player.rotationYaw;
      float pitch = this.player.rotationPitch;
      if (packet.isSneaking()) {
         x = packet.getVelocityX();
         y = packet.getVelocityY();
         z = packet.getVelocityZ();
      }
      if (packet.isSprinting()) {
         yaw = packet.getYaw();
         pitch = packet.getPitch();
      }
      this.player.setPositionAndRotation(x, y, z, yaw, pitch);
      this.player.onGround = packet.isFlying();
   }

   // the player digs at a block, or drops or stops using the item in hand
   @Override
   public void visit(DataPacket packet) {
      World world = this.player.world;
      BlockPos pos = packet.getData();
      PlayerInventory inventory = this.player.inventory;
      switch (packet.getType()) {
         case START_DIGGING:
            world.getBlockState(pos).onBlockClicked(world, pos, this.player);
            if (this.player.gameMode == DifficultyMode.CREATIVE && this.player.canEdit(pos, packet.getMode(), inventory.getCurrentItem())) {
               world.destroyBlock(pos, false);
            }
            break;
         case FINISH_DIGGING:
            if (this.player.canEdit(pos, packet.getMode(), inventory.getCurrentItem())) {
               BlockState state = world.getBlockState(pos);
               int meta = world.getMetadata(pos);
               if (world.destroyBlock(pos, false) && this.player.gameMode != DifficultyMode.CREATIVE) {
                  state.harvestBlock(world, this.player, pos, meta);
               }
            }
            break;
         case DROP_ITEM:
            this.player.dropItem(inventory.takeStack(inventory.currentItem, 1), false);
            break;
         case DROP_STACK:
            this.player.dropItem(inventory.removeStack(inventory.currentItem), false);
            break;
         case RELEASE_USE_ITEM:
            if (this.player.itemInUse != null) {
               this.player.itemInUse.getItem().onPlayerStoppedUsing(this.player.itemInUse, world, this.player, this.player.itemInUseCount);
               this.player.itemInUse = null;
            }
            break;
         default:
            break;
      }
   }

   // in creative mode the client puts any stack into a slot of the inventory
   @Override
   public void visit(SlotPacket packet) {
      int slot = packet.getSlotIndex();
      if (this.player.gameMode == DifficultyMode.CREATIVE && slot >= 0 && slot < this.player.inventory.size()) {
         this.player.inventory.setStack(slot, packet.getItemStack());
      }
   }

   // the player starts or stops sneaking or sprinting, or gets out of bed
   @Override
   public void visit(EntityActionPacket packet) {
      switch (packet.getSlotType()) {
         case START_SNEAKING:
            this.player.setSneaking(true);
            break;
         case STOP_SNEAKING:
            this.player.setSneaking(false);
            break;
         case START_SPRINTING:
            this.player.setSprinting(true);
            break;
         case STOP_SPRINTING:
            this.player.setSprinting(false);
            break;
         case STOP_SLEEPING:
            this.player.sleeping = false;
            break;
         default:
            break;
      }
   }

   // a sign placed by a player takes the lines the player wrote on it, once
   @Override
   public void visit(SignUpdatePacket packet) {
      BlockEntity blockEntity = this.player.world.getBlockEntity(packet.getPos());
      if (!(blockEntity instanceof EquipmentContainer)) {
         return;
      }
      EquipmentContainer sign = (EquipmentContainer)blockEntity;
      if (!sign.isDirty() || sign.getOwner() != null && sign.getOwner() != this.player) {
         LOGGER.warn(this.player.getName() + " tried to change a sign it may not edit");
         return;
      }
      String[] lines = packet.getNames();
      for (int i = 0; i < 4; ++i) {
         sign.items[i] = lines[i].length() > 15 ? lines[i].substring(0, 15) : lines[i];
      }
      sign.setDirty(false);
      sign.markDirty();
      this.player.world.markBlockForUpdate(packet.getPos());
   }

   // how a ridden animal is steered: sideways and forward, jump and get off
   @Override
   public void visit(FloatFlagTag packet) {
      this.player.moveStrafing = packet.getPosX();
      this.player.moveForward = packet.getPosY();
      this.player.setJumping(packet.isFlipped());
      this.player.setSneaking(packet.isLocked());
   }

   // a use of the item in hand: on the block it points at (which may answer first, unless the player sneaks)
   // or, with no block (side 255), in the air
   @Override
   public void visit(BlockPlacement packet) {
      World world = this.player.world;
      PlayerInventory inventory = this.player.inventory;
      ItemStack stack = inventory.getCurrentItem();
      if (packet.getMeta() == 255) {
         if (stack != null) {
            ItemStack result = stack.getItem().onItemRightClick(stack, world, this.player);
            inventory.setInventorySlotContents(inventory.currentItem, result != null && result.getCount() > 0 ? result : null);
         }
         return;
      }
      BlockPos pos = packet.getPos();
      Facing side = Facing.fromIndex(packet.getMeta());
      if (!this.player.isSneaking() && world.getBlockState(pos).onBlockActivated(world, pos, this.player, side, packet.getRed(), packet.getGreen(), packet.getBlue())) {
         return;
      }
      if (stack != null) {
         stack.getItem().onItemUse(stack, this.player, world, pos, side, packet.getRed(), packet.getGreen(), packet.getBlue());
         if (stack.getCount() <= 0) {
            inventory.setInventorySlotContents(inventory.currentItem, null);
         }
      }
   }
}
