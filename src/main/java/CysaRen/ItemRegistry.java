package CysaRen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Random;

/**
 * The kinds of piece the fortress (see {@link MapRegionStart}) is built from, and the choice of the piece that
 * leads on from an exit. The primary kinds make up the open bridges, the secondary ones the closed corridors.
 * Each kind is made by its class's static factory taking (pieces, random, x, y, z, facing, depth); a kind
 * whose class is not in the build is left out.
 * The weights and limits are plain values of this class: no file gives them.
 */
public class ItemRegistry {
    /** Weight, then most of the kind in one fortress (0: no limit), then 1 where it may follow itself. */
    public static final EntityEntry[] primaryEntries = entries(new Object[][]{
            {"StructureRoom", 30, 0, 1},
            {"WitchHutPiece", 10, 2, 0}});
    public static final EntityEntry[] secondaryEntries = entries(new Object[][]{
            {"HouseStructure", 25, 0, 1},
            {"SmallHouseStructure", 15, 5, 0},
            {"RoomStartPiece", 5, 10, 0},
            {"RoomPiece2", 5, 10, 0},
            {"BrickStairRoomPiece", 10, 3, 1},
            {"SmallBoxPiece", 10, 4, 0},
            {"TempleBranchPiece", 7, 2, 0}});
    /** The piece that closes a way where no other kind fits. */
    private static final Class END_PIECE = find("PatternBlockPiece");
    private static final int MAX_DEPTH = 20;
    private static final int MAX_DISTANCE = 96;

    public static void register() {
        EntityRegistry.registerComponent(ItemPool.class, "FortressStart");
        EntityRegistry.registerComponent(RoomStructurePiece.class, "FortressCrossing");
        for (EntityEntry entry : primaryEntries) {
            EntityRegistry.registerComponent(entry.type, "Fortress" + entry.type.getSimpleName());
        }
        for (EntityEntry entry : secondaryEntries) {
            EntityRegistry.registerComponent(entry.type, "Fortress" + entry.type.getSimpleName());
        }
        if (END_PIECE != null) {
            EntityRegistry.registerComponent(END_PIECE, "Fortress" + END_PIECE.getSimpleName());
        }
    }

    private static Class find(String name) {
        try {
            return Class.forName("CysaRen." + name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static EntityEntry[] entries(Object[][] rows) {
        List<EntityEntry> entries = new java.util.ArrayList<EntityEntry>();
        for (Object[] row : rows) {
            Class type = find((String) row[0]);
            if (type != null) {
                entries.add(new EntityEntry(type, (Integer) row[1], (Integer) row[2], (Integer) row[3] != 0));
            }
        }
        return entries.toArray(new EntityEntry[entries.size()]);
    }

    /** A new piece of the kind at (x, y, z) facing the given way, or null where it does not fit. */
    private static StructurePiece create(Class type, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
        for (Method method : type.getDeclaredMethods()) {
            Class[] params = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && StructurePiece.class.isAssignableFrom(method.getReturnType()) && params.length == 7
                    && params[0] == List.class && params[1] == Random.class && params[5] == Facing.class) {
                try {
                    method.setAccessible(true);
                    return (StructurePiece) method.invoke(null, pieces, random, x, y, z, facing, depth);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** A piece of a kind drawn by weight from the start's primary or secondary list; the end piece where none fits. */
    private static StructurePiece pickNext(ItemPool start, List pieces, Random random, int x, int y, int z, Facing facing, int depth, boolean secondary) {
        List kinds = secondary ? start.secondaryItems : start.primaryItems;
        int total = 0;
        boolean open = false;
        for (Object o : kinds) {
            EntityEntry entry = (EntityEntry) o;
            if (entry.hasRoom()) {
                open = true;
            }
            total += entry.registryId;
        }
        if (open && total > 0) {
            for (int tries = 0; tries < 5; ++tries) {
                int k = random.nextInt(total);
                for (Object o : kinds) {
                    EntityEntry entry = (EntityEntry) o;
                    k -= entry.registryId;
                    if (k >= 0) {
                        continue;
                    }
                    if (!entry.hasRoom() || entry == start.primaryItem && !entry.persistent) {
                        break;
                    }
                    StructurePiece piece = create(entry.type, pieces, random, x, y, z, facing, depth);
                    if (piece != null) {
                        entry.count++;
                        start.primaryItem = entry;
                        if (!entry.hasRoom()) {
                            kinds.remove(entry);
                        }
                        return piece;
                    }
                    break;
                }
            }
        }
        return END_PIECE != null ? create(END_PIECE, pieces, random, x, y, z, facing, depth) : null;
    }

    /** Places the piece that leads on from (x, y, z) and queues it to add its own followers. */
    static StructurePiece addNextPiece(ItemPool start, List pieces, Random random, int x, int y, int z, Facing facing, int depth, boolean secondary) {
        StructurePiece piece;
        if (depth > MAX_DEPTH || Math.abs(x - start.getBoundingBox().minX) > MAX_DISTANCE || Math.abs(z - start.getBoundingBox().minZ) > MAX_DISTANCE) {
            piece = END_PIECE != null ? create(END_PIECE, pieces, random, x, y, z, facing, depth + 1) : null;
        } else {
            piece = pickNext(start, pieces, random, x, y, z, facing, depth + 1, secondary);
        }
        if (piece != null) {
            pieces.add(piece);
            start.extraItems.add(piece);
        }
        return piece;
    }
}
