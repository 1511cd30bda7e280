/*
 * Base for structure pieces that take up a width by height by depth box with a random facing, and
 * that are later set onto the terrain. The constructor picks the facing and builds the bounding
 * box. adjustToTerrain moves that box once to an averaged ground height. writeNbt and readNbt
 * store the three sizes and that height so a reloaded piece keeps its placement. A groundLevel of
 * -1 marks a piece that has not yet been adjusted.
 */
package CysaRen;

import java.util.Random;

abstract class PlacedRegion
  extends StructurePiece
{
  protected int width;
  protected int height;
  protected int depth;
  protected int groundLevel = -1;
  private static final String[] keys;
  
  static
  {
    // each entry is stored XOR-masked with a repeating five-value key
    String[] encoded = { "", "", "", "" };
    String[] decoded = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int c = 0; c < chars.length; c++)
      {
        int mask;
        switch (c % 5)
        {
        case 0: 
          mask = 100;
          break;
        case 1: 
          mask = 11;
          break;
        case 2: 
          mask = 71;
          break;
        case 3: 
          mask = 20;
          break;
        default: 
          mask = 117;
          break;
        }
        chars[c] = (char)(chars[c] ^ mask);
      }
      decoded[n] = new String(chars).intern();
    }
    keys = decoded;
  }
  
  public PlacedRegion() {}
  
  protected PlacedRegion(Random random, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
  {
    super(0);
    this.width = sizeX;
    this.height = sizeY;
    this.depth = sizeZ;
    
    this.facing = FacePlane.Rotation.random(random);
    // For NORTH or SOUTH, sizeX runs along x, and for other facings along z. With x=10, sizeX=5,
    // sizeZ=3, NORTH gives x 10..14, while EAST gives x 10..12 and a z span of five.
    switch (this.facing)
    {
    case NORTH: 
    case SOUTH: 
      this.boundingBox = new StructureBoundingBox(x, y, z, x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1);
      if (Config.debugMode == 0) {
        break;
      }
      // otherwise falls through and the box is rebuilt with swapped sizes
    default: 
      this.boundingBox = new StructureBoundingBox(x, y, z, x + sizeZ - 1, y + sizeY - 1, z + sizeX - 1);
    }
  }
  
  @Override
  protected void writeNbt(NbtCompound data)
  {
    data.setInt(keys[2], this.width);
    data.setInt(keys[1], this.height);
    data.setInt(keys[0], this.depth);
    // groundLevel is stored with the sizes, so a piece read back after adjustment keeps its height
    // and is not moved again.
    data.setInt(keys[3], this.groundLevel);
  }
  
  @Override
  protected void readNbt(NbtCompound data)
  {
    // Reads use the same key for each field as writeNbt, so a write followed by a read restores
    // all four values.
    this.width = data.getInt(keys[2]);
    this.height = data.getInt(keys[1]);
    this.depth = data.getInt(keys[0]);
    this.groundLevel = data.getInt(keys[3]);
  }
  
  protected boolean adjustToTerrain(World world, StructureBoundingBox bounds, int dy)
  {
    int debug = Config.debugMode;
    // Once a level is set, later calls return true without moving the box.
    if (this.groundLevel >= 0) {
      return true;
    }
    int sum = 0;int count = 0;
    for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; z++)
    {
      for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; x++)
      {
        // The y is fixed at 64, so bounds.contains decides from this one height whether the column
        // counts.
        BlockPos pos = new BlockPos(x, 64, z);
        if (bounds.contains(pos))
        {
          // Each column counts as at least sea level, so low ground never pulls the average below
          // it.
          sum += Math.max(world.getTopPos(pos).getY(), world.dimension.getSeaLevel());
          count++;
        }
        // When Config.debugMode is nonzero, only the first column is sampled.
        if (debug != 0) {
          break;
        }
      }
      if (debug != 0) {
        break;
      }
    }
    // No column inside bounds leaves groundLevel at -1, so a later call can try again.
    if (count == 0) {
      return false;
    }
    // Integer average, then minY becomes groundLevel + dy. For example, tops 70 and 66 with sea
    // level 63 give 68, and with minY 64 and dy -1 the box moves up 3.
    this.groundLevel = (sum / count);
    this.boundingBox.move(0, this.groundLevel - this.boundingBox.minY + dy, 0);
    
    return true;
  }
}
