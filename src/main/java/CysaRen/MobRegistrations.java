/*
 * Registers three component classes with EntityRegistry, each under an entry of the names table,
 * in reverse table order.
 */
package CysaRen;

public class MobRegistrations {

    private static final String[] names = {
            "",
            "",
            ""
    };

    public static void register() {
        EntityRegistry.registerComponent(TemplePiece.class, names[2]);
        EntityRegistry.registerComponent(LootChamberPiece.class, names[1]);
        EntityRegistry.registerComponent(SpiderEntity.class, names[0]);
    }

}
