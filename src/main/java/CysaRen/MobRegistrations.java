package CysaRen;

public class MobRegistrations {

    private static final String[] names = {
            "",
            "",
            ""
    };

    public static void register() {
        EntityRegistry.registerComponent(ZombieEntity.class, names[2]);
        EntityRegistry.registerComponent(SkeletonEntity.class, names[1]);
        EntityRegistry.registerComponent(SpiderEntity.class, names[0]);
    }

}
