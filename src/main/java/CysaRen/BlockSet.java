package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** The kinds of piece the maze structure is built from, and the choice of the piece that comes next. */
public class BlockSet {
    /** Picks the stone of the maze walls block by block. */
    public static final TerrainDecorator DEFAULT_SET = new DecorationGenerator();
    /** A kind of piece that must come next, whatever the weights say; cleared once it is used. */
    public static Class factoryClass;
    private static List pieceTypes;

    // The weights and limits below are placeholders: no file gives those of the maze pieces.
    public static void init() {
        pieceTypes = Lists.newArrayList();
        pieceTypes.add(new SlotLimit(WalledRoomPiece.class, 1, 0));
        pieceTypes.add(new BoundedIntRange(DesertTemplePiece.class, 1, 1));
        pieceTypes.add(new SlotLimit(RoomCrossingPiece.class, 1, 4));
        pieceTypes.add(new SlotLimit(TagPlacer.class, 1, 2));
        pieceTypes.add(new SlotLimit(SmallStructurePiece.class, 1, 5));
        pieceTypes.add(new SlotLimit(SmallTemplePiece.class, 1, 5));
        pieceTypes.add(new SlotLimit(VillageHousePiece.class, 1, 0));
        pieceTypes.add(new SlotLimit(PassageChamberPiece.class, 1, 4));
        pieceTypes.add(new SlotLimit(BarredRoomPiece.class, 1, 2));
        pieceTypes.add(new MinLevelSelector(PillarHallPiece.class, 1, 2));
        factoryClass = null;
    }

    public static void register() {
        EntityRegistry.registerComponent(WalledRoomPiece.class, "MazeStairs");
        EntityRegistry.registerComponent(ChildPiece.class, "MazeStart");
        EntityRegistry.registerComponent(DesertTemplePiece.class, "MazeSpawnerRoom");
        EntityRegistry.registerComponent(RoomCrossingPiece.class, "MazeCrossing");
        EntityRegistry.registerComponent(TagPlacer.class, "MazeChestCorridor");
        EntityRegistry.registerComponent(SmallStructurePiece.class, "MazeDoorCorridor");
        EntityRegistry.registerComponent(SmallTemplePiece.class, "MazeStairsDown");
        EntityRegistry.registerComponent(VillageHousePiece.class, "MazeTurn");
        EntityRegistry.registerComponent(PassageChamberPiece.class, "MazePassage");
        EntityRegistry.registerComponent(BarredRoomPiece.class, "MazeBarredRoom");
        EntityRegistry.registerComponent(PillarHallPiece.class, "MazePillarHall");
    }

    private static StructurePiece createPiece(Class type, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
        if (type == WalledRoomPiece.class) {
            return WalledRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == DesertTemplePiece.class) {
            return DesertTemplePiece.create(pieces, random, x, y, z, facing, depth);
        } else if (type == RoomCrossingPiece.class) {
            return RoomCrossingPiece.create(pieces, random, x, y, z, facing, depth);
        } else if (type == TagPlacer.class) {
            return TagPlacer.create(pieces, random, x, y, z, facing, depth);
        } else if (type == SmallStructurePiece.class) {
            return SmallStructurePiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == SmallTemplePiece.class) {
            return SmallTemplePiece.create(pieces, random, x, y, z, facing, depth);
        } else if (type == VillageHousePiece.class) {
            return VillageHousePiece.createPiece(pieces, random, x, y, z, facing, depth);
        } else if (type == PassageChamberPiece.class) {
            return PassageChamberPiece.createStart(pieces, random, x, y, z, facing, depth);
        } else if (type == BarredRoomPiece.class) {
            return BarredRoomPiece.create(pieces, random, x, y, z, facing, depth);
        } else if (type == PillarHallPiece.class) {
            return PillarHallPiece.create(pieces, random, x, y, z, facing, depth);
        }
        return null;
    }

    private static StructurePiece pickNext(ChildPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
        if (factoryClass != null) {
            StructurePiece forced = createPiece(factoryClass, pieces, random, x, y, z, facing, depth);
            factoryClass = null;
            if (forced != null) {
                return forced;
            }
        }
        int total = 0;
        boolean open = false;
        for (Object o : pieceTypes) {
            SlotLimit counter = (SlotLimit) o;
            if (counter.hasRoom()) {
                open = true;
            }
            total += counter.index;
        }
        if (!open || total <= 0) {
            return null;
        }
        for (int tries = 0; tries < 5; ++tries) {
            int k = random.nextInt(total);
            Iterator it = pieceTypes.iterator();
            while (it.hasNext()) {
                SlotLimit counter = (SlotLimit) it.next();
                k -= counter.index;
                if (k >= 0) {
                    continue;
                }
                // A used-up kind, one not placed this near the start, or a repeat of the last placed one, ends this attempt.
                if (!counter.hasRoom(depth) || counter == start.roomHolder && pieceTypes.size() > 1) {
                    break;
                }
                StructurePiece piece = createPiece(counter.type, pieces, random, x, y, z, facing, depth);
                if (piece != null) {
                    counter.count++;
                    start.roomHolder = counter;
                    if (!counter.hasRoom()) {
                        pieceTypes.remove(counter);
                    }
                    return piece;
                }
            }
        }
        return null;
    }

    /** Places the piece that leads on from (x, y, z) and queues it to add its own followers. */
    static StructurePiece addNextPiece(ChildPiece start, List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
        StructurePiece piece = pickNext(start, pieces, random, x, y, z, facing, depth + 1);
        if (piece != null) {
            pieces.add(piece);
            start.pieces.add(piece);
        }
        return piece;
    }
}
