/*
 * Structure piece that builds a small roofed hut on posts and spawns one WitchEntity inside it.
 * The 7, 5 and 9 passed to the superclass match the local coordinates used: x 0 to 6, y 0 to 4, z
 * 0 to 8. generate places every block in local coordinates against the given bounds. The generated
 * flag, saved and loaded through NBT, keeps the resident from spawning twice.
 */
package CysaRen;

import java.util.Random;

public class SpiderEntity extends PlacedRegion {

  /**
   * Set once the witch has been spawned. writeNbt writes it and readNbt restores it, so a reloaded
   * piece does not spawn another.
   */
  private boolean generated;

  private static final String dataKey = "".intern();

  
  public SpiderEntity() {
    
  }

  
  public SpiderEntity(Random rand, int centerX, int centerZ) {
    
    super(rand, centerX, 64, centerZ, 7, 5, 9);
    
  }

  
  @Override
  protected void writeNbt(NbtCompound nbt) {
    
    super.writeNbt(nbt);
    nbt.setBoolean(dataKey, generated);
  }

  
  @Override
  protected void readNbt(NbtCompound nbt) {
    
    super.readNbt(nbt);
    generated = nbt.getBoolean(dataKey);
  }

  
  @Override
  public boolean generate(World level, Random rand, StructureBoundingBox bounds) {
    final int flowMode = Config.mode;
    try {
      // If adjustToTerrain fails, nothing is placed and the piece reports failure.
      if (adjustToTerrain(level, bounds, 0) == false) {
        return false;
      }
    } catch (FormattedArgumentException e) {
      throw e;
    }
    
    // The floor sits at y 1 across x 1 to 5 and z 1 to 7. Then come the ceiling at y 4 from z 2, a
    // front step at z 0, and walls at y 2 to 3 on each side.
    fillWithBlocks(level, bounds, 1, 1, 1, 5, 1, 7, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 1, 4, 2, 5, 4, 7, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 2, 1, 0, 4, 1, 0, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 2, 2, 2, 3, 3, 2, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 1, 2, 3, 1, 3, 6, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 5, 2, 3, 5, 3, 6, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    fillWithBlocks(level, bounds, 2, 2, 7, 4, 3, 7, Blocks.frameBlock, 1, Blocks.frameBlock, 1, false);
    // Corner posts stand at x 1 or 5 and z 2 or 7, from y 0 up to the roof line.
    fillWithBlocks(level, bounds, 1, 0, 2, 1, 3, 2, Blocks.postBlock, Blocks.postBlock, false);
    fillWithBlocks(level, bounds, 5, 0, 2, 5, 3, 2, Blocks.postBlock, Blocks.postBlock, false);
    fillWithBlocks(level, bounds, 1, 0, 7, 1, 3, 7, Blocks.postBlock, Blocks.postBlock, false);
    fillWithBlocks(level, bounds, 5, 0, 7, 5, 3, 7, Blocks.postBlock, Blocks.postBlock, false);
    placeBlock(level, Blocks.fenceBlock, 0, 2, 3, 2, bounds);
    placeBlock(level, Blocks.fenceBlock, 0, 3, 3, 7, bounds);
    placeBlock(level, Blocks.paneBlock, 0, 1, 3, 4, bounds);
    placeBlock(level, Blocks.paneBlock, 0, 5, 3, 4, bounds);
    placeBlock(level, Blocks.paneBlock, 0, 5, 3, 5, bounds);
    placeBlock(level, Blocks.potBlock, 7, 1, 3, 5, bounds);
    placeBlock(level, Blocks.tableBlock, 0, 3, 2, 6, bounds);
    placeBlock(level, Blocks.cauldronBlock, 0, 4, 2, 6, bounds);
    placeBlock(level, Blocks.fenceBlock, 0, 1, 2, 1, bounds);
    placeBlock(level, Blocks.fenceBlock, 0, 5, 2, 1, bounds);
    
    // getRotatedMetadata turns each of the four stair orientations into metadata for this piece.
    // Each edge of the roof ring at y 4, spanning x 0 to 6 and z 1 to 8, uses one of them.
    final int merged0 = getRotatedMetadata(Blocks.stairsBlock, 3);
    final int merged1 = getRotatedMetadata(Blocks.stairsBlock, 1);
    final int merged2 = getRotatedMetadata(Blocks.stairsBlock, 0);
    final int merged3 = getRotatedMetadata(Blocks.stairsBlock, 2);
    
    fillWithBlocks(level, bounds, 0, 4, 1, 6, 4, 1, Blocks.roofBlock, merged0, Blocks.roofBlock, merged0, false);
    fillWithBlocks(level, bounds, 0, 4, 2, 0, 4, 7, Blocks.roofBlock, merged2, Blocks.roofBlock, merged2, false);
    fillWithBlocks(level, bounds, 6, 4, 2, 6, 4, 7, Blocks.roofBlock, merged1, Blocks.roofBlock, merged1, false);
    fillWithBlocks(level, bounds, 0, 4, 8, 6, 4, 8, Blocks.roofBlock, merged3, Blocks.roofBlock, merged3, false);
    
    // Steps of 5 and 4 visit exactly the four corner post spots, extending each post downward from
    // y -1.
    for (int z = 2; z <= 7; z += 5) {
      for (int x = 1; x <= 5; x += 4) {
        fillDownwards(level, Blocks.postBlock, 0, x, -1, z, bounds);
        if (flowMode != 0)
        break;
      }
      if (flowMode != 0)
      break;
    }
    
    // the resident is spawned only once, and only when its spot lies inside the bounds
    if (!generated) {
      int spawnX = getXWithOffset(2, 5);
      int spawnY = getYWithOffset(2);
      int spawnZ = getZWithOffset(2, 5);
      // If the spot lies outside these bounds, generated stays false, so a later call whose bounds
      // contain the spot can still spawn the witch.
      if (bounds.contains(new BlockPos(spawnX, spawnY, spawnZ))) {
        generated = true;
        Attachable entity = new WitchEntity(level);
        // The 0.5 offsets put the witch at the block's centre, with yaw and pitch both 0.
        entity.setLocationAndAngles(spawnX + 0.5D, spawnY, spawnZ + 0.5D, 0.0F, 0.0F);
        entity.onInitialSpawn(level.getRegionInfo(new BlockPos(spawnX, spawnY, spawnZ)), null);
        level.spawnEntity(entity);
      }
    }
    
    return true;
  }
}
