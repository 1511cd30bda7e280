/*
 * Builds a small structure piece of 5 by 5 by 7 blocks that holds at most one loot chest. create
 * computes a rotated box and returns a piece only if that box is within bounds and clear of pieces
 * already in the list. generate fills the volume, places the variant block and slabs, and then
 * fills the chest from the static loot table plus one random enchanted-book group. The placed flag
 * is saved and restored through NBT and keeps the chest from being placed twice.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class TagPlacer extends VariantStructurePiece {
   /**
    * Loot table for the chest; generate passes it with one enchanted-book group to
    * RandomItemGroup.concat and stocks the chest from the result.
    */
   private static final RandomItemGroup[] pieceWeights = new RandomItemGroup[]{
      new RandomItemGroup(Items.enderPearl, 0, 1, 1, 10),
      new RandomItemGroup(Items.diamond, 0, 1, 3, 3),
      new RandomItemGroup(Items.ironIngot, 0, 1, 5, 10),
      new RandomItemGroup(Items.goldIngot, 0, 1, 3, 5),
      new RandomItemGroup(Items.redstone, 0, 4, 9, 5),
      new RandomItemGroup(Items.bread, 0, 1, 3, 15),
      new RandomItemGroup(Items.apple, 0, 1, 3, 15),
      new RandomItemGroup(Items.ironPickaxe, 0, 1, 1, 5),
      new RandomItemGroup(Items.ironSword, 0, 1, 1, 5),
      new RandomItemGroup(Items.ironChestplate, 0, 1, 1, 5),
      new RandomItemGroup(Items.ironHelmet, 0, 1, 1, 5),
      new RandomItemGroup(Items.ironLeggings, 0, 1, 1, 5),
      new RandomItemGroup(Items.ironBoots, 0, 1, 1, 5),
      new RandomItemGroup(Items.goldenApple, 0, 1, 1, 1),
      new RandomItemGroup(Items.saddle, 0, 1, 1, 1),
      new RandomItemGroup(Items.ironHorseArmor, 0, 1, 1, 1),
      new RandomItemGroup(Items.goldenHorseArmor, 0, 1, 1, 1),
      new RandomItemGroup(Items.diamondHorseArmor, 0, 1, 1, 1)
   };
   /**
    * Set once the chest is placed and persisted under PLACED_KEY, so a reloaded piece does not add
    * a second chest.
    */
   private boolean placed;
   private static final String PLACED_KEY = "".intern();

   public TagPlacer() {
   }

   public TagPlacer(int depth, Random random, StructureBoundingBox box, Facing facing) {
      super(depth);
      this.facing = facing;
      // The variant picked here is the block generate later puts at local position (1,1,0).
      this.variant = pickVariant(random);
      this.boundingBox = box;
   }

   @Override
   protected void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      // readNbt reads the same key back, so the flag survives a save and load.
      tag.putBoolean(PLACED_KEY, this.placed);
   }

   @Override
   protected void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      this.placed = tag.getBoolean(PLACED_KEY);
   }

   @Override
   public void buildComponent(StructurePiece start, List pieces, Random random) {
      addChildPiece((ChildPiece)start, pieces, random, 1, 1);
   }

   public static TagPlacer create(List pieces, Random random, int x, int y, int z, Facing facing, int depth) {
      // The box is offset by (-1,-1,0) from the given position, sized 5 by 5 by 7 and rotated to
      // facing.
      StructureBoundingBox box = StructureBoundingBox.rotate(x, y, z, -1, -1, 0, 5, 5, 7, facing);

      try {
         // Returning null when the box is out of range or overlaps any listed piece tells the
         // caller that no piece fits here.
         if (isValidBounds(box) && StructurePiece.findIntersecting(pieces, box) == null) {
            return new TagPlacer(depth, random, box, facing);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return null;
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      // Config.flowFlag is read once here and reused by the slab loop below.
      int flag = Config.flowFlag;

      try {
         // On overlap the world is left untouched and the method reports failure.
         if (isOverlapping(world, box)) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The whole 5 by 5 by 7 volume is filled first, and the placements after this overwrite
      // parts of it.
      fillWithRandomizedBlocks(world, box, 0, 0, 0, 4, 4, 6, true, random, BlockSet.DEFAULT_SET);
      this.placeBlock(world, random, box, this.variant, 1, 1, 0);
      this.placeBlock(world, random, box, BlockRegistry.DEFAULT, 1, 1, 6);
      fillWithBlocks(world, box, 3, 1, 2, 3, 1, 4, Blocks.stoneBrick, Blocks.stoneBrick, false);
      placeBlock(world, Blocks.stoneSlab, 5, 3, 1, 1, box);
      placeBlock(world, Blocks.stoneSlab, 5, 3, 1, 5, box);
      placeBlock(world, Blocks.stoneSlab, 5, 3, 2, 2, box);
      placeBlock(world, Blocks.stoneSlab, 5, 3, 2, 4, box);

      // With flag at 0 this lays slabs at z 2, 3 and 4; any other value stops after z 2.
      for (int z = 2; z <= 4; z++) {
         placeBlock(world, Blocks.stoneSlab, 5, 2, 1, z, box);
         if (flag != 0) {
            break;
         }
      }

      try {
         // Once placed is true, later calls only redo the blocks above and never add another
         // chest.
         if (this.placed) {
            return true;
         }

         try {
            // The chest goes in only when its position, local (3,2,3) mapped through the piece
            // offsets, lies inside the box being generated; otherwise placed stays false so a
            // later call covering that spot can add it.
            if (box.contains(new BlockPos(this.getXWithOffset(3, 3), this.getYWithOffset(2), this.getZWithOffset(3, 3)))) {
               this.placed = true;
               RandomItemGroup extra = ((ItemNbtHelper) Items.enchantedBook).createRandomStack(random);
               RandomItemGroup[] groups = pieceWeights;
               RandomItemGroup[] contents = RandomItemGroup.concat(groups, extra);
               // The last argument is 2 + random.nextInt(2), so either 2 or 3.
               this.placeChest(world, box, random, 3, 2, 3, contents, 2 + random.nextInt(2));
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return true;
   }
}
