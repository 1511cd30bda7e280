/*
 * Builds one 11 by 8 by 16 room of a generated structure, with pillars, a stepped block with
 * stairs, a ring of directional sand blocks and a single trap block. create checks the rotated
 * bounding box against the bounds test and existing pieces before it constructs the piece, and
 * buildComponent links a child piece back to it. generate is called with a clipping box and lays
 * out the room in local coordinates. The placed flag is saved by writeNbt and restored by readNbt,
 * so the trap is put down only once across generate calls and across save and reload.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class DesertTemplePiece extends VariantStructurePiece
{
    /**
     * Becomes true once the trap block is placed, so later generate calls and reloaded pieces skip
     * it.
     */
    private boolean placed;
    
    public DesertTemplePiece()
    {
        placed = false;
    }
    
    
    public DesertTemplePiece(final int d, final Random rand, final StructureBoundingBox bbox, final Facing orientation)
    {
        super(d);
        this.facing = orientation;
        boundingBox = bbox;
    }
    
    
    @Override
    protected void writeNbt(final NbtCompound tag)
    {
        super.writeNbt(tag);
        // Saved under the first lookup key; readNbt reads that same key, so both must keep using
        // index 0.
        tag.putBoolean(lookupStrings[0], placed);
    }
    
    
    @Override
    protected void readNbt(final NbtCompound tag)
    {
        super.readNbt(tag);
        placed = tag.getBoolean(lookupStrings[0]);
    }
    
    
    @Override
    public void buildComponent(final StructurePiece piece, final List pieceList, final Random rand)
    {
        try
        {
            // A non-null piece must be a ChildPiece, or the cast throws ClassCastException.
            if(piece != null)
            {
                ((ChildPiece) piece).templePiece = this;
            }
        }
        catch (GameException e)
        {
            throw e;
        }
    }
    
    
    /**
     * Returns null when the box fails the bounds test or overlaps a piece already in pieceList, so
     * callers must check the result before adding it.
     */
    public static DesertTemplePiece create(final List pieceList, final Random rand, final int x, final int y,
            final int z, final Facing orientation, final int d)
    {
        // The local box starts 4 blocks to the side of and 1 below the given point, spans 11 by 8
        // by 16 blocks and is turned to match orientation; generate fills exactly 0..10, 0..7,
        // 0..15 of it.
        final StructureBoundingBox bbox = StructureBoundingBox.rotate(x, y, z, -4, -1, 0, 11, 8, 16, orientation);
        try
        {
            if(!isValidBounds(bbox) || StructurePiece.findIntersecting(pieceList, bbox) != null)
            {
                return null;
            }
        }
        catch (GameException e)
        {
            throw e;
        }
        
        return new DesertTemplePiece(d, rand, bbox, orientation);
    }
    
    
    @Override
    public boolean generate(final World world, final Random rand, final StructureBoundingBox bbox)
    {
        final BlockState stairsState = Blocks.stairs;
        final BlockState sandState = Blocks.sandBlock;
        final BlockState pillarState = Blocks.pillar;
        final BlockState stoneBricks = Blocks.sandstone;
        
        final int flag = Config.flag;
        
        fillWithRandomizedBlocks(world, bbox, 0, 0, 0, 10, 7, 15, false, rand, BlockSet.DEFAULT_SET);
        
        placeBlock(world, rand, bbox, BlockRegistry.GRATES, 4, 1, 0);
        
        final int roofY = 6;
        // Four strips at y=6 trace the roof edge: the long sides at x=1 and x=9, and the ends at
        // z=1..2 and z=14.
        fillWithRandomizedBlocks(world, bbox, 1, roofY, 1, 1, roofY, 14, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 9, roofY, 1, 9, roofY, 14, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 2, roofY, 1, 8, roofY, 2, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 2, roofY, 14, 8, roofY, 14, false, rand, BlockSet.DEFAULT_SET);
        
        fillWithRandomizedBlocks(world, bbox, 1, 1, 1, 2, 1, 4, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 8, 1, 1, 9, 1, 4, false, rand, BlockSet.DEFAULT_SET);
        
        fillWithBlocks(world, bbox, 1, 1, 1, 1, 1, 3, stoneBricks, stoneBricks, false);
        fillWithBlocks(world, bbox, 9, 1, 1, 9, 1, 3, stoneBricks, stoneBricks, false);
        
        fillWithRandomizedBlocks(world, bbox, 3, 1, 8, 7, 1, 12, false, rand, BlockSet.DEFAULT_SET);
        fillWithBlocks(world, bbox, 4, 1, 9, 6, 1, 11, stoneBricks, stoneBricks, false);
        
        // Puts two-high pillars at y=3..4 on both side walls at z=3, 5, 7, 9, 11 and 13; a nonzero
        // Config.flag stops the loop after the z=3 pair.
        for(int i = 3; i < 14; i += 2)
        {
            fillWithBlocks(world, bbox, 0, 3, i, 0, 4, i, pillarState, pillarState, false);
            fillWithBlocks(world, bbox, 10, 3, i, 10, 4, i, pillarState, pillarState, false);
            
            if(flag != 0)
            {
                break;
            }
        }
        
        // Back-wall pillars at z=15 for x=2, 4, 6 and 8, with the same early stop when Config.flag
        // is nonzero.
        for(int i = 2; i < 9; i += 2)
        {
            fillWithBlocks(world, bbox, i, 3, 15, i, 4, 15, pillarState, pillarState, false);
            
            if(flag != 0)
            {
                break;
            }
        }
        
        // One metadata value, derived from the stair state and 3, is shared by all nine stair
        // placements below.
        final int stairMeta = getRotatedMetadata(stairsState, 3);
        
        // Stepped mass: at y=1 it covers z=5..7, at y=2 z=6..7 and at y=3 z=7; the loop then puts
        // a stair in front of each level at z=4, 5 and 6 for x=4..6.
        fillWithRandomizedBlocks(world, bbox, 4, 1, 5, 6, 1, 7, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 4, 2, 6, 6, 2, 7, false, rand, BlockSet.DEFAULT_SET);
        fillWithRandomizedBlocks(world, bbox, 4, 3, 7, 6, 3, 7, false, rand, BlockSet.DEFAULT_SET);
        for(int i = 4; i <= 6; ++i)
        {
            placeBlock(world, stairsState, stairMeta, i, 1, 4, bbox);
            
            placeBlock(world, stairsState, stairMeta, i, 2, 5, bbox);
            
            placeBlock(world, stairsState, stairMeta, i, 3, 6, bbox);
            
            if(flag != 0)
            {
                break;
            }
        }
        
        // These defaults hold for any facing the switch leaves alone: front, back, left and right
        // take north, south, west and east.
        int frontIndex = Facing.NORTH.getHorizontalIndex();
        int backIndex = Facing.SOUTH.getHorizontalIndex();
        int leftIndex = Facing.WEST.getHorizontalIndex();
        int rightIndex = Facing.EAST.getHorizontalIndex();
        try
        {
            if(this.facing != null)
            {
                // cases fall through into the next one only while flag is set
                switch(KindOrdinalMapA.ordinalMap[this.facing.ordinal()])
                {
                    // Case 1 swaps only front and back. Cases 4 and 3 turn the front to west or
                    // east, and both set left to south and right to north.
                    case 1:
                        frontIndex = Facing.SOUTH.getHorizontalIndex();
                        backIndex = Facing.NORTH.getHorizontalIndex();
                        
                        if(flag == 0)
                        {
                            break;
                        }
                    case 4:
                        frontIndex = Facing.WEST.getHorizontalIndex();
                        backIndex = Facing.EAST.getHorizontalIndex();
                        leftIndex = Facing.SOUTH.getHorizontalIndex();
                        rightIndex = Facing.NORTH.getHorizontalIndex();
                        
                        if(flag == 0)
                        {
                            break;
                        }
                    case 3:
                        frontIndex = Facing.EAST.getHorizontalIndex();
                        backIndex = Facing.WEST.getHorizontalIndex();
                        leftIndex = Facing.SOUTH.getHorizontalIndex();
                        rightIndex = Facing.NORTH.getHorizontalIndex();
                        break;
                    default:
                        break;
                }
            }
        }
        catch (GameException e)
        {
            throw e;
        }
        
        // Each sand block gets its direction index, raised by 4 when nextFloat exceeds 0.9, about
        // one time in ten, so a front index f gives f or f+4. The twelve blocks ring the 3 by 3
        // area x=4..6, z=9..11 at y=3: the front row at z=8, the back row at z=12, the left column
        // at x=3 and the right column at x=7.
        placeBlock(world, sandState, frontIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 4, 3, 8, bbox);
        placeBlock(world, sandState, frontIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 5, 3, 8, bbox);
        placeBlock(world, sandState, frontIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 6, 3, 8, bbox);
        
        placeBlock(world, sandState, backIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 4, 3, 12, bbox);
        placeBlock(world, sandState, backIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 5, 3, 12, bbox);
        placeBlock(world, sandState, backIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 6, 3, 12, bbox);
        
        placeBlock(world, sandState, leftIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 9, bbox);
        placeBlock(world, sandState, leftIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 10, bbox);
        placeBlock(world, sandState, leftIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 3, 3, 11, bbox);
        
        placeBlock(world, sandState, rightIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 9, bbox);
        placeBlock(world, sandState, rightIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 10, bbox);
        placeBlock(world, sandState, rightIndex + (rand.nextFloat() > 0.9F ? 4 : 0), 7, 3, 11, bbox);
        
        if(!placed)
        {
            // The trap sits at local x=5, y=3, z=6, converted to world coordinates through the
            // piece's offsets.
            final int worldY = getYWithOffset(3);
            final BlockPos curPos = new BlockPos(getXWithOffset(5, 6), worldY, getZWithOffset(5, 6));
            // Only the generate call whose clipping box holds this position places the trap and
            // sets placed; other calls leave the flag false, so a later call can still place it.
            if(bbox.contains(curPos))
            {
                placed = true;
                world.setBlockState(curPos, Blocks.trapBlock, 0, 2);
                
                final ManagedEntity mobSpawnerEntity = (ManagedEntity) world.getTileEntity(curPos);
                try
                {
                    if(mobSpawnerEntity != null)
                    {
                        // The tile entity created for the trap gets the second lookup key as its
                        // spawn type, but only when the world returns one.
                        mobSpawnerEntity.getBehavior().setSpawnType(DesertTemplePiece.lookupStrings[1]);
                    }
                }
                catch (GameException e)
                {
                    throw e;
                }
            }
        }
        // Reports success every time, whether or not the trap was placed in this call.
        return true;
    }
    
    
    /**
     * Two keys decoded at class load: index 0 names the NBT entry for placed, and index 1 is the
     * spawn type.
     */
    private static final String[] lookupStrings;
    
    static
    {
        final String[] encoded = { "", "" };
        final String[] decoded = new String[encoded.length];
        for(int index = 0; index < encoded.length; ++index)
        {
            final char[] charArray = encoded[index].toCharArray();
            int i = 0;
            while(i < charArray.length)
            {
                final int key;
                // Uses the same position-modulo-5 XOR as BlockRuleSet's table, with a different
                // set of five values.
                switch(i % 5)
                {
                    case 0:
                        key = 1;
                        break;
                    case 1:
                        key = 108;
                        break;
                    case 2:
                        key = 112;
                        break;
                    case 3:
                        key = 73;
                        break;
                    default:
                        key = 65;
                        break;
                }
                charArray[i] = (char) (charArray[i] ^ key);
                ++i;
            }
            decoded[index] = new String(charArray).intern();
        }
        lookupStrings = decoded;
    }
}
