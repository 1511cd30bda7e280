/*
 * A non-opaque, non-solid block with no collision box that creates its tile entity from a stored
 * class by reflection and yields Items.sign when picked or dropped. Its thin bounds depend on the
 * connected flag and on the metadata level: when not connected, metadata 2 to 5 pick the side the
 * plate hugs, and onNeighborChange drops the block as an item unless the neighbour in the matching
 * direction blocks movement. When connected, the bounds stay as set in the constructor and support
 * is checked below instead.
 */
package CysaRen;

import java.util.Random;

public class TileBlock extends AbstractStateEntity {
   private Class entityClass;
   private boolean connected;


   protected TileBlock(Class entityClass, boolean connected) {
      super(Material.wood);
      this.connected = connected;

      this.entityClass = entityClass;
      float halfWidth = 0.25F;
      // With a half width of 0.25 the box spans 0.25 to 0.75 in x and z and the full height.
      this.setBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
   }

   @Override
   public boolean isOpaque() {
      return false;
   }

   @Override
   public void registerIcons(Lookup register) {
   }

   @Override
   public ScreenMetrics getIcon(Facing face, int meta) {
      return Blocks.iconSource.getSideIcon(face);
   }

   @Override
   public boolean shouldRenderFace(IBlockAccess blockAccess, BlockPos pos) {
      return true;
   }

   @Override
   public boolean isSolid() {
      return false;
   }

   @Override
   public BoundingBox getCollisionBox(World world, BlockPos pos) {
      return null;
   }

   @Override
   public BoundingBox getSelectionBox(World world, BlockPos pos) {
      // Bounds are refreshed first so the selection box matches the current metadata.
      this.setBoundsFor((IBlockAccess) world, pos);
      return super.getSelectionBox(world, pos);
   }

   @Override
   public void setBoundsFor(IBlockAccess blockAccess, BlockPos pos) {
      try {
         if(this.connected) {
            return;
         }
      } catch (RuntimeException e) {
         throw e;
      }

      int meta = blockAccess.getLevel(pos);
      float minY = 0.28125F;
      float maxY = 0.78125F;
      float minSide = 0.0F;
      float maxSide = 1.0F;
      float depth = 0.125F;

      try {
         // Reset to a full cube, so metadata outside 2 to 5 keeps that cube.
         this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         if(meta == 2) {
            // Metadata 2, for example, gives x 0 to 1, y 0.28125 to 0.78125 and z 0.875 to 1, a
            // plate 0.125 deep.
            this.setBounds(minSide, minY, 1.0F - depth, maxSide, maxY, 1.0F);
         }
      } catch (RuntimeException e) {
         throw e;
      }

      try {
         if(meta == 3) {
            this.setBounds(minSide, minY, 0.0F, maxSide, maxY, depth);
         }
      } catch (RuntimeException e) {
         throw e;
      }

      try {
         if(meta == 4) {
            this.setBounds(1.0F - depth, minY, minSide, 1.0F, maxY, maxSide);
         }
      } catch (RuntimeException e) {
         throw e;
      }

      try {
         if(meta == 5) {
            this.setBounds(0.0F, minY, minSide, depth, maxY, maxSide);
         }

         return;
      } catch (RuntimeException e) {
         throw e;
      }
   }

   @Override
   public TileEntity create(World world, int meta) {
      try {
         // Needs a no-argument constructor reachable by reflection; any failure is rethrown
         // wrapped in an unchecked exception.
         return (TileEntity)this.entityClass.newInstance();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public ItemType getPickItem(World world, BlockPos pos) {
      return Items.sign;
   }

   @Override
   public void onNeighborChange(World world, BlockPos pos, BlockState state) {
      boolean drop = false;

      checks: {
         standing: {
            try {
               if(!this.connected) {
                  break standing;
               }

               // A movement-blocking block below keeps drop false and skips the side checks.
               if(world.getBlock(pos.stepDown()).getMaterial().blocksMovement()) {
                  break checks;
               }
            } catch (RuntimeException e) {
               throw e;
            }

            drop = true;
            // With a flag of zero the connected case drops; otherwise it falls into the side
            // checks, which decide again.
            if(ControlFlags.branchFlag == 0) {
               break checks;
            }
         }

         int meta = world.getLevel(pos);
         drop = true;

         try {
            // Each metadata value clears drop only if the neighbour in its matching direction
            // blocks movement.
            if(meta == 2 && world.getBlock(pos.stepSouth()).getMaterial().blocksMovement()) {
               drop = false;
            }
         } catch (RuntimeException e) {
            throw e;
         }

         try {
            if(meta == 3 && world.getBlock(pos.stepNorth()).getMaterial().blocksMovement()) {
               drop = false;
            }
         } catch (RuntimeException e) {
            throw e;
         }

         try {
            if(meta == 4 && world.getBlock(pos.stepEast()).getMaterial().blocksMovement()) {
               drop = false;
            }
         } catch (RuntimeException e) {
            throw e;
         }

         try {
            if(meta == 5 && world.getBlock(pos.stepWest()).getMaterial().blocksMovement()) {
               drop = false;
            }
         } catch (RuntimeException e) {
            throw e;
         }
      }

      try {
         if(drop) {
            // The item is dropped before the block is removed, so the metadata read is still the
            // block's own.
            this.dropAsItem(world, pos, world.getLevel(pos), 0);
            world.removeBlock(pos);
         }
      } catch (RuntimeException e) {
         throw e;
      }

      super.onNeighborChange(world, pos, state);
   }

   @Override
   public ItemType getItemDrop(int meta, Random random, int fortune) {
      return Items.sign;
   }

   @Override
   public int getPower() {
      return -1;
   }
}
