/*
 * Builds a structure from a root DungeonPiece placed two blocks into the chunk. It then expands
 * randomly chosen pending pieces until none remain. The finished structure counts as valid only
 * when more than two children are not TowerPieceType. That result is saved to NBT under flagKey
 * and read back by readExtra.
 */
package CysaRen;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class StructureStart extends ModelGroup
{
    /**
     * Value returned by isValid, computed at the end of construction or loaded by readExtra.
     */
    private boolean hasEnoughRooms;
    private static final String flagKey;
    
    static {
        // Decodes the stored key with a repeating five-value XOR key.
        final char[] charArray = "".toCharArray();
        int index = 0;
        while (index < charArray.length) {
            charArray[index] ^= (char)((index % 5 != 0) ? ((index % 5 == 1) ? 37 : ((index % 5 == 2) ? 64 : ((index % 5 == 3) ? 83 : 60))) : 88);
            ++index;
        }
        flagKey = new String(charArray).intern();
    }
    
    /**
     * Leaves hasEnoughRooms false until readExtra sets it.
     */
    public StructureStart() {
    }
    
    public StructureStart(final World world, final Random random, final int chunkX, final int chunkZ, final int depth) {
        super(chunkX, chunkZ);
        final int flag = Config.flag;
        final List spawnList = PieceRegistry.createSpawnList(random, depth);
        // Chunk coordinates times 16 give block coordinates, plus 2: chunk 3 starts the root at
        // block 50.
        final DungeonPiece root = new DungeonPiece(world.getBiomeSource(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, spawnList, depth);
        this.children.add(root);
        // The root's buildComponent adds pieces to children and fills the root's items and
        // entities lists, which the loop below drains.
        root.buildComponent(root, this.children, random);
        final List pendingRoads = root.items;
        final List pendingHouses = root.entities;
        // Each pass removes one random entry, and its buildComponent may queue more, so the loop
        // runs until both lists are empty. The entities list is drawn from only while items is
        // empty.
        while (!pendingRoads.isEmpty() || !pendingHouses.isEmpty()) {
            if (pendingRoads.isEmpty()) {
                ((StructurePiece) pendingHouses.remove(random.nextInt(pendingHouses.size()))).buildComponent(root, this.children, random);
                if (flag == 0) {
                    continue;
                }
            }
            ((StructurePiece) pendingRoads.remove(random.nextInt(pendingRoads.size()))).buildComponent(root, this.children, random);
            if (flag != 0) {
                break;
            }
        }
        // Bounds are merged only after every piece has been added.
        this.mergeChildBounds();
        int nonRoadCount = 0;
        for (final StructurePiece structurepiece : (LinkedList<StructurePiece>) this.children) {
            try {
                if (!(structurepiece instanceof TowerPieceType)) {
                    ++nonRoadCount;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            if (flag != 0) {
                break;
            }
        }
        // A root plus one other non-tower piece counts two, which is not enough.
        this.hasEnoughRooms = (nonRoadCount > 2);
    }
    
    @Override
    public boolean isValid() {
        return this.hasEnoughRooms;
    }
    
    @Override
    public void writeExtra(final NbtCompound tagCompound) {
        super.writeExtra(tagCompound);
        // readExtra reads the same key, so both must use flagKey.
        tagCompound.putBoolean(flagKey, this.hasEnoughRooms);
    }
    
    @Override
    public void readExtra(final NbtCompound tagCompound) {
        super.readExtra(tagCompound);
        this.hasEnoughRooms = tagCompound.getBoolean(flagKey);
    }
}
