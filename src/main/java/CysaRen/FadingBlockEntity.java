/*
 * Block entity for a block in motion: it tracks progress from 0 to 1, gives interpolated render
 * offsets, and pushes entities in its box. When progress reaches 1 it removes itself and places
 * its stored block state. update advances progress by 0.5 per call, so a new entity moves on two
 * calls and finishes on the third.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class FadingBlockEntity extends BlockEntity {
   private BlockState state;
   private int index;
   private Facing pistonType;
   private boolean reverse;
   private boolean extended;
   /**
    * progress is the value at the last update; progressTarget is the value at the next one.
    * Rendering blends between the two.
    */
   private float progressTarget;
   private float progress;
   private List affectedList;
   private static final String[] NBT_KEYS = new String[]{"".intern(), "".intern(), "".intern(), "".intern(), "".intern()};

   public FadingBlockEntity() {
      this.affectedList = Lists.newArrayList();
   }

   public FadingBlockEntity(BlockState state, int index, Facing pistonType, boolean reverse, boolean extended) {
      this.affectedList = Lists.newArrayList();
      this.state = state;
      this.index = index;
      this.pistonType = pistonType;
      this.reverse = reverse;
      this.extended = extended;
   }

   public BlockState getState() {
      return this.state;
   }

   @Override
   public int getIndex() {
      return this.index;
   }

   public boolean isReverse() {
      return this.reverse;
   }

   public Facing getPistonType() {
      return this.pistonType;
   }

   public boolean isExtended() {
      return this.extended;
   }

   /**
    * Only values above 1 are capped. Example: progress 0.5, target 1.0, partialTicks 0.5 gives
    * 0.75.
    */
   public float getProgress(float partialTicks) {
      if (partialTicks > 1.0F) {
         partialTicks = 1.0F;
      }

      return this.progress + (this.progressTarget - this.progress) * partialTicks;
   }

   /**
    * At progress 0 the offset is a full facing step, and at 1 it is zero. The sign is flipped when
    * reverse is set.
    */
   public float getOffsetX(float partialTicks) {
      return this.reverse?(this.getProgress(partialTicks) - 1.0F) * this.pistonType.getOffsetX():(1.0F - this.getProgress(partialTicks)) * this.pistonType.getOffsetX();
   }

   public float getOffsetY(float partialTicks) {
      return this.reverse?(this.getProgress(partialTicks) - 1.0F) * this.pistonType.getOffsetY():(1.0F - this.getProgress(partialTicks)) * this.pistonType.getOffsetY();
   }

   public float getOffsetZ(float partialTicks) {
      return this.reverse?(this.getProgress(partialTicks) - 1.0F) * this.pistonType.getOffsetZ():(1.0F - this.getProgress(partialTicks)) * this.pistonType.getOffsetZ();
   }

   /**
    * Turns the progress into the extension the collision box expects. When not reverse, 1.0
    * becomes 0. When reverse, 0.5 becomes 0.5, or -0.5 if Config.mode is nonzero.
    */
   private void pushEntities(float extension, float pushDistance) {
      int mode = Config.mode;
      if (this.reverse) {
         extension = 1.0F - extension;
         if (mode != 0) {
            extension -= 1.0F;
         }
      } else {
         extension -= 1.0F;
      }

      BoundingBox box = Blocks.MOVING_PISTON.getCollisionBox(this.world, this.pos, this.state, extension, this.pistonType);
      if (box != null) {
         List entities = this.world.getEntitiesInBox(null, box);
         if (!entities.isEmpty()) {
            // The list is empty on entry, because it is cleared after every non-empty pass. Each
            // entity is moved pushDistance along the facing offsets. When mode is nonzero, only
            // the first entity moves.
            this.affectedList.addAll(entities);
            Iterator iterator = this.affectedList.iterator();

            while(iterator.hasNext()) {
               Entity entity = (Entity)iterator.next();
               entity.move(pushDistance * this.pistonType.getOffsetX(), pushDistance * this.pistonType.getOffsetY(), pushDistance * this.pistonType.getOffsetZ());
               if (mode != 0) {
                  break;
               }
            }

            this.affectedList.clear();
         }
      }

   }

   /**
    * Does nothing if progress is already 1 or there is no world. Otherwise it jumps to the end: it
    * removes the entity and places the stored state, but only if a moving piston is still at the
    * position.
    */
   public void finish() {
      try {
         if (this.progress < 1.0F) {
            try {
               if (this.world != null) {
                  try {
                     this.progressTarget = 1.0F;
                     this.progress = this.progressTarget;
                     this.world.removeBlockEntity(this.pos);
                     this.invalidate();
                     if (this.world.getBlock(this.pos) == Blocks.MOVING_PISTON) {
                        this.world.setBlock(this.pos, this.state, this.index, 3);
                        this.world.notifyNeighbors(this.pos, this.state);
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void update() {
      // Copying the target first means progress always equals the value set on the previous call.
      this.progress = this.progressTarget;

      finished: {
         try {
            if (this.progress >= 1.0F) {
               this.pushEntities(1.0F, 0.25F);
               this.world.removeBlockEntity(this.pos);
               this.invalidate();
               if (this.world.getBlock(this.pos) == Blocks.MOVING_PISTON) {
                  this.world.setBlock(this.pos, this.state, this.index, 3);
                  this.world.notifyNeighbors(this.pos, this.state);
               }
               break finished;
            }

            // Trace from 0: first call target 0.5, second call target 1.0, third call finishes.
            this.progressTarget += 0.5F;
            if (this.progressTarget >= 1.0F) {
               this.progressTarget = 1.0F;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            if (this.reverse) {
               // Entities are pushed here only in reverse mode. Because progress equals the old
               // target, the distance is usually 0.5 + 0.0625 = 0.5625.
               this.pushEntities(this.progressTarget, this.progressTarget - this.progress + 0.0625F);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

   }

   @Override
   public void readNbt(NbtCompound nbt) {
      super.readNbt(nbt);
      this.state = BlockState.fromId(nbt.getInt(NBT_KEYS[2]));
      this.index = nbt.getInt(NBT_KEYS[4]);
      this.pistonType = Facing.fromId(nbt.getInt(NBT_KEYS[1]));
      this.progress = nbt.getFloat(NBT_KEYS[3]);
      // The target is set equal to the loaded progress, so a freshly read entity does not
      // interpolate toward a stale value.
      this.progressTarget = this.progress;
      this.reverse = nbt.getBoolean(NBT_KEYS[0]);
   }

   @Override
   public void writeNbt(NbtCompound nbt) {
      super.writeNbt(nbt);
      nbt.put(NBT_KEYS[2], BlockState.toId(this.state));
      nbt.put(NBT_KEYS[4], this.index);
      nbt.put(NBT_KEYS[1], this.pistonType.getId());
      nbt.put(NBT_KEYS[3], this.progress);
      nbt.put(NBT_KEYS[0], this.reverse);
   }
}
