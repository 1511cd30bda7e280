/*
 * Generates one room piece of a larger structure: a 5 by 7 by 5 box with a floor, solid walls with
 * accent windows, a corner post, a ceiling and supports below, plus an optional chest. createPiece
 * checks the rotated box before building the piece, the constructor rolls whether a chest is owed,
 * and generate places blocks clipped to the area being built at that moment. The chest flag is
 * written to and read from NBT, so a chest placed once stays placed across reloads.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class RoomPiece2
extends StructurePiece {

    /**
     * True while the chest is still to be placed; cleared the first time generate finds the chest
     * spot inside the area it builds.
     */
    private boolean chestPending;
    /**
     * NBT key under which chestPending is stored.
     */
    private static final String nbtKey;
    static {
        // the stored key is masked with a repeating five-value XOR
        char[] buf = "".toCharArray();
        int dataLen = buf.length;
        int i = 0;
        while (i < dataLen) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 45;
                    break;
                }
                case 1: {
                    key = 98;
                    break;
                }
                case 2: {
                    key = 31;
                    break;
                }
                case 3: {
                    key = 64;
                    break;
                }
                default: {
                    key = 8;
                    break;
                }
            }
            // XOR is its own inverse, so the same pass both masks and unmasks.
            buf[i] = (char)(buf[i] ^ key);
            ++i;
        }
        nbtKey = new String(buf).intern();
    }

    public RoomPiece2() {
    }

    public RoomPiece2(int type, Random random, StructureBoundingBox bounds, Facing direction) {
        super(type);
        facing = direction;
        boundingBox = bounds;
        // One chance in three of a chest: nextInt(3) yields 0, 1 or 2 and only 0 counts.
        chestPending = random.nextInt(3) == 0;
    }

    @Override
    protected void readNbt(NbtCompound nbt) {
        super.readNbt(nbt);
        chestPending = nbt.getBoolean(RoomPiece2.nbtKey);
    }

    @Override
    protected void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        nbt.setBoolean(RoomPiece2.nbtKey, chestPending);
    }

    @Override
    public void buildComponent(StructurePiece par1StructureComponent, List par2List, Random par3Random) {
        // The start piece must be an ItemPool or the cast throws ClassCastException; 0, 1 and true
        // go straight to addLeftBranch.
        addLeftBranch((ItemPool)par1StructureComponent, par2List, par3Random, 0, 1, true);
    }

    public static RoomPiece2 createPiece(List pieces, Random random, int x, int y, int z, Facing direction, int type) {
        // Box 5 wide, 7 high and 5 deep, its corner shifted by -1 on the first axis, oriented by
        // direction.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.rotate(x, y, z, -1, 0, 0, 5, 7, 5, direction);
        // Null when the box fails isValidBounds or overlaps a piece already in the list, so
        // callers must handle a missing piece.
        return RoomPiece2.isValidBounds(structureboundingbox) && StructurePiece.findIntersecting(pieces, structureboundingbox) == null ? new RoomPiece2(type, random, structureboundingbox, direction) : null;
    }

    @Override
    public boolean generate(World par1World, Random par2Random, StructureBoundingBox par3StructureBoundingBox) {
        int curslot;
        curslot = Config.CONFIG_FLAG;
        // Local coordinates: y 0 to 1 is the floor, y 2 to 5 is emptied for the room, and y 6
        // later becomes the ceiling.
        fillWithBlocks(par1World, par3StructureBoundingBox, 0, 0, 0, 4, 1, 4, Blocks.primaryBlock, Blocks.primaryBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 0, 2, 0, 4, 5, 4, Blocks.airBlock, Blocks.airBlock, false);
        // Solid wall across x 4; the next two calls set accent windows into it at z 1 and z 3, y 3
        // to 4.
        fillWithBlocks(par1World, par3StructureBoundingBox, 4, 2, 0, 4, 5, 4, Blocks.primaryBlock, Blocks.primaryBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 4, 3, 1, 4, 4, 1, Blocks.accentBlock, Blocks.accentBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 4, 3, 3, 4, 4, 3, Blocks.accentBlock, Blocks.accentBlock, false);
        // Corner post at x 0, z 0, then a solid wall along z 4 for x 0 to 3 with accent blocks at
        // x 1 and x 3.
        fillWithBlocks(par1World, par3StructureBoundingBox, 0, 2, 0, 0, 5, 0, Blocks.primaryBlock, Blocks.primaryBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 0, 2, 4, 3, 5, 4, Blocks.primaryBlock, Blocks.primaryBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 1, 3, 4, 1, 4, 4, Blocks.accentBlock, Blocks.primaryBlock, false);
        fillWithBlocks(par1World, par3StructureBoundingBox, 3, 3, 4, 3, 4, 4, Blocks.accentBlock, Blocks.primaryBlock, false);
        // Pieces are built area by area, so the chest goes in only during the pass whose box holds
        // its spot at local (3, 2, 3).
        if (chestPending && par3StructureBoundingBox.contains(new BlockPos(getXWithOffset(3, 3), getYWithOffset(2), getZWithOffset(3, 3)))) {
            // Cleared before placing so a later pass over another area never adds a second chest.
            chestPending = false;
            // The last argument, 2 + nextInt(4), ranges from 2 to 5.
            placeChest(par1World, par3StructureBoundingBox, par2Random, 3, 2, 3, ItemRegistry.chestLoot, 2 + par2Random.nextInt(4));
        }
        fillWithBlocks(par1World, par3StructureBoundingBox, 0, 6, 0, 4, 6, 4, Blocks.primaryBlock, Blocks.primaryBlock, false);
        for (int x = 0; x <= 4; ++x) {
            for (int z = 0; z <= 4; ++z) {
                // Runs fillDownwards from y -1 under the floor columns x 0 to 4, z 0 to 4.
                fillDownwards(par1World, Blocks.primaryBlock, 0, x, -1, z, par3StructureBoundingBox);
                if (curslot == 0) continue;
                break;
            }
            if (curslot == 0) continue;
            return true;
        }
        return true;
    }
}
