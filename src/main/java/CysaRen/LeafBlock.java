/*
 * Gives leaf blocks their shared behaviour: tint, decay, drops, rain drips and shear harvesting,
 * while subclasses supply textures and variant names. Removing a nearby block flags the
 * surrounding leaves by setting bit 8 of their metadata. A later random tick on a flagged leaf
 * searches outward from nearby logs through connected leaves, then either clears the flag or drops
 * and removes the leaf. dropWithChance rolls a sapling drop against getSaplingChance and passes a
 * bonus chance to the dropBonus hook. The low two metadata bits hold the variant and are the only
 * bits kept on dropped or sheared stacks.
 */
package CysaRen;

import java.util.Random;

public abstract class LeafBlock extends SwitchablePiece {
   /**
    * Scratch 32x32x32 grid for the decay search, allocated on first tick and reused by every later
    * tick of this block instance.
    */
   int[] distances;
   /**
    * Set by setFancy: 0 with fancy graphics, 1 otherwise.
    */
   protected int lightOpacity;
   /**
    * Two rows for subclass texture arrays; the row arrays themselves start null.
    */
   protected ScreenMetrics[][] variants = new ScreenMetrics[2][];
   private static final String PARTICLE_NAME;

   // the particle name is stored encoded and decoded once at class load
   static {
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 20;
            break;
         case 1:
            key = 68;
            break;
         case 2:
            key = 127;
            break;
         case 3:
            key = 68;
            break;
         default:
            key = 45;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      PARTICLE_NAME = new String(chars).intern();
   }

   public LeafBlock() {
      super(Material.leaves, false);
      // Random ticks are what drive tick, so decay checks depend on this.
      this.setRandomTicks(true);
      this.setCategory(Category.foliage);
      this.setHardness(0.2F);
      this.setBlockOpacity(1);
      this.setSound(soundType);
   }

   @Override
   public int getBaseColor() {
      return ColorLookup.lookup(0.5D, 1.0D);
   }

   @Override
   public int getColorForMeta(int meta) {
      return ColorLookup.lookup(0.5D, 1.0D);
   }

   @Override
   public int getBlendedColor(IBlockAccess blockAccess, BlockPos pos) {
      // a non-zero guard ends every loop after its first pass
      int n = Config.loopGuard;
      int r = 0;
      int g = 0;
      int b = 0;

      // Sums each colour channel over the 3x3 horizontal square centred on pos, using masks
      // 0xFF0000, 0xFF00 and 0xFF.
      for(int dz = -1; dz <= 1; ++dz) {
         for(int dx = -1; dx <= 1; ++dx) {
            BlockPos blockpos = pos.offset(dx, 0, dz);
            int color = blockAccess.getBiome(blockpos).getFoliageColor(blockpos);
            r += (color & 16711680) >> 16;
            g += (color & '\uff00') >> 8;
            b += color & 255;
            if(n != 0) {
               break;
            }
         }

         if(n != 0) {
            break;
         }
      }

      // Divides each channel sum by nine; nine neighbours whose red values sum to 9*0x48 give red
      // 0x48 again, and the mask keeps each channel within one byte.
      return (r / 9 & 255) << 16 | (g / 9 & 255) << 8 | b / 9 & 255;
   }

   @Override
   public void onRemoved(World worldIn, BlockPos pos, BlockState state, int chance) {
      int n = Config.loopGuard;
      byte radius = 1;
      // Checks one block beyond the 3x3x3 cube, so every neighbour read below lies in a loaded
      // area.
      int reach = radius + 1;
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      if(worldIn.isAreaLoaded(new BlockPos(x - reach, y - reach, z - reach), new BlockPos(x + reach, y + reach, z + reach))) {
         for(int dx = -radius; dx <= radius; ++dx) {
            for(int dy = -radius; dy <= radius; ++dy) {
               for(int dz = -radius; dz <= radius; ++dz) {
                  BlockPos neighbor = pos.offset(dx, dy, dz);
                  // flag neighbouring leaves for a decay check
                  if(worldIn.getBlockAt(neighbor).getMaterial() == Material.leaves) {
                     // OR-ing in 8 keeps the variant and other bits while marking the leaf for a
                     // decay check on its next random tick.
                     worldIn.setMeta(neighbor, worldIn.getMeta(neighbor) | 8, 4);
                  }

                  if(n != 0) {
                     break;
                  }
               }

               if(n != 0) {
                  break;
               }
            }

            if(n != 0) {
               return;
            }
         }
      }

   }

   @Override
   public void tick(World worldIn, BlockPos pos, Random random) {
      int n = Config.loopGuard;
      if(worldIn.isRemote) {
         return;
      }

      int meta = worldIn.getMeta(pos);
      // Only leaves with flag 8 set and bit 4 clear are searched; others return at once.
      if((meta & 8) == 0 || (meta & 4) != 0) {
         return;
      }

      byte decayRadius = 4;
      int fSz = decayRadius + 1;
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      byte center = 32;
      int vSz = center * center;
      // Grid offsets are centred at 16, so dx, dy, dz in -4..4 map to indices 12..20. Cell index
      // is x*1024 + y*32 + z; for example, dx=-4, dy=0, dz=1 gives 12*1024+16*32+17 = 12817.
      int center3 = center / 2;
      if(this.distances == null) {
         // 32 * 1024 = 32768 ints.
         this.distances = new int[vSz * center];
      }

      if(worldIn.isAreaLoaded(new BlockPos(x - fSz, y - fSz, z - fSz), new BlockPos(x + fSz, y + fSz, z + fSz))) {
         // logs count as distance 0, leaves start unreached (-2), everything else blocks (-1)
         for(int dx = -decayRadius; dx <= decayRadius; ++dx) {
            for(int dy = -decayRadius; dy <= decayRadius; ++dy) {
               for(int dz = -decayRadius; dz <= decayRadius; ++dz) {
                  BlockState state = worldIn.getBlockAt(new BlockPos(x + dx, y + dy, z + dz));
                  if(state == Blocks.log || state == Blocks.log2) {
                     this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3] = 0;
                     if(n == 0) {
                        continue;
                     }
                  }

                  if(state.getMaterial() == Material.leaves) {
                     this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3] = -2;
                     if(n == 0) {
                        continue;
                     }
                  }

                  this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3] = -1;
                  if(n != 0) {
                     break;
                  }
               }

               if(n != 0) {
                  break;
               }
            }

            if(n != 0) {
               break;
            }
         }

         // spread the distance from the logs through connected leaves, up to four steps
         for(int step = 1; step <= 4; ++step) {
            for(int dx = -decayRadius; dx <= decayRadius; ++dx) {
               for(int dy = -decayRadius; dy <= decayRadius; ++dy) {
                  for(int dz = -decayRadius; dz <= decayRadius; ++dz) {
                     if(this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3] == step - 1) {
                        if(this.distances[(dx + center3 - 1) * vSz + (dy + center3) * center + dz + center3] == -2) {
                           this.distances[(dx + center3 - 1) * vSz + (dy + center3) * center + dz + center3] = step;
                        }

                        if(this.distances[(dx + center3 + 1) * vSz + (dy + center3) * center + dz + center3] == -2) {
                           this.distances[(dx + center3 + 1) * vSz + (dy + center3) * center + dz + center3] = step;
                        }

                        if(this.distances[(dx + center3) * vSz + (dy + center3 - 1) * center + dz + center3] == -2) {
                           this.distances[(dx + center3) * vSz + (dy + center3 - 1) * center + dz + center3] = step;
                        }

                        if(this.distances[(dx + center3) * vSz + (dy + center3 + 1) * center + dz + center3] == -2) {
                           this.distances[(dx + center3) * vSz + (dy + center3 + 1) * center + dz + center3] = step;
                        }

                        if(this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3 - 1] == -2) {
                           this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3 - 1] = step;
                        }

                        if(this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3 + 1] == -2) {
                           this.distances[(dx + center3) * vSz + (dy + center3) * center + dz + center3 + 1] = step;
                        }
                     }

                     if(n != 0) {
                        break;
                     }
                  }

                  if(n != 0) {
                     break;
                  }
               }

               if(n != 0) {
                  break;
               }
            }

            if(n != 0) {
               break;
            }
         }
      }

      // The block's own cell is at 16*1024+16*32+16 = 16912.
      int ownDistance = this.distances[center3 * vSz + center3 * center + center3];
      // Any value of 0 or more means a log was reached within four steps.
      if(ownDistance >= 0) {
         // Clears only the check flag; meta 9 becomes 1, keeping variant 1.
         worldIn.setMeta(pos, meta & -9, 4);
         if(n == 0) {
            return;
         }
      }

      // An unreached leaf, still -2, is dropped and removed.
      this.breakLeaf(worldIn, pos);
   }

   @Override
   public void displayTick(World worldIn, BlockPos pos, Random random) {
      if(!worldIn.isRainingAt(pos.up())) {
         return;
      }

      // A drip spawns only under rain with no solid top below, on a 1 in 15 roll, at a random
      // point just under the block.
      if(!World.hasSolidTop(worldIn, pos.down()) && random.nextInt(15) == 1) {
         double x = (double)((float)pos.getX() + random.nextFloat());
         double y = (double)pos.getY() - 0.05D;
         double z = (double)((float)pos.getZ() + random.nextFloat());
         worldIn.spawnParticle(PARTICLE_NAME, x, y, z, 0.0D, 0.0D, 0.0D);
      }
   }

   private void breakLeaf(World worldIn, BlockPos pos) {
      // Metadata is read before removeBlock so drops use the leaf's variant.
      this.dropAll(worldIn, pos, worldIn.getMeta(pos), 0);
      worldIn.removeBlock(pos);
   }

   @Override
   public int getDropCount(Random random) {
      // One item one time in twenty, otherwise none.
      return random.nextInt(20) == 0?1:0;
   }

   @Override
   public ItemType getDropItem(int meta, Random random, int fortune) {
      return ItemType.of(Blocks.sapling);
   }

   @Override
   public void dropWithChance(World worldIn, BlockPos pos, int metadata, float chance, int fortune) {
      if(!worldIn.isRemote) {
         // Fortune lowers the 1-in-j sapling roll by 2 << fortune: 20 becomes 16 at fortune 1 and
         // 12 at fortune 2. At fortune 3 it would be 4, so it is clamped to 10.
         int j = this.getSaplingChance(metadata);
         if(fortune > 0) {
            j -= 2 << fortune;
            if(j < 10) {
               j = 10;
            }
         }

         if(worldIn.random.nextInt(j) == 0) {
            ItemType item = this.getDropItem(metadata, worldIn.random, fortune);
            spawnDrop(worldIn, pos, new ItemStack(item, 1, this.getDropMeta(metadata)));
         }

         // Bonus chance starts at 200 and falls by 10 << fortune: 180 at fortune 1 and 160 at
         // fortune 2. Anything below 40, as at fortune 5 (200-320), is clamped to 40.
         j = 200;
         if(fortune > 0) {
            j -= 10 << fortune;
            if(j < 40) {
               j = 40;
            }
         }

         this.dropBonus(worldIn, pos, metadata, j);
      }

   }

   /**
    * No-op hook; subclasses can override it to roll an extra drop against the given chance.
    */
   protected void dropBonus(World worldIn, BlockPos pos, int metadata, int chance) {
   }

   protected int getSaplingChance(int metadata) {
      return 20;
   }

   @Override
   public void onHarvest(World worldIn, Player playerIn, BlockPos pos, int meta) {
      // With shears, the leaf block itself drops with its variant bits, and the superclass harvest
      // is skipped while the guard is zero.
      if(!worldIn.isRemote && playerIn.inventory.getCurrentItem() != null && playerIn.inventory.getCurrentItem().getItem() == Items.shears) {
         playerIn.addStat(StatList.MINE_BLOCK_STATS[BlockState.getIdOf(this)]);
         spawnDrop(worldIn, pos, new ItemStack(ItemType.of(this), 1, meta & 3));
         if(Config.loopGuard == 0) {
            return;
         }
      }

      super.onHarvest(worldIn, playerIn, pos, meta);
   }

   @Override
   public int getDropMeta(int meta) {
      return meta & 3;
   }

   @Override
   public boolean isOpaque() {
      // Leaves count as opaque only when inner faces are not drawn, which setFancy switches off
      // for fast graphics.
      return !this.drawsInnerSides;
   }

   @Override
   public abstract ScreenMetrics getTexture(Facing side, int meta);

   public void setFancy(boolean fancyGraphics) {
      this.drawsInnerSides = fancyGraphics;
      this.lightOpacity = fancyGraphics?0:1;
   }

   @Override
   protected ItemStack createDropStack(int meta) {
      // Masking with 3 strips the decay flags, so stacks of the same variant match whatever flags
      // the block carried.
      return new ItemStack(ItemType.of(this), 1, meta & 3);
   }

   public abstract String[] getVariantNames();

   @Override
   public CreatureType getCreatureType() {
      return CreatureType.foliage;
   }

   @Override
   public int getRenderType() {
      return 43;
   }
}
