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

    // ---- The join and the world: the login's packets make the client world and player; chunks, blocks, time, respawn, position ----

    @Override
    public void visit(StatusRecord packet) {
    }

    @Override
    public void visit(RespawnPacket packet) {
    }

    @Override
    public void visit(PositionPacket packet) {
    }

    @Override
    public void visit(ChunkData packet) {
    }

    @Override
    public void visit(SavedPosition packet) {
    }

    @Override
    public void visit(BlockChangePacket packet) {
    }

    @Override
    public void visit(CompressedChunkPacket packet) {
    }

    @Override
    public void visit(DeflatedChunkStore packet) {
    }

    @Override
    public void visit(ChunkCoordPacket packet) {
    }

    @Override
    public void visit(TimeUpdatePacket packet) {
    }

    // ---- end ----

    // ---- What happens in the world: block events and entities, effects, sounds, explosions, signs and block entities, game state ----

    @Override
    public void visit(ComponentRefTag packet) {
    }

    @Override
    public void visit(SavedBlockRef packet) {
    }

    @Override
    public void visit(EntityStatusPacket packet) {
    }

    @Override
    public void visit(PlayerDataPacket packet) {
    }

    @Override
    public void visit(TileSnapshot packet) {
    }

    @Override
    public void visit(MeshData packet) {
    }

    @Override
    public void visit(AreaPacket packet) {
    }

    @Override
    public void visit(BlockItemPacket packet) {
    }

    @Override
    public void visit(SignBlockEntity packet) {
    }

    @Override
    public void visit(ValueUpdatePacket packet) {
    }

    @Override
    public void visit(StrengthPacket packet) {
    }

    // ---- end ----

    // ---- Entities: spawns, moves, turns, velocity, removal, pickups and the entities' data ----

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

    // ---- end ----

    // ---- The player: slots and containers, chat and completions, statistics, the scoreboard, plugin channels ----

    @Override
    public void visit(SetSlotPacket packet) {
    }

    @Override
    public void visit(PacketEntityList packet) {
    }

    @Override
    public void visit(SlotTag packet) {
    }

    @Override
    public void visit(ByteValueNode packet) {
    }

    @Override
    public void visit(SlotUpdatePacket packet) {
    }

    @Override
    public void visit(InventorySlot packet) {
    }

    @Override
    public void visit(ItemStackListPacket packet) {
    }

    @Override
    public void visit(StringArrayTag packet) {
    }

    @Override
    public void visit(CustomPayload packet) {
    }

    @Override
    public void visit(ByteArrayPacket packet) {
    }

    @Override
    public void visit(ProfileEntry packet) {
    }

    @Override
    public void visit(CountMapPacket packet) {
    }

    @Override
    public void visit(StatPacket packet) {
    }

    @Override
    public void visit(HandshakePacket packet) {
    }

    @Override
    public void visit(PlayerRecord packet) {
    }

    @Override
    public void visit(NameEntry packet) {
    }

    @Override
    public void visit(SlotHolder packet) {
    }

    // ---- end ----
}
