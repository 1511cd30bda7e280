/*
 * Runs a one-time bootstrap. It initializes block states, item types and item-use statistics, then
 * binds action handlers to item keys in ActionUtil.registry. init is guarded by a static flag that
 * is set before any work, so repeated calls, including one made during initialization, return at
 * once. registerEntities runs after ItemType.init because it builds block keys through
 * ItemType.fromBlock.
 */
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

        ActionUtil.registry.put(Items.spawnFactoryItem, new SpawnFactory());
        ActionUtil.registry.put(Items.renderStateItem, new RenderStateFactory());
        ActionUtil.registry.put(Items.rendererItem, new RendererFactory());
        ActionUtil.registry.put(Items.scaledEntityItem, new ScaledEntityFactory());
        ActionUtil.registry.put(Items.conditionalDispatchItem, new ConditionalDispatcher());
        ActionUtil.registry.put(Items.collisionMoveItem, new CollisionMoveProcessor());
        ActionUtil.registry.put(Items.projectileItem, new ProjectileSpawner());
        ActionUtil.registry.put(Items.particleSpawnerItem, new ParticleSpawnerEffect());
        ActionUtil.registry.put(Items.fluidSpreadItem, new FluidSpreadRule());

        // one shared instance serves both items
        ConditionalTask conditionalTask = new ConditionalTask();
        ActionUtil.registry.put(Items.firstConditionalTaskItem, conditionalTask);
        ActionUtil.registry.put(Items.secondConditionalTaskItem, conditionalTask);

        ActionUtil.registry.put(Items.referenceTrackerItem, new ReferenceTracker());
        ActionUtil.registry.put(Items.slotLockItem, new SlotLockTask());
        ActionUtil.registry.put(Items.dye, new GuardedAction());

        // Blocks are registered by the item type made from them, so they share the same key space
        // as items.
        ActionUtil.registry.put(ItemType.fromBlock(Blocks.entityDispenseBlock),
                new EntityDispenseBehavior());

        ActionUtil.registry.put(Items.dispenserItem, new BlockBreakEffect());
        ActionUtil.registry.put(ItemType.fromBlock(Blocks.stackSpreaderBlock),
                new StackSpreader());

        ActionUtil.registry.put(ItemType.fromBlock(Blocks.trackingActionBlock),
                new TrackingAction());
    }

    public static void init()
    {
        if (initialized) {
            return;
        }
        initialized = true;
        BlockState.init();
        ItemType.init();
        StatList.initItemUseStats();
        registerEntities();
        // The size call only forces GridRegistry to load its nodes list; the result is ignored.
        GridRegistry.nodes.size(); // the achievements register themselves as their list class loads
    }
}
