package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class WallTorchBlock extends BlockState {

   protected WallTorchBlock() {
      super(Material.circuits);
      this.setFlag(true);
      this.setCategory(Category.DECORATION);
   }

   @Override
   public BoundingBox createBlockState(World world, BlockPos pos) {
      return null;
   }

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean hasTileEntity() {
		return false;
	}

	@Override
	public int getRenderType() {
		return 43;
	}

   @Override
   public List getAllowedNames() {
      return Lists.newArrayList(new String[]{STRINGS[4], STRINGS[2], STRINGS[3], STRINGS[1], STRINGS[0]});
   }

   private boolean canStayOn(World world, BlockPos pos) {
      if(World.isSolidAt(world, pos)) {
         return true;
      } else {
         BlockState state = world.getBlockState(pos);
         return state == Blocks.GRASS || state == Blocks.DIRT || state == Blocks.FARMLAND || state == Blocks.PODZOL;
      }
   }

   @Override
   public boolean hasSupport(World world, BlockPos pos) {
      return world.isSidePowered(pos.west(), true)?true:(world.isSidePowered(pos.east(), true)?true:(world.isSidePowered(pos.north(), true)?true:(world.isSidePowered(pos.south(), true)?true:this.canStayOn(world, pos.down()))));
   }

   @Override
   public int onBlockPlaced(World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ, int data) {
      int result = data;
      if(facing == Facing.UP && this.canStayOn(world, pos.down())) {
         result = 5;
      }

      if(facing == Facing.NORTH && world.isSidePowered(pos.south(), true)) {
         result = 4;
      }

      if(facing == Facing.SOUTH && world.isSidePowered(pos.north(), true)) {
         result = 3;
      }

      if(facing == Facing.WEST && world.isSidePowered(pos.east(), true)) {
         result = 2;
      }

      if(facing == Facing.EAST && world.isSidePowered(pos.west(), true)) {
         result = 1;
      }

      return result;
   }

   @Override
   public void randomTick(World world, BlockPos pos, Random random) {
      super.randomTick(world, pos, random);
      if(world.getData(pos) == 0) {
         this.breakIfUnsupported(world, pos);
      }

   }

   @Override
   public void onBlockAdded(World world, BlockPos pos) {
      int flag = Config.continueChecks;
      sides:
      if(world.getData(pos) == 0) {
         if(world.isSidePowered(pos.west(), true)) {
            world.setMetadata(pos, 1, 2);
            if(flag == 0) {
               break sides;
            }
         }

         if(world.isSidePowered(pos.east(), true)) {
            world.setMetadata(pos, 2, 2);
            if(flag == 0) {
               break sides;
            }
         }

         if(world.isSidePowered(pos.north(), true)) {
            world.setMetadata(pos, 3, 2);
            if(flag == 0) {
               break sides;
            }
         }

         if(world.isSidePowered(pos.south(), true)) {
            world.setMetadata(pos, 4, 2);
            if(flag == 0) {
               break sides;
            }
         }

         if(this.canStayOn(world, pos.down())) {
            world.setMetadata(pos, 5, 2);
         }
      }

      this.checkAndDrop(world, pos);
   }

   @Override
   public void onNeighborChanged(World world, BlockPos pos, BlockState neighbor) {
      this.checkAndRemove(world, pos, neighbor);
   }

   protected boolean checkAndRemove(World world, BlockPos pos, BlockState neighbor) {
      int flag = Config.continueChecks;
      if(this.checkAndDrop(world, pos)) {
         int data = world.getData(pos);
         boolean detached = false;
         if(!world.isSidePowered(pos.west(), true) && data == 1) {
            detached = true;
         }

         if(!world.isSidePowered(pos.east(), true) && data == 2) {
            detached = true;
         }

         if(!world.isSidePowered(pos.north(), true) && data == 3) {
            detached = true;
         }

         if(!world.isSidePowered(pos.south(), true) && data == 4) {
            detached = true;
         }

         if(!this.canStayOn(world, pos.down()) && data == 5) {
            detached = true;
         }

         if(detached) {
            this.dropBlockAsItem(world, pos, world.getData(pos), 0);
            world.removeBlock(pos);
            return true;
         }

         if(flag == 0) {
            return false;
         }
      }

      return true;
   }

   protected boolean checkAndDrop(World world, BlockPos pos) {
      if(!this.hasSupport(world, pos)) {
         if(world.getBlockState(pos) == this) {
            this.dropBlockAsItem(world, pos, world.getData(pos), 0);
            world.removeBlock(pos);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public ExecutionContext getShape(World world, BlockPos pos, Vec3 start, Vec3 end) {
      int flag = Config.continueChecks;
      int data = world.getData(pos) & 7;
      float halfWidth = 0.15F;
      if(data == 1) {
         this.setBounds(0.0F, 0.2F, 0.5F - halfWidth, halfWidth * 2.0F, 0.8F, 0.5F + halfWidth);
         if(flag == 0) {
            return super.getShape(world, pos, start, end);
         }
      }

      if(data == 2) {
         this.setBounds(1.0F - halfWidth * 2.0F, 0.2F, 0.5F - halfWidth, 1.0F, 0.8F, 0.5F + halfWidth);
         if(flag == 0) {
            return super.getShape(world, pos, start, end);
         }
      }

      if(data == 3) {
         this.setBounds(0.5F - halfWidth, 0.2F, 0.0F, 0.5F + halfWidth, 0.8F, halfWidth * 2.0F);
         if(flag == 0) {
            return super.getShape(world, pos, start, end);
         }
      }

      if(data == 4) {
         this.setBounds(0.5F - halfWidth, 0.2F, 1.0F - halfWidth * 2.0F, 0.5F + halfWidth, 0.8F, 1.0F);
         if(flag == 0) {
            return super.getShape(world, pos, start, end);
         }
      }

      float radius = 0.1F;
      this.setBounds(0.5F - radius, 0.0F, 0.5F - radius, 0.5F + radius, 0.6F, 0.5F + radius);
      return super.getShape(world, pos, start, end);
   }

   @Override
   public void animateTick(World world, BlockPos pos, Random random) {
      int flag = Config.continueChecks;
      int data = world.getData(pos);
      double x = pos.getX() + 0.5F;
      double y = pos.getY() + 0.7F;
      double z = pos.getZ() + 0.5F;
      double yOffset = 0.2199999988079071D;
      double sideOffset = 0.27000001072883606D;
      if(data == 1) {
         world.spawnParticle(STRINGS[6], x - sideOffset, y + yOffset, z, 0.0D, 0.0D, 0.0D);
         world.spawnParticle(STRINGS[5], x - sideOffset, y + yOffset, z, 0.0D, 0.0D, 0.0D);
         if(flag == 0) {
            return;
         }
      }

      if(data == 2) {
         world.spawnParticle(STRINGS[6], x + sideOffset, y + yOffset, z, 0.0D, 0.0D, 0.0D);
         world.spawnParticle(STRINGS[5], x + sideOffset, y + yOffset, z, 0.0D, 0.0D, 0.0D);
         if(flag == 0) {
            return;
         }
      }

      if(data == 3) {
         world.spawnParticle(STRINGS[6], x, y + yOffset, z - sideOffset, 0.0D, 0.0D, 0.0D);
         world.spawnParticle(STRINGS[5], x, y + yOffset, z - sideOffset, 0.0D, 0.0D, 0.0D);
         if(flag == 0) {
            return;
         }
      }

      if(data == 4) {
         world.spawnParticle(STRINGS[6], x, y + yOffset, z + sideOffset, 0.0D, 0.0D, 0.0D);
         world.spawnParticle(STRINGS[5], x, y + yOffset, z + sideOffset, 0.0D, 0.0D, 0.0D);
         if(flag == 0) {
            return;
         }
      }

      world.spawnParticle(STRINGS[6], x, y, z, 0.0D, 0.0D, 0.0D);
      world.spawnParticle(STRINGS[5], x, y, z, 0.0D, 0.0D, 0.0D);
   }
	
	@Override
	public CreatureType getRenderLayer() {
		return CreatureType.DEFAULT;
	}

private static final String[] STRINGS;

	// Decodes the XOR-masked string table.
	static {
		String[] strings = new String[7];
		String[] target = strings;
		int index = 0;
		String encoded = "";
		int next = -1;

		outer:
		while (true) {
			int current = next;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			boolean decodeNext;
			if (length == 1) {
				decodeNext = true;
			} else {
				decodeNext = false;
			}

			while (true) {
				if (decodeNext) {
					char[] work = buffer;
					int at = pos;
					while (true) {
						char c = work[at];
						int key;
						switch (pos % 5) {
							case 0:
								key = 74;
								break;
							case 1:
								key = 35;
								break;
							case 2:
								key = 37;
								break;
							case 3:
								key = 5;
								break;
							default:
								key = 37;
								break;
						}

						work[at] = (char) (c ^ key);
						pos++;
						if (end != 0) {
							break;
						}
						work = buffer;
						at = end;
					}
					decodeNext = false;
					continue;
				}

				if (end <= pos) {
					String decoded = new String(buffer).intern();
					switch (current) {
						case 0:
							target[index] = decoded;
							target = strings;
							index = 2;
							encoded = "";
							next = 1;
							continue outer;
						case 1:
							target[index] = decoded;
							target = strings;
							index = 3;
							encoded = "";
							next = 2;
							continue outer;
						case 2:
							target[index] = decoded;
							target = strings;
							index = 4;
							encoded = "";
							next = 3;
							continue outer;
						case 3:
							target[index] = decoded;
							target = strings;
							index = 5;
							encoded = "";
							next = 4;
							continue outer;
						case 4:
							target[index] = decoded;
							target = strings;
							index = 6;
							encoded = "";
							next = 5;
							continue outer;
						case 5:
							target[index] = decoded;
							STRINGS = strings;
							break outer;
						default:
							target[index] = decoded;
							target = strings;
							index = 1;
							encoded = "";
							next = 0;
							continue outer;
					}
				}

				decodeNext = true;
			}
		}
	}
}
