package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * The kinds of piece the fortress (see {@link MapRegionStart}) is built from, and the choice of the piece that
 * leads on from an exit. The primary kinds make up the open bridges, the secondary ones the closed corridors.
 * Each kind is made by its class's static factory taking (pieces, random, x, y, z, facing, depth).
 * The weights and limits are plain values of this class: no file gives them.
 */
public class ItemRegistry {
    /** Weight, then most of the kind in one fortress (0: no limit), then 1 where it may follow itself. */
    public static final EntityEntry[] primaryEntries = new EntityEntry[]{
            new EntityEntry(StructureRoom.class, 24, 0, true),
            new EntityEntry(WitchHutPiece.class, 12, 3),
            new EntityEntry(LogCabinPiece.class, 5, 2)};
    public static final EntityEntry[] secondaryEntries = new EntityEntry[]{
            new EntityEntry(HouseStructure.class, 20, 0, true),
            new EntityEntry(SmallHouseStructure.class, 12, 4),
            new EntityEntry(RoomStartPiece.class, 6, 8),
            new EntityEntry(RoomPiece2.class, 6, 8),
            new EntityEntry(BrickStairRoomPiece.class, 8, 3, true),
            new EntityEntry(SmallBoxPiece.class, 8, 3),
            new EntityEntry(TempleBranchPiece.class, 6, 2)};
    /** What a fortress chest may hold: item, metadata, least and most of a stack, weight. */
    static final RandomItemGroup[] chestLoot = new RandomItemGroup[]{
            new RandomItemGroup(Items.diamond, 0, 1, 2, 4),
            new RandomItemGroup(Items.ironIngot, 0, 2, 5, 6),
            new RandomItemGroup(Items.goldIngot, 0, 1, 4, 12),
            new RandomItemGroup(Items.goldenHorseArmor, 0, 1, 1, 6),
            new RandomItemGroup(Items.ironHorseArmor, 0, 1, 1, 6),
            new RandomItemGroup(Items.diamondHorseArmor, 0, 1, 1, 2),
            new RandomItemGroup(Items.saddle, 0, 1, 1, 8)};
    /** The piece that closes a way where no other kind fits. */
    private static final Class END_PIECE = PatternBlockPiece.class;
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
        EntityRegistry.registerComponent(END_PIECE, "Fortress" + END_PIECE.getSimpleName());
    }

    /** A new piece of the kind at (x, y, z) facing the given way, or null where it does not fit. */
    private static StructurePiece create(Class type, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
        if (type == StructureRoom.class) {
            return StructureRoom.createPiece(pieces, random, x, y, z, facing, depth);
        }
        if (type == WitchHutPiece.class) {
            return WitchHutPiece.create(pieces, random, x, y, z, facing, depth);
        }
        if (type == LogCabinPiece.class) {
            return LogCabinPiece.create(pieces, random, x, y, z, depth, facing);
        }
        if (type == HouseStructure.class) {
            return HouseStructure.create(pieces, random, x, y, z, facing, depth);
        }
        if (type == SmallHouseStructure.class) {
            return SmallHouseStructure.create(pieces, random, x, y, z, facing, depth);
        }
        if (type == RoomStartPiece.class) {
            return RoomStartPiece.createPiece(pieces, random, x, y, z, facing, depth);
        }
        if (type == RoomPiece2.class) {
            return RoomPiece2.createPiece(pieces, random, x, y, z, facing, depth);
        }
        if (type == BrickStairRoomPiece.class) {
            return BrickStairRoomPiece.create(pieces, random, x, y, z, facing, depth);
        }
        if (type == SmallBoxPiece.class) {
            return SmallBoxPiece.create(pieces, random, x, y, z, facing, depth);
        }
        if (type == TempleBranchPiece.class) {
            return TempleBranchPiece.createPiece(pieces, random, x, y, z, facing, depth);
        }
        return PatternBlockPiece.create(pieces, random, x, y, z, facing, depth);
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
            for (int tries = 0; tries < 4; ++tries) {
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
        return create(END_PIECE, pieces, random, x, y, z, facing, depth);
    }

    /** Places the piece that leads on from (x, y, z) and queues it to add its own followers. */
    static StructurePiece addNextPiece(ItemPool start, List pieces, Random random, int x, int y, int z, Facing facing, int depth, boolean secondary) {
        StructurePiece piece;
        if (depth > MAX_DEPTH || Math.abs(x - start.getBoundingBox().minX) > MAX_DISTANCE || Math.abs(z - start.getBoundingBox().minZ) > MAX_DISTANCE) {
            piece = create(END_PIECE, pieces, random, x, y, z, facing, depth + 1);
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
