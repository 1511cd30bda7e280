package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The entity render dispatcher: one renderer for each entity class, found for an entity by
 * walking up its class hierarchy, and the camera state renderers draw against.
 */
public class RenderManager {
   public static RenderManager entityRenderer;
   public static boolean shadowEnabled = true;
   private final Map renderers = Maps.newHashMap();
   public final TicketManager textureManager;
   public FontRenderer fontRenderer;
   public World world;
   public Entity viewEntity;
   public float viewYaw;
   public float viewPitch;
   public double viewX;
   public double viewY;
   public double viewZ;

   public RenderManager(TicketManager textureManager) {
      this.textureManager = textureManager;
      this.renderers.put(ItemEntity.class, new LivingEntityRenderer(this));
      this.renderers.put(ItemFrameEntity.class, new ItemBlockRenderer(this));
      this.renderers.put(EntityFallingBlock.class, new ItemEntityRenderer(this));
      this.renderers.put(ArrowEntity.class, new ProjectileRenderer(this));
      this.renderers.put(PrimedTnt.class, new ThrowableEntityRenderer(this));
      this.renderers.put(TimedSpawnEntity.class, new LightningBoltRenderer(this));
      this.renderers.put(AnglerHook.class, new FireSpiritRenderer(this));
      this.renderers.put(VehicleEntity.class, new CapeRenderer(this));
      this.renderers.put(Creature.class, new PhysicsMobRenderer(this));
      this.renderers.put(BatEntity.class, new FloatingItemRenderer(this));
      this.renderers.put(Zombie.class, new ScaledModelRenderer(this));
      this.renderers.put(HostileEntity.class, new TargetingMob(this));
      this.renderers.put(MonsterEntity.class, new SmallMobRenderer(this));
      this.renderers.put(AbstractClientPlayer.class, new MobRenderer(this));
      this.renderers.put(HostileMob.class, new WobbleMobRenderer(this));
      this.renderers.put(MobEntity.class, new ScaledEntityRenderer(this, new TextureRenderer(16), 0.25F));
      this.renderers.put(TypedEntity.class, new ChestTileRenderer(this));
      this.renderers.put(GameState.class, new ProjectileItemRenderer(this));
      this.renderers.put(SpawnableEntity.class, new SpawnableEntityRenderer(this));
      this.renderers.put(StagedZombie.class, new BabyZombieRenderer(this, new HumanoidModel(), 0.5F));
      this.renderers.put(ColorTable.class, new CreatureRenderer(this, new HeadModel(), 0.5F));
      this.renderers.put(GhostEntity.class, new GhostRenderer(this));
      this.renderers.put(EntityMob.class, new EntityScaleRenderer(this));
      this.renderers.put(WitchEntity.class, new HeadwearMobRenderer(this));
      this.renderers.put(HostileMobEntity.class, new ClusterHandler(this));
      this.renderers.put(Inventory.class, new PigRenderer(this));
      this.renderers.put(Passenger.class, new PulseAnimation(this, new ModelQuadruped(), 0.3F));
      this.renderers.put(Squid.class, new SquidRenderer(this, new ModelRingPillar(), 0.7F));
      this.renderers.put(ShieldedMob.class, new ShieldedMobRenderer(this));
      this.renderers.put(SeekingBolt.class, new ScaledBoxRenderer(this, 0.5F));
      this.renderers.put(CountedEntity.class, new BreathingLayerRenderer(this));
      this.renderers.put(ChargingMob.class, new PlayerHeadRenderer(this, Items.DEFAULT_ITEM, PotionItem.SPLASH));
      this.renderers.put(PowerWire.class, new ChestBlockRenderer(this));
      this.renderers.put(ChargedMob.class, new SlimeRenderer(this));
      this.renderers.put(ZombieEntity.class, new ArmSwingMobRenderer(this));
      this.renderers.put(ExperienceOrb.class, new ExperienceOrbRenderer(this));
      this.renderers.put(TargetContext.class, new StoneTypeRenderer(this));
      this.renderers.put(TimedEntity.class, new FlashingRenderer(this));
      entityRenderer = this;
   }

   /** The renderer of the entity's class, or of its nearest superclass that has one. */
   public EntityRenderer getEntityRenderObject(Entity entity) {
      return this.getRenderer(entity.getClass());
   }

   private EntityRenderer getRenderer(Class entityClass) {
      EntityRenderer renderer = (EntityRenderer)this.renderers.get(entityClass);
      if(renderer == null && entityClass != Entity.class) {
         renderer = this.getRenderer(entityClass.getSuperclass());
         this.renderers.put(entityClass, renderer);
      }

      return renderer;
   }

   /**
    * Takes the camera of this frame: the world, the entity looked through and its angles and
    * position between the last two ticks.
    */
   public void setupFrame(World world, FontRenderer fontRenderer, Entity viewEntity, float partialTicks) {
      this.world = world;
      Angles.LIGHT_MAP = world;
      this.fontRenderer = fontRenderer;
      this.viewEntity = viewEntity;
      this.viewYaw = viewEntity.prevRotationYaw + (viewEntity.rotationYaw - viewEntity.prevRotationYaw) * partialTicks;
      this.viewPitch = viewEntity.prevRotationPitch + (viewEntity.rotationPitch - viewEntity.prevRotationPitch) * partialTicks;
      this.viewX = viewEntity.lastTickPosX + (viewEntity.posX - viewEntity.lastTickPosX) * (double)partialTicks;
      this.viewY = viewEntity.lastTickPosY + (viewEntity.posY - viewEntity.lastTickPosY) * (double)partialTicks;
      this.viewZ = viewEntity.lastTickPosZ + (viewEntity.posZ - viewEntity.lastTickPosZ) * (double)partialTicks;
   }

   /** Draws the entity at the given place relative to the camera. */
   public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      EntityRenderer renderer = this.getEntityRenderObject(entity);
      if(renderer != null) {
         renderer.doRender(entity, x, y, z, yaw, partialTicks);
      }
   }
}
