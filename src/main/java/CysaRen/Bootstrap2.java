package CysaRen;

public class Bootstrap2
{
    private static boolean initialized = false;

    public static boolean isInitialized()
    {
        return initialized;
    }

    static void registerEntities()
    {

        ActionUtil.registry.register(Items.spawnFactoryItem, new SpawnFactory());
        ActionUtil.registry.register(Items.renderStateItem, new RenderStateFactory());
        ActionUtil.registry.register(Items.rendererItem, new RendererFactory());
        ActionUtil.registry.register(Items.scaledEntityItem, new ScaledEntityFactory());
        ActionUtil.registry.register(Items.conditionalDispatchItem, new ConditionalDispatcher());
        ActionUtil.registry.register(Items.collisionMoveItem, new CollisionMoveProcessor());
        ActionUtil.registry.register(Items.projectileItem, new ProjectileSpawner());
        ActionUtil.registry.register(Items.particleSpawnerItem, new ParticleSpawnerEffect());
        ActionUtil.registry.register(Items.fluidSpreadItem, new FluidSpreadRule());

        // one shared instance serves both items
        ConditionalTask conditionalTask = new ConditionalTask();
        ActionUtil.registry.register(Items.firstConditionalTaskItem, conditionalTask);
        ActionUtil.registry.register(Items.secondConditionalTaskItem, conditionalTask);

        ActionUtil.registry.register(Items.referenceTrackerItem, new ReferenceTracker());
        ActionUtil.registry.register(Items.slotLockItem, new SlotLockTask());
        ActionUtil.registry.register(Items.guardedActionItem, new GuardedAction());

        ActionUtil.registry.register(ItemType.fromBlock(Blocks.entityDispenseBlock),
                new EntityDispenseBehavior());

        ActionUtil.registry.register(Items.dispenserItem, new DispenserBehavior());
        ActionUtil.registry.register(ItemType.fromBlock(Blocks.stackSpreaderBlock),
                new StackSpreader());

        ActionUtil.registry.register(ItemType.fromBlock(Blocks.trackingActionBlock),
                new TrackingAction());
    }

    public static void init()
    {
        if (initialized) {
            return;
        }
        initialized = true;
        BlockState.init();
        Registry.init();
        ItemType.init();
        ActionTypes.register();
        registerEntities();
    }
}
