/*
 * Holds a weighted item table and builds chains of structure pieces. addNextPiece keeps each chain
 * within depth 8 and within 80 blocks horizontally of the parent's minimum corner. It gets a piece
 * one level deeper from createStructurePiece, appends it to the shared list and lets it build
 * onward from the parent. register registers four piece classes under the name table.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class StructureRegistry {

    static final RandomItemGroup[] spawnEntries = new RandomItemGroup[]{
            new RandomItemGroup(Blocks.ironIngot, 0, 1, 5, 10),
            new RandomItemGroup(Blocks.goldIngot, 0, 1, 3, 5),
            new RandomItemGroup(Blocks.redstone, 0, 4, 9, 5),
            new RandomItemGroup(Blocks.dye, 4, 4, 9, 5),
            new RandomItemGroup(Blocks.diamond, 0, 1, 2, 3),
            new RandomItemGroup(Blocks.coal, 0, 3, 8, 10),
            new RandomItemGroup(Blocks.bread, 0, 1, 3, 15),
            new RandomItemGroup(Blocks.ironPickaxe, 0, 1, 1, 1),
            new RandomItemGroup(ItemType.fromBlock(Blocks.rail), 0, 4, 8, 1),
            new RandomItemGroup(Blocks.melonSeeds, 0, 2, 4, 10),
            new RandomItemGroup(Blocks.pumpkinSeeds, 0, 2, 4, 10),
            new RandomItemGroup(Blocks.saddle, 0, 1, 1, 3),
            new RandomItemGroup(Blocks.ironHorseArmor, 0, 1, 1, 1)
    };

    private static final String[] registryNames = {
            "",
            "",
            "",
            ""
    };

    public static void register() {
        EntityRegistry.registerComponent(TunnelPiece.class, registryNames[1]);
        EntityRegistry.registerComponent(TempleStructure.class, registryNames[3]);
        EntityRegistry.registerComponent(BranchingStructure.class, registryNames[2]);
        EntityRegistry.registerComponent(StairwayPiece.class, registryNames[0]);
    }

    private static StructurePiece createStructurePiece(List list, Random random, int x, int y, int z, Facing facing, int depth) {
        // Config.flag is read once, and it decides whether a failed placement falls through to
        // cheaper pieces.
        int flag = Config.flag;
        // For rolls 80–99 a temple is tried first, for 70–79 a stairway, and otherwise a tunnel.
        // For example, with roll 85 and a failed temple, a zero flag returns null, while a nonzero
        // flag goes on to try a stairway and then a tunnel.
        int roll = random.nextInt(100);
        if (roll >= 80) {
            StructureBoundingBox boundingbox = TempleStructure.createPlacement(list, random, x, y, z, facing);
            if (boundingbox != null) {
                return new TempleStructure(depth, random, boundingbox, facing);
            }
            if (flag == 0) {
                return null;
            }
        }
        if (roll >= 70) {
            StructureBoundingBox boundingbox1 = StairwayPiece.createIfClear(list, random, x, y, z, facing);
            if (boundingbox1 != null) {
                return new StairwayPiece(depth, random, boundingbox1, facing);
            }
            if (flag == 0) {
                return null;
            }
        }
        StructureBoundingBox boundingbox2 = TunnelPiece.findBounds(list, random, x, y, z, facing);
        if (boundingbox2 != null) {
            return new TunnelPiece(depth, random, boundingbox2, facing);
        }
        return null;
    }

    static StructurePiece addNextPiece(StructurePiece piece, List list, Random random, int x, int y, int z, Facing facing, int depth) {
        // The depth passed on is depth + 1, so created pieces reach at most depth 9.
        if (depth > 8) {
            return null;
        } else if (Math.abs(x - piece.getBoundingBox().minX) <= 80 && Math.abs(z - piece.getBoundingBox().minZ) <= 80) {
            StructurePiece newPiece = createStructurePiece(list, random, x, y, z, facing, depth + 1);
            if (newPiece != null) {
                // The piece is added before buildComponent runs, so the list already holds it
                // while it extends.
                list.add(newPiece);
                newPiece.buildComponent(piece, list, random);
            }
            return newPiece;
        } else {
            return null;
        }
    }

}
