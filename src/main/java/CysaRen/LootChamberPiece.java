/*
 * Builds a stone chamber: a walled upper room with a stepped roof, stairs leading below ground
 * level, and rooms at negative y holding four loot chests. All placement goes through helpers
 * inherited from PlacedRegion, which take coordinates relative to the piece. generate first calls
 * adjustToTerrain and stops if it fails. Otherwise it lays solid randomized fills, carves spaces
 * with clearBox, then sets single blocks, so later calls overwrite earlier ones. Four flags record
 * which chests exist; writeNbt and readNbt save and restore them under keys built in the static
 * block, and generate skips any chest whose flag is set.
 */
package CysaRen;

import java.util.Random;

public class LootChamberPiece extends PlacedRegion {
   /**
    * Each flag becomes true once its chest is placed. Letters map to key indexes A 3, B 1, C 0, D
    * 2, the same in writeNbt and readNbt.
    */
   private boolean hasPlacedLootA;
   private boolean hasPlacedLootB;
   private boolean hasPlacedLootC;
   private boolean hasPlacedLootD;
   /**
    * Static and shared by the two main chests, A and B. Each of those chests adds a freshly
    * created random enchanted book stack to this list before placing.
    */
   private static final CysaRen.RandomItemGroup[] mainLootEntries;
   /**
    * Static list used only by the two extra chests, C and D, both called with a count argument of
    * 2.
    */
   private static final CysaRen.RandomItemGroup[] bonusLootEntries;
   /**
    * One static settings object, assigned in the static block and passed to every randomized fill
    * in generate.
    */
   private static CysaRen.RandomMovementRule defaultSettings;
   /**
    * Four tag keys filled once by the static block; each flag uses the fixed index listed at the
    * flag fields.
    */
   private static final String[] flagKeys;

   /**
    * Leaves every flag false, so a piece built this way gets its chest state only through readNbt.
    */
   public LootChamberPiece() {
   }

   /**
    * Only x and z come from the caller; y 64 and the sizes 12, 10, 15 are fixed. generate's
    * coordinates run x 0 to 11 and z 0 to 14.
    */
   public LootChamberPiece(Random random, int x, int z) {
      super(random, x, 64, z, 12, 10, 15);
   }

   @Override
   protected void writeNbt(NbtCompound tag) {
      super.writeNbt(tag);
      tag.putBoolean(flagKeys[3], this.hasPlacedLootA);
      tag.putBoolean(flagKeys[1], this.hasPlacedLootB);
      tag.putBoolean(flagKeys[0], this.hasPlacedLootC);
      tag.putBoolean(flagKeys[2], this.hasPlacedLootD);
   }

   @Override
   protected void readNbt(NbtCompound tag) {
      super.readNbt(tag);
      // Mirrors writeNbt index for index: A 3, B 1, C 0, D 2.
      this.hasPlacedLootA = tag.getBoolean(flagKeys[3]);
      this.hasPlacedLootB = tag.getBoolean(flagKeys[1]);
      this.hasPlacedLootC = tag.getBoolean(flagKeys[0]);
      this.hasPlacedLootD = tag.getBoolean(flagKeys[2]);
   }

   @Override
   public boolean generate(World world, Random random, StructureBoundingBox box) {
      // A false result returns before any block is placed, so neither the world nor the chest
      // flags change.
      if (!this.adjustToTerrain(world, box, 0)) {
         return false;
      }

      // The four stair values are resolved once from the directions 3, 2, 0 and 1 and reused by
      // every stair placed below.
      int secondaryFacingValue = this.getRotatedMetadata(Blocks.StoneStairs, 3);
      int mainFacingValue = this.getRotatedMetadata(Blocks.StoneStairs, 2);
      int facingValueC = this.getRotatedMetadata(Blocks.StoneStairs, 0);
      int facingValueD = this.getRotatedMetadata(Blocks.StoneStairs, 1);
      // Solid base from y -4 up to 0 across the full footprint, sized by width and depth. The
      // lower rooms are carved out of it later.
      this.fillWithRandomizedBlocks(world, box, 0, -4, 0, this.width - 1, 0, this.depth - 1, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 1, 2, 9, 2, 2, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 1, 12, 9, 2, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 1, 3, 2, 2, 11, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 9, 1, 3, 9, 2, 11, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 1, 3, 1, 10, 6, 1, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 1, 3, 13, 10, 6, 13, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 1, 3, 2, 1, 6, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 10, 3, 2, 10, 6, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 3, 2, 9, 3, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 6, 2, 9, 6, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 3, 7, 3, 8, 7, 11, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 4, 8, 4, 7, 8, 10, false, random, defaultSettings);
      // The carving runs after the wall fills. Moving it earlier would let the fills close these
      // spaces again.
      this.clearBox(world, box, 3, 1, 3, 8, 2, 11);
      this.clearBox(world, box, 4, 3, 6, 7, 3, 9);
      this.clearBox(world, box, 2, 4, 2, 9, 5, 12);
      this.clearBox(world, box, 4, 6, 5, 7, 6, 9);
      this.clearBox(world, box, 5, 7, 6, 6, 7, 8);
      this.clearBox(world, box, 5, 1, 2, 6, 2, 2);
      this.clearBox(world, box, 5, 2, 12, 6, 2, 12);
      this.clearBox(world, box, 5, 5, 1, 6, 5, 1);
      this.clearBox(world, box, 5, 5, 13, 6, 5, 13);
      // Single air blocks cut openings in the x 1 and x 10 walls at y 5, at z 5 and z 9.
      this.placeBlock(world, Blocks.Air, 0, 1, 5, 5, box);
      this.placeBlock(world, Blocks.Air, 0, 10, 5, 5, box);
      this.placeBlock(world, Blocks.Air, 0, 1, 5, 9, box);
      this.placeBlock(world, Blocks.Air, 0, 10, 5, 9, box);

      int z;
      // Runs only for z = 0 and z = 14, placing four posts on each end face.
      for(z = 0; z <= 14; z += 14) {
         this.fillWithRandomizedBlocks(world, box, 2, 4, z, 2, 5, z, false, random, defaultSettings);
         this.fillWithRandomizedBlocks(world, box, 4, 4, z, 4, 5, z, false, random, defaultSettings);
         this.fillWithRandomizedBlocks(world, box, 7, 4, z, 7, 5, z, false, random, defaultSettings);
         this.fillWithRandomizedBlocks(world, box, 9, 4, z, 9, 5, z, false, random, defaultSettings);
      }

      this.fillWithRandomizedBlocks(world, box, 5, 6, 0, 6, 6, 0, false, random, defaultSettings);

      int x;
      // Runs only for x = 0 and x = 11. The inner loop places posts at z 2, 4, …, 12, six per
      // side, then two y 6 blocks at z 5 and 9.
      for(x = 0; x <= 11; x += 11) {
         for(z = 2; z <= 12; z += 2) {
            this.fillWithRandomizedBlocks(world, box, x, 4, z, x, 5, z, false, random, defaultSettings);
         }

         this.fillWithRandomizedBlocks(world, box, x, 6, 5, x, 6, 5, false, random, defaultSettings);
         this.fillWithRandomizedBlocks(world, box, x, 6, 9, x, 6, 9, false, random, defaultSettings);
      }

      // Corner posts at y 7–9, then a ring at y 9 closed by the two stair pairs below.
      this.fillWithRandomizedBlocks(world, box, 2, 7, 2, 2, 9, 2, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 9, 7, 2, 9, 9, 2, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 2, 7, 12, 2, 9, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 9, 7, 12, 9, 9, 12, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 4, 9, 4, 4, 9, 4, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 7, 9, 4, 7, 9, 4, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 4, 9, 10, 4, 9, 10, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 7, 9, 10, 7, 9, 10, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 5, 9, 7, 6, 9, 7, false, random, defaultSettings);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 5, 9, 6, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 6, 9, 6, box);
      this.placeBlock(world, Blocks.StoneStairs, mainFacingValue, 5, 9, 8, box);
      this.placeBlock(world, Blocks.StoneStairs, mainFacingValue, 6, 9, 8, box);
      // A row of four stairs at y 0 on the z 0 edge.
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 4, 0, 0, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 5, 0, 0, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 6, 0, 0, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 7, 0, 0, box);
      // Two diagonal flights: each step rises one y and advances one z, e.g. (4,1,8), (4,2,9),
      // (4,3,10), with solid blocks filled under and behind them.
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 4, 1, 8, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 4, 2, 9, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 4, 3, 10, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 7, 1, 8, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 7, 2, 9, box);
      this.placeBlock(world, Blocks.StoneStairs, secondaryFacingValue, 7, 3, 10, box);
      this.fillWithRandomizedBlocks(world, box, 4, 1, 9, 4, 1, 9, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 7, 1, 9, 7, 1, 9, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 4, 1, 10, 7, 2, 10, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 5, 4, 5, 6, 4, 5, false, random, defaultSettings);
      this.placeBlock(world, Blocks.StoneStairs, facingValueC, 4, 4, 5, box);
      this.placeBlock(world, Blocks.StoneStairs, facingValueD, 7, 4, 5, box);

      // Stairs going down: at y = 2 the stairs sit at y -2, z 8, and the clear opens z 9–11 at
      // that level. This leaves headroom for the next lower step.
      for(int y = 0; y < 4; ++y) {
         this.placeBlock(world, Blocks.StoneStairs, mainFacingValue, 5, 0 - y, 6 + y, box);
         this.placeBlock(world, Blocks.StoneStairs, mainFacingValue, 6, 0 - y, 6 + y, box);
         this.clearBox(world, box, 5, 0 - y, 7 + y, 6, 0 - y, 9 + y);
      }

      // Three overlapping clears at y -3 to -1 form the lower rooms: the z 12–13 strip, the x 1–3
      // strip and the x 1–9, z 1–5 block.
      this.clearBox(world, box, 1, -3, 12, 10, -1, 13);
      this.clearBox(world, box, 1, -3, 1, 3, -1, 13);
      this.clearBox(world, box, 1, -3, 1, 9, -1, 5);

      // z = 1, 3, …, 13 gives seven two-high columns along x 1.
      for(z = 1; z <= 13; z += 2) {
         this.fillWithRandomizedBlocks(world, box, 1, -3, z, 1, -2, z, false, random, defaultSettings);
      }

      // z = 2, 4, …, 12 gives six three-wide rows at y -1.
      for(z = 2; z <= 12; z += 2) {
         this.fillWithRandomizedBlocks(world, box, 1, -1, z, 3, -1, z, false, random, defaultSettings);
      }

      this.fillWithRandomizedBlocks(world, box, 2, -2, 1, 5, -2, 1, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 7, -2, 1, 9, -2, 1, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 6, -3, 1, 6, -3, 1, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 6, -1, 1, 6, -1, 1, false, random, defaultSettings);
      // Blocks at x 1 and 4 on z 8 with tripwire at x 2 and 3 between them. A redstone line then
      // runs along x 5 from z 7 to z 1 and turns to x 4.
      this.placeBlock(world, Blocks.CraftingTable, this.getRotatedMetadata(Blocks.CraftingTable, Facing.EAST.getHorizontalIndex()) | 4, 1, -3, 8, box);
      this.placeBlock(world, Blocks.CraftingTable, this.getRotatedMetadata(Blocks.CraftingTable, Facing.WEST.getHorizontalIndex()) | 4, 4, -3, 8, box);
      this.placeBlock(world, Blocks.Tripwire, 4, 2, -3, 8, box);
      this.placeBlock(world, Blocks.Tripwire, 4, 3, -3, 8, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 7, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 6, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 5, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 4, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 3, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 2, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 5, -3, 1, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 4, -3, 1, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 3, -3, 1, box);
      // The flag stores placeChest's own result, so a false result leaves chest C to be tried
      // again on a later generate call.
      if (!this.hasPlacedLootC) {
         this.hasPlacedLootC = this.placeChest(world, box, random, 3, -2, 1, Facing.NORTH.getIndex(), bonusLootEntries, 2);
      }

      this.placeBlock(world, Blocks.Vine, 15, 3, -2, 2, box);
      // A second set along x 7: blocks at z 1 and z 5 with tripwire on z 2–4. Redstone runs from x
      // 8 to x 9 and up onto the block at (9,-3,4).
      this.placeBlock(world, Blocks.CraftingTable, this.getRotatedMetadata(Blocks.CraftingTable, Facing.NORTH.getHorizontalIndex()) | 4, 7, -3, 1, box);
      this.placeBlock(world, Blocks.CraftingTable, this.getRotatedMetadata(Blocks.CraftingTable, Facing.SOUTH.getHorizontalIndex()) | 4, 7, -3, 5, box);
      this.placeBlock(world, Blocks.Tripwire, 4, 7, -3, 2, box);
      this.placeBlock(world, Blocks.Tripwire, 4, 7, -3, 3, box);
      this.placeBlock(world, Blocks.Tripwire, 4, 7, -3, 4, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 8, -3, 6, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 9, -3, 6, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 9, -3, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 9, -3, 4, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 9, -2, 4, box);
      // Chest D is guarded like chest C and passes the west index as its facing argument.
      if (!this.hasPlacedLootD) {
         this.hasPlacedLootD = this.placeChest(world, box, random, 9, -2, 3, Facing.WEST.getIndex(), bonusLootEntries, 2);
      }

      this.placeBlock(world, Blocks.Vine, 15, 8, -1, 3, box);
      this.placeBlock(world, Blocks.Vine, 15, 8, -2, 3, box);
      if (!this.hasPlacedLootA) {
         // Count is 2 + nextInt(5), so 2 to 6. The book stack and the count draw from random only
         // while the chest is missing, so a placed chest shifts every later random draw.
         this.hasPlacedLootA = this.placeChest(world, box, random, 8, -3, 3, RandomItemGroup.concat(mainLootEntries, ((ItemNbtHelper)Items.ENCHANTED_BOOK).createRandomStack(random)), 2 + random.nextInt(5));
      }

      this.placeBlock(world, Blocks.MossyCobblestone, 0, 9, -3, 2, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 8, -3, 1, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 4, -3, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 5, -2, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 5, -1, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 6, -3, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 7, -2, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 7, -1, 5, box);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 8, -3, 5, box);
      this.fillWithRandomizedBlocks(world, box, 9, -1, 1, 9, -1, 5, false, random, defaultSettings);
      // Clears a 3×3×3 space and then refills its x 8 and x 10 floor edges. The steps must stay in
      // this order.
      this.clearBox(world, box, 8, -3, 8, 10, -1, 10);
      this.placeBlock(world, Blocks.StoneBrick, 3, 8, -2, 11, box);
      this.placeBlock(world, Blocks.StoneBrick, 3, 9, -2, 11, box);
      this.placeBlock(world, Blocks.StoneBrick, 3, 10, -2, 11, box);
      // Each lever's metadata is built in three steps: the north index is rotated, turned back
      // into a Facing, then converted by metadataForFacing.
      this.placeBlock(world, Blocks.Lever, CysaRen.LeverBlock.metadataForFacing(Facing.byIndex(this.getRotatedMetadata(Blocks.Lever, Facing.NORTH.getIndex()))), 8, -2, 12, box);
      this.placeBlock(world, Blocks.Lever, CysaRen.LeverBlock.metadataForFacing(Facing.byIndex(this.getRotatedMetadata(Blocks.Lever, Facing.NORTH.getIndex()))), 9, -2, 12, box);
      this.placeBlock(world, Blocks.Lever, CysaRen.LeverBlock.metadataForFacing(Facing.byIndex(this.getRotatedMetadata(Blocks.Lever, Facing.NORTH.getIndex()))), 10, -2, 12, box);
      this.fillWithRandomizedBlocks(world, box, 8, -3, 8, 8, -3, 10, false, random, defaultSettings);
      this.fillWithRandomizedBlocks(world, box, 10, -3, 8, 10, -3, 10, false, random, defaultSettings);
      this.placeBlock(world, Blocks.MossyCobblestone, 0, 10, -2, 9, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 8, -2, 9, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 8, -2, 10, box);
      this.placeBlock(world, Blocks.RedstoneWire, 0, 10, -1, 9, box);
      // The first furnace uses the plain UP index. The other two use the west index rotated for
      // this piece.
      this.placeBlock(world, Blocks.FurnaceBlock, Facing.UP.getIndex(), 9, -2, 8, box);
      this.placeBlock(world, Blocks.FurnaceBlock, this.getRotatedMetadata(Blocks.FurnaceBlock, Facing.WEST.getIndex()), 10, -2, 8, box);
      this.placeBlock(world, Blocks.FurnaceBlock, this.getRotatedMetadata(Blocks.FurnaceBlock, Facing.WEST.getIndex()), 10, -1, 8, box);
      this.placeBlock(world, Blocks.Repeater, this.getRotatedMetadata(Blocks.Repeater, Facing.NORTH.getHorizontalIndex()), 10, -2, 10, box);
      // Chest B gets the same loot list and 2–6 count as chest A, and has the same retry behavior.
      if (!this.hasPlacedLootB) {
         this.hasPlacedLootB = this.placeChest(world, box, random, 9, -3, 10, RandomItemGroup.concat(mainLootEntries, ((ItemNbtHelper)Items.ENCHANTED_BOOK).createRandomStack(random)), 2 + random.nextInt(5));
      }

      // Returns true even when placeChest failed for some chests; their flags stay false.
      return true;
   }

   static {
      // Each entry is decoded into the key at the same index in strings.
      String[] encodedFlags = new String[]{"", "", "", ""};
      String[] strings = new String[4];

      for(int flagIndex = 0; flagIndex < strings.length; ++flagIndex) {
         String currentFlag = encodedFlags[flagIndex];
         char[] strArray = currentFlag.toCharArray();
         int stringLength = strArray.length;
         int j = 0;

         // xor each character with a repeating five-value key
         while(j < stringLength) {
            char rawChar = strArray[j];
            int key;
            // The key repeats every five characters: character j uses case j % 5, so character 7
            // takes case 2.
            switch(j % 5) {
            case 0:
               key = 20;
               break;
            case 1:
               key = 15;
               break;
            case 2:
               key = 18;
               break;
            case 3:
               key = 125;
               break;
            default:
               key = 52;
            }

            // XOR with the same key is its own inverse, so these values can only be read back
            // through this loop.
            strArray[j] = (char)(rawChar ^ key);
            ++j;
         }

         // Interned so equal keys share one String instance.
         strings[flagIndex] = (new String(strArray)).intern();
      }

      flagKeys = strings;
      // Ten item groups. The numeric arguments are passed to RandomItemGroup unchanged.
      mainLootEntries = new CysaRen.RandomItemGroup[]{new CysaRen.RandomItemGroup(Items.Diamond, 0, 1, 3, 3), new CysaRen.RandomItemGroup(Items.IronIngot, 0, 1, 5, 10), new CysaRen.RandomItemGroup(Items.GoldIngot, 0, 2, 7, 15), new CysaRen.RandomItemGroup(Items.Emerald, 0, 1, 3, 2), new CysaRen.RandomItemGroup(Items.Bone, 0, 4, 6, 20), new CysaRen.RandomItemGroup(Items.RottenFlesh, 0, 3, 7, 16), new CysaRen.RandomItemGroup(Items.Saddle, 0, 1, 1, 3), new CysaRen.RandomItemGroup(Items.IronHorseArmor, 0, 1, 1, 1), new CysaRen.RandomItemGroup(Items.GoldenHorseArmor, 0, 1, 1, 1), new CysaRen.RandomItemGroup(Items.DiamondHorseArmor, 0, 1, 1, 1)};
      bonusLootEntries = new CysaRen.RandomItemGroup[]{new CysaRen.RandomItemGroup(Items.Arrow, 0, 2, 7, 30)};
      defaultSettings = new CysaRen.RandomMovementRule();
   }
}
