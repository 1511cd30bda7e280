package CysaRen;

/**
 * The client's side of a game on a server (its integrated one or another): the play connection the server's
 * packets come in by, handled at each tick of the client's world.
 */
public class GameServer implements PacketVisitor {
    private final GameClient client;
    private final GuiScreen parentScreen;
    private final NetworkConnection connection;

    public GameServer(GameClient client, GuiScreen parentScreen, NetworkConnection connection) {
        this.client = client;
        this.parentScreen = parentScreen;
        this.connection = connection;
    }

    /** Handles the packets received since the last tick. */
    public void update() {
        this.connection.flushPackets();
    }

    /** Sends a packet to the server. */
    public void send(Packet packet) {
        this.sendPacket(packet);
    }

    /** Sends a packet to the server (the client player's moves and the screens' requests go out by it). */
    public void sendPacket(Packet packet) {
        this.connection.sendPacket(packet);
    }

    public NetworkConnection getConnection() {
        return this.connection;
    }

    /** The connection closed: the world is left and the reason shown over the screen the game was started from. */
    @Override
    public void onChatComponent(ChatComponent reason) {
        this.client.world = null;
        this.client.displayGuiScreen(new StatusScreen(this.parentScreen, "Disconnected", reason));
    }

    @Override
    public void onEventPair(ConnectionInfo oldProtocol, ConnectionInfo newProtocol) {
        throw new IllegalStateException("Unexpected change of protocol while playing: " + oldProtocol + " -> " + newProtocol);
    }

    /** The packets are all handled in update; a tick asks nothing more. */
    @Override
    public void onTick() {
    }

    // The join and the world: the login's packets make the client world and player; chunks, blocks, time, respawn, position

    /** The client world the server's packets fill; made by the login's RespawnPacket. */
    ChunkWorld world;

    /** A combat event; nothing sends it and the client shows nothing of it (the death screen opens on the player's health). */
    @Override
    public void visit(StatusRecord packet) {
    }

    /** The world named by the login (dimension, difficulty, world type, game mode) is made, with the client player in it. */
    @Override
    public void visit(RespawnPacket packet) {
        this.world = new ChunkWorld(this, new ComponentParams(0L, packet.getOrientation(), false, false, packet.getItemType()), packet.getSlotIndex(), packet.getFacing(), this.client.profiler);
        this.client.loadWorld(this.world);
        this.client.player = new FlyingEntity(this.world, this.client.getSession().getProfile(), this);
        this.client.player.setGameMode(packet.getOrientation());
        this.world.spawnEntity(this.client.player);
    }

    /** The world's spawn point. */
    @Override
    public void visit(PositionPacket packet) {
        this.world.setSpawnPoint(packet.getPosition());
    }

    /** Blocks changed in one chunk: per block its place in the chunk (x << 12 | z << 8 | y) and its id << 4 | metadata. */
    @Override
    public void visit(ChunkData packet) {
        java.nio.ByteBuffer changes = java.nio.ByteBuffer.wrap(packet.getData());
        for (int i = 0; i < packet.getLevel(); ++i) {
            int at = changes.getShort();
            int block = changes.getShort();
            this.world.setBlockState(new BlockPos(packet.getPosition().cellX * 16 + (at >> 12 & 15), at & 255, packet.getPosition().cellZ * 16 + (at >> 8 & 15)), BlockState.getById(block >> 4 & 4095), block & 15);
        }
    }

    /** One block changed, with its metadata. */
    @Override
    public void visit(SavedPosition packet) {
        this.world.setBlockState(packet.getPosition(), packet.getBlockType(), packet.getMeta());
    }

    /** A block event (World.addBlockEvent's block, id and data), handled when the world next ticks. */
    @Override
    public void visit(BlockChangePacket packet) {
        this.world.addBlockEvent(packet.getPosition(), packet.getBlockState(), packet.getLightLevel(), packet.getSkyLight());
    }

    /** A chunk's sections; a whole chunk is made anew (with no sections it is dropped), else its sections are replaced. */
    @Override
    public void visit(CompressedChunkPacket packet) {
        if (packet.hasSkyLight()) {
            this.world.loadChunk(packet.getChunkX(), packet.getChunkZ(), packet.getSectionMask() != 0);
        }
        if (packet.getSectionMask() != 0) {
            this.fillChunk(packet.getChunkX(), packet.getChunkZ(), packet.getInflatedData(), packet.getSectionMask(), packet.getAddMask(), packet.hasSkyLight());
        }
    }

    /** Whole chunks, each made anew. */
    @Override
    public void visit(DeflatedChunkStore packet) {
        for (int i = 0; i < packet.getSectionCount(); ++i) {
            this.world.loadChunk(packet.getOriginX(i), packet.getOriginZ(i), true);
            this.fillChunk(packet.getOriginX(i), packet.getOriginZ(i), packet.getSectionBlocks(i), packet.getBlockMask()[i], packet.getSkyMask()[i], true);
        }
    }

    /** Two chunk coordinates; nothing sends it and nothing in it tells what is to be done with that chunk. */
    @Override
    public void visit(ChunkCoordPacket packet) {
    }

    /** The world's total time and its time of day (negative while the day does not go on). */
    @Override
    public void visit(TimeUpdatePacket packet) {
        this.world.setTotalTime(packet.getPackedX());
        this.world.setDayTime(packet.getPackedY());
    }

    /**
     * Fills the sections of the mask of the chunk from the bytes as CompressedChunkPacket.packSections lays them out:
     * the ids of each, then the metadata, the block light, the sky light (where the world has a sky), the high ids
     * of the add mask's sections, and the biomes of a whole chunk.
     */
    private void fillChunk(int chunkX, int chunkZ, byte[] data, int mask, int addMask, boolean whole) {
        Chunk chunk = this.world.getChunk(chunkX, chunkZ);
        ChunkSection[] sections = chunk.getSections();
        boolean sky = !this.world.dimension.hasNoSky();
        int offset = 0;
        for (int part = 0; part < 5; ++part) {
            for (int i = 0; i < 16; ++i) {
                if ((mask & 1 << i) == 0 || part == 3 && !sky || part == 4 && (addMask & 1 << i) == 0) {
                    continue;
                }
                if (part == 0) {
                    sections[i] = new ChunkSection(i << 4, sky);
                }
                byte[] to = part == 0 ? sections[i].getBlockIds() : part == 1 ? sections[i].getMetadataStorage().getData() : part == 2 ? sections[i].getBlockLightStorage().getData()
                        : part == 3 ? sections[i].getSkyLightStorage().getData() : sections[i].createBlockIdsHigh().getData();
                System.arraycopy(data, offset, to, 0, to.length);
                offset += to.length;
            }
        }
        if (whole) {
            System.arraycopy(data, offset, chunk.getBiomeArray(), 0, 256);
        }
        for (int i = 0; i < 16; ++i) {
            if ((mask & 1 << i) != 0) {
                sections[i].recalcBlockCounts();
            }
        }
        chunk.generateHeightmap();
        this.world.markRangeDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 256, chunkZ * 16 + 15);
    }

    // What happens in the world: block events and entities, effects, sounds, explosions, signs and block entities, game state

    /** A block position alone: no server code sends it, and the client has no screen that edits a sign's lines. */
    @Override
    public void visit(ComponentRefTag packet) {
    }

    /** A player lies down in the bed at the position. */
    @Override
    public void visit(SavedBlockRef packet) {
        Player player = packet.getEntity(this.client.world);
        if (player != null) {
            player.sleepInBed(packet.getPosition());
        }
    }

    /** How far the entity of the id has broken the block at the position, for the world's listeners. */
    @Override
    public void visit(EntityStatusPacket packet) {
        this.client.world.sendBlockBreakProgress(packet.getEntityId(), packet.getPosition(), packet.getStatus());
    }

    /** A world event (its type, place and data); one the server sends to all players goes to the listeners as such. */
    @Override
    public void visit(PlayerDataPacket packet) {
        if (packet.isLocked()) {
            for (Object listener : this.client.world.worldListeners) {
                ((GuiGraphics) listener).drawSlot(packet.getSlotIndex(), packet.getItem(), packet.getAmount());
            }
        } else {
            this.client.world.playAuxSFX(packet.getSlotIndex(), packet.getItem(), packet.getAmount());
        }
    }

    /** A sound of the name played at its place, with its volume and pitch. */
    @Override
    public void visit(TileSnapshot packet) {
        this.client.world.playSoundAtPos(packet.getX(), packet.getY(), packet.getZ(), packet.getName(), packet.getWeight(), packet.getLevel(), false);
    }

    /** An explosion: the blocks it cleared go, and the player is thrown by the push it was given. */
    @Override
    public void visit(MeshData packet) {
        for (Object pos : packet.getVertices()) {
            this.client.world.setAir((BlockPos) pos);
        }
        this.client.player.motionX += packet.getScaleX();
        this.client.player.motionY += packet.getScaleY();
        this.client.player.motionZ += packet.getScaleZ();
    }

    /**
     * The player is put where the server put it; the flagged parts are offsets from where it stands. The first one,
     * at the join, lets the terrain screen go.
     */
    @Override
    public void visit(AreaPacket packet) {
        FlyingEntity player = this.client.player;
        java.util.Set flags = packet.getBlocks();
        player.setPositionAndRotation(flags.contains(RelativeFlag.X) ? player.posX + packet.getMinX() : packet.getMinX(),
                flags.contains(RelativeFlag.Y) ? player.posY + packet.getMinY() : packet.getMinY(),
                flags.contains(RelativeFlag.Z) ? player.posZ + packet.getMinZ() : packet.getMinZ(),
                flags.contains(RelativeFlag.YAW) ? player.rotationYaw + packet.getRadius() : packet.getRadius(),
                flags.contains(RelativeFlag.PITCH) ? player.rotationPitch + packet.getHeight() : packet.getHeight());
        if (this.client.currentScreen instanceof DeathScreenGui) {
            this.client.displayGuiScreen(null);
        }
    }

    /**
     * The data of a block entity, read by the one at the position if it is of the packet's kind (1 a spawner, 2 a
     * command block, 4 a skull). Only the spawner's data carries the position, so the block entity keeps its own.
     */
    @Override
    public void visit(BlockItemPacket packet) {
        BlockEntity blockEntity = this.client.world.getBlockEntity(packet.getPos());
        int kind = packet.getSlot();
        if (kind == 1 && blockEntity instanceof ManagedEntity || kind == 2 && blockEntity instanceof CommandBlockEntity || kind == 4 && blockEntity instanceof SkullBlockEntity) {
            blockEntity.readFromNbt(packet.getItem());
            blockEntity.setPos(packet.getPos());
        }
    }

    /** The four lines of the sign at the position. */
    @Override
    public void visit(SignBlockEntity packet) {
        BlockEntity blockEntity = this.client.world.getBlockEntity(packet.getPos());
        if (blockEntity instanceof EquipmentContainer) {
            System.arraycopy(packet.getLines(), 0, ((EquipmentContainer) blockEntity).items, 0, 4);
        }
    }

    /**
     * A change of the game's state by reason: the reasons of the packet's message table print their message; 4 shows
     * the end screen, 5 with 0 the demo screen.
     */
    @Override
    public void visit(ValueUpdatePacket packet) {
        int reason = packet.getLevel();
        if (reason < ValueUpdatePacket.names.length && ValueUpdatePacket.names[reason] != null) {
            this.client.ingameOverlay.getChatPanel().printChatMessage(new ChatMessage(ValueUpdatePacket.names[reason]));
        } else if (reason == 4) {
            this.client.displayGuiScreen(new ChangelogScreen());
        } else if (reason == 5 && packet.getAmount() == 0.0F) {
            this.client.displayGuiScreen(new BrowserLinkScreen());
        }
    }

    /** The player's health, food level and saturation. */
    @Override
    public void visit(StrengthPacket packet) {
        this.client.player.setHealth(packet.getStrength());
        this.client.player.getFoodStats().setFoodLevel(packet.getCount());
        this.client.player.getFoodStats().setSaturationLevel(packet.getDuration());
    }

    // Entities: spawns, moves, turns, velocity, removal, pickups and the entities' data

    /** Makes an entity of the kind where the packet's fixed-point position and angles put it, moving as sent, under the server's id; null for a kind the client does not know. */
    private Entity spawn(int id, int type, int x, int y, int z, int yaw, int pitch, int velX, int velY, int velZ) {
        Entity entity = EntityLoader.createEntity(type, this.client.world);
        if (entity != null) {
            entity.setPositionAndRotation(x / 32.0D, y / 32.0D, z / 32.0D, yaw * 360 / 256.0F, pitch * 360 / 256.0F);
            entity.setVelocity(velX / 8000.0D, velY / 8000.0D, velZ / 8000.0D);
            ((ChunkWorld) this.client.world).addEntityWithId(id, entity);
        }
        return entity;
    }

    /** An object (no creature) comes into sight; its velocity is sent only where the flag is set. */
    @Override
    public void visit(EntityPositionPacket packet) {
        this.spawn(packet.getEntityId(), packet.getType(), packet.getPosX(), packet.getPosY(), packet.getPosZ(), packet.getYaw(), packet.getPitch(), packet.getVelX(), packet.getVelY(), packet.getVelZ());
    }

    /** A creature comes into sight, with the way its head turns and its synced values. */
    @Override
    public void visit(SpawnObjectPacket packet) {
        Entity entity = this.spawn(packet.getEntityId(), packet.getType(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch(), packet.getVelocityX(), packet.getVelocityY(), packet.getVelocityZ());
        if (entity != null) {
            ((LivingEntity) entity).headYaw = packet.getHeadYaw() * 360 / 256.0F;
            if (packet.getItems() != null) {
                entity.getMetadata().applyEntries(packet.getItems());
            }
        }
    }

    /** A tracked creature moved or turned: it goes where the server has it. */
    @Override
    public void visit(SpawnEntityPacket packet) {
        Entity entity = this.client.world.getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.setPositionAndRotation2(packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D, packet.getYaw() * 360 / 256.0F, packet.getPitch() * 360 / 256.0F, 3);
        }
    }

    /** An effect on a creature (its id, strength, ticks and whether it is ambient), as the constructor takes it from an EffectHolder. */
    @Override
    public void visit(EntityRotationPacket packet) {
        Entity entity = this.client.world.getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).addEffect(new EffectHolder(packet.getYaw() & 255, packet.getSpeed(), packet.getPitch() & 255, packet.isOnGround()));
        }
    }

    @Override
    public void visit(VelocityPacket packet) {
        Entity entity = this.client.world.getEntityById(packet.getEntityId());
        if (entity != null) {
            entity.setVelocity(packet.getMotionX() / 8000.0D, packet.getMotionY() / 8000.0D, packet.getMotionZ() / 8000.0D);
        }
    }

    /** The entities of these ids went out of sight or out of the world. */
    @Override
    public void visit(IntArrayTag packet) {
        for (int id : packet.getData()) {
            ((ChunkWorld) this.client.world).removeEntityById(id);
        }
    }

    /** An entity was picked up: it flies into the player and is gone (how many were taken is not shown). */
    @Override
    public void visit(CollectItemPacket packet) {
        Entity entity = this.client.world.getEntityById(packet.getItemId());
        if (entity != null) {
            this.client.particleManager.addParticle(new InterpolatingEffect(this.client.world, entity, this.client.player, 0.5F));
            ((ChunkWorld) this.client.world).removeEntityById(packet.getItemId());
        }
    }

    /** Names an entity and nothing more: the client has nothing to apply (its camera is always the player). */
    @Override
    public void visit(CountComponent packet) {
    }

    /** A creature's attributes: each one it has takes the sent base value and just the sent modifiers. */
    @Override
    public void visit(EntryListPacket packet) {
        Entity entity = this.client.world.getEntityById(packet.getLevel());
        if (entity instanceof LivingEntity) {
            for (Object each : packet.getEntries()) {
                WeightedGroup group = (WeightedGroup) each;
                ModifiableAttributeInstance attribute = ((LivingEntity) entity).getAttributes().findEntry(group.getName());
                if (attribute != null) {
                    attribute.setBaseValue(group.getWeight());
                    attribute.clearEntries();
                    for (Object modifier : group.getItems()) {
                        attribute.applyModifier((AttributeModifier) modifier);
                    }
                }
            }
        }
    }

    /** A status of an entity (hurt, dying, taming...), which the entity shows as its handleStatus says. */
    @Override
    public void visit(ByteEntry packet) {
        Entity entity = packet.resolve(this.client.world);
        if (entity != null) {
            entity.handleStatus(packet.getFlag());
        }
    }

    /** A player's dig or drop action, which the server takes from a client (ServerPlayHandler): nothing for the client. */
    @Override
    public void visit(DataPacket packet) {
    }

    /** A float and two counts for the player whose meaning the code does not tell. */
    @Override
    public void visit(StatePacket packet) {
    }

    // The player: slots and containers, chat and completions, statistics, the scoreboard, plugin channels

    /** What a server's objective counts is the server's to know: the client only shows the scores it is sent. */
    private static final ItemTypeRegistry SENT_SCORES = new ItemTypeRegistry() {
        public String getName() { return ""; }
        public int calculateScore(java.util.List players) { return 0; }
        public boolean isReadOnly() { return false; }
        public NameParser getDefaultStatus() { return NameParser.DEFAULT; }
    };

    /** A slot of the open window (the player's own inventory is window 0) holds the stack now; a slot of another window is left. */
    @Override
    public void visit(SetSlotPacket packet) {
        PlayerEntity container = this.client.player.openContainer;
        if (packet.getSlot() == container.windowId) {
            container.getSlot(packet.getDamage()).putStack(packet.getStack());
        }
    }

    /** Every slot of the open window, in order; the stacks of another window are left. */
    @Override
    public void visit(PacketEntityList packet) {
        PlayerEntity container = this.client.player.openContainer;
        if (packet.getType() == container.windowId) {
            for (int slot = 0; slot < packet.getEntries().length; ++slot) {
                container.getSlot(slot).putStack(packet.getEntries()[slot]);
            }
        }
    }

    /**
     * A window opens on the server: a container of its kind, title and number of slots, shown as the client player
     * shows one of that many slots, under the window number the server gave it. A window without slots of its own
     * (a block's screen, told apart only by its hidden kind name) stays shut.
     */
    @Override
    public void visit(SlotTag packet) {
        if (packet.hasLevel()) {
            this.client.player.openContainer(new AttributeMap(packet.getName(), packet.getPayload(), packet.getLevel()));
            this.client.player.openContainer.windowId = packet.getTypeId();
        }
    }

    /** The server closed the window: the screen goes and the player is back in its inventory; what the pointer held the server throws. */
    @Override
    public void visit(ByteValueNode packet) {
        this.client.player.heldStack = null;
        this.client.player.closeContainer();
        this.client.displayGuiScreen(null);
    }

    /** A click on a slot is the client's to send (the server's play handler takes it); none comes back. */
    @Override
    public void visit(SlotUpdatePacket packet) {
    }

    /** What a living entity holds in its hand or wears in an armour slot. */
    @Override
    public void visit(InventorySlot packet) {
        Entity entity = this.client.world.getEntity(packet.getSlotIndex());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setEquipment(packet.getCount(), packet.getItem());
        }
    }

    /** The synced values of an entity that changed. */
    @Override
    public void visit(ItemStackListPacket packet) {
        Entity entity = this.client.world.getEntity(packet.getWindowId());
        if (entity != null && packet.getItemStacks() != null) {
            entity.getMetadata().applyEntries(packet.getItemStacks());
        }
    }

    /** The names or arguments a command line may go on with: no screen of the client asks for them or shows them. */
    @Override
    public void visit(StringArrayTag packet) {
    }

    /** A message on a plugin channel: the channels' names are hidden, so none can be told from another. */
    @Override
    public void visit(CustomPayload packet) {
    }

    /** A numbered array of bytes (a map's, by its number?): nothing sends one, and what the bytes hold cannot be told. */
    @Override
    public void visit(ByteArrayPacket packet) {
    }

    /** Not a packet (a cached profile): nothing comes here. */
    @Override
    public void visit(ProfileEntry packet) {
    }

    /** The values of the player's statistics; a screen waiting for them is told they have come. */
    @Override
    public void visit(CountMapPacket packet) {
        for (Object each : packet.getCounts().entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) each;
            this.client.player.getStats().onStatChanged(this.client.player, (StatBase) entry.getKey(), ((Integer) entry.getValue()).intValue());
        }
        if (this.client.currentScreen instanceof StatsReceiver) {
            ((StatsReceiver) this.client.currentScreen).onStatsLoaded();
        }
    }

    /** An entity moves by the packet's steps (32nds of a block) and, where the packet turns it, to its angles (256ths of a turn). */
    @Override
    public void visit(StatPacket packet) {
        Entity entity = packet.resolve(this.client.world);
        if (entity != null) {
            entity.setPositionAndRotation2(entity.posX + packet.getLevel() / 32.0D, entity.posY + packet.getRank() / 32.0D, entity.posZ + packet.getKind() / 32.0D,
                    packet.isActive() ? packet.getTier() * 360 / 256.0F : entity.rotationYaw, packet.isActive() ? packet.getFlags() * 360 / 256.0F : entity.rotationPitch, 3);
        }
    }

    /** A scoreboard objective is added (mode 0), taken away (1) or shown anew (2): its title and how its scores show. */
    @Override
    public void visit(HandshakePacket packet) {
        ScoreAggregate scoreboard = this.client.world.getScoreboard();
        AltEntry objective = packet.getMode() == 0 ? scoreboard.addObjective(packet.getSessionToken(), SENT_SCORES) : scoreboard.getObjective(packet.getSessionToken());
        if (objective == null) {
            return;
        }
        if (packet.getMode() == 1) {
            scoreboard.removeObjective(objective);
        } else {
            objective.setUsername(packet.getDescription());
            objective.setStatus(packet.getSettings());
        }
    }

    /** A painting hangs on the block's side the packet names, showing the art of its title. */
    @Override
    public void visit(PlayerRecord packet) {
        ((ChunkWorld) this.client.world).addEntityWithId(packet.getEntryId(), new TypedEntity(this.client.world, packet.getPosition(), packet.getDirection(), packet.getName()));
    }

    /** A name's score under an objective is set (type 0), or all its scores are taken away (1: no objective comes then); a score under an objective the client does not know is left. */
    @Override
    public void visit(NameEntry packet) {
        ScoreAggregate scoreboard = this.client.world.getScoreboard();
        AltEntry objective = scoreboard.getObjective(packet.getTitle());
        if (packet.getType() == 1) {
            scoreboard.removeScores(packet.getName());
        } else if (objective != null) {
            scoreboard.getScore(packet.getName(), objective).setCount(packet.getVersion());
        }
    }

    /** Not a packet (a block): nothing comes here. */
    @Override
    public void visit(SlotHolder packet) {
    }
}
