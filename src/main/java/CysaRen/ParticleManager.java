/*
 * Holds particles in four lists chosen by each particle's render type. update ticks every particle
 * and drops the dead ones. render draws layers 0 to 2, binding one texture sheet per layer, and
 * renderRotated draws layer 3 with angles taken from the entity's own rotation. Each layer is
 * capped by discarding its oldest particle, and setWorld empties every layer. The spawn methods
 * build block particles and pass them through addParticle, while failures in ticking or drawing
 * are rethrown as crash reports naming the particle and its layer.
 */
package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class ParticleManager {
   /**
    * The texture bound for layer 0, made from LOOKUP_STRINGS[6] in the static block.
    */
   private static final NamespacedId DEFAULT_SHEET;
   /**
    * Seven strings: indices 0 to 5 title crash reports and label their details, and index 6 names
    * the default sheet.
    */
   private static final String[] LOOKUP_STRINGS;
   protected World world;
   /**
    * One list per layer, indexed by render type, so getRenderType must return 0 to 3 or
    * addParticle indexes outside the array.
    */
   private List[] particles;
   private TicketManager renderer;
   private Random random;

   public ParticleManager(World world, TicketManager renderer) {
      this.particles = new List[4];
      this.random = new Random();
      if(world != null) {
         this.world = world;
      }

      this.renderer = renderer;

      for(int layer = 0; layer < 4; ++layer) {
         this.particles[layer] = Lists.newArrayList();
      }

   }

   public void addParticle(Particle particle) {
      int layer = particle.getRenderType();

      try {
         // A full layer loses its oldest entry before the new one is added, so a layer holding
         // 4000 drops to 3999 and returns to 4000, never exceeding the cap.
         if(this.particles[layer].size() >= 4000) {
            this.particles[layer].remove(0);
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      this.particles[layer].add(particle);
   }

   public void update() {
      for(int layer = 0; layer < 4; ++layer) {
         for(int index = 0; index < this.particles[layer].size(); ++index) {
            Particle particle = (Particle)this.particles[layer].get(index);

            try {
               particle.tick();
            } catch (Throwable throwable) {
               // The report is built from strings 3 and 0, with the failing particle and its layer
               // index as details under labels 1 and 2.
               CrashReport report = CrashReport.fromThrowable(throwable, LOOKUP_STRINGS[3]);
               CrashReportCategory category = report.makeCategory(LOOKUP_STRINGS[0]);
               final int layerIndex = layer;
               category.addDetail(LOOKUP_STRINGS[1], new ParticleRetryAction(this, particle));
               category.addDetail(LOOKUP_STRINGS[2], new LabelTask(this, layerIndex));
               throw new ReportedException(report);
            }

            try {
               if(particle.dead) {
                  // The decrement makes the next pass revisit this index, which now holds the
                  // following particle; without it, one particle would be skipped after each
                  // removal. A particle that dies during its own tick is removed in the same pass.
                  this.particles[layer].remove(index--);
               }
            } catch (Throwable throwable) {
               throw throwable;
            }
         }
      }

   }

   public void render(Entity entity, float partialTicks) {
      try {
         float cosPitch = CameraMath.getCosPitch();
         float sinPitch = CameraMath.getSinPitch();
         float dirX = CameraMath.getDirX();
         float dirZ = CameraMath.getDirZ();
         float cosYaw = CameraMath.getCosYaw();
         // The viewer position is interpolated between the last two ticks and shared with all
         // particles through static fields. For example, prevPosX 10, posX 12 and partialTicks
         // 0.25 give 10.5.
         Particle.cameraX = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
         Particle.cameraY = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks;
         Particle.cameraZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;

         // Layer 3 is left to renderRotated.
         for(int layer = 0; layer < 3; ++layer) {
            try {
               if(this.particles[layer].isEmpty()) {
                  continue;
               }
            } catch (Throwable throwable) {
               throw throwable;
            }

            // Layer 0 reaches the default branch and binds DEFAULT_SHEET, layer 1 binds the block
            // sheet and layer 2 binds the item sheet.
            switch(layer) {
            default:
               try {
                  this.renderer.activate(DEFAULT_SHEET);
                  break;
               } catch (Throwable throwable) {
                  throw throwable;
               }
            case 1:
               this.renderer.activate(HeadTextures.BLOCK_SHEET);
               break;
            case 2:
               this.renderer.activate(HeadTextures.ITEM_SHEET);
            }

            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // Because the threshold is about 1/255, only fully transparent fragments are discarded
            // while blending is on and depth writes are off.
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
            Tessellator tessellator = Tessellator.instance;
            tessellator.beginQuads();

            for(int index = 0; index < this.particles[layer].size(); ++index) {
               Particle particle = (Particle)this.particles[layer].get(index);
               // Brightness is set before each particle adds its quads, so every particle in the
               // batch gets its own value.
               tessellator.setTextureSlot(particle.getBrightnessForRender(partialTicks));

               try {
                  particle.renderParticle(tessellator, partialTicks, cosPitch, cosYaw, sinPitch, dirX, dirZ);
               } catch (Throwable throwable) {
                  CrashReport report = CrashReport.fromThrowable(throwable, LOOKUP_STRINGS[5]);
                  CrashReportCategory category = report.makeCategory(LOOKUP_STRINGS[4]);
                  final int layerIndex = layer;
                  category.addDetail(LOOKUP_STRINGS[1], new ToStringCallable(this, particle));
                  category.addDetail(LOOKUP_STRINGS[2], new LabelTask(this, layerIndex));
                  throw new ReportedException(report);
               }
            }

            // After the batch is drawn, the blend, depth-write and alpha-test state set before it
            // is undone, so later drawing starts from those values.
            tessellator.draw();
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDepthMask(true);
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
         }

      } catch (Throwable throwable) {
         throw throwable;
      }
   }

   public void renderRotated(Entity entity, float partialTicks) {
      float degreesToRadians = 0.017453292F;
      // Rotation angles are in degrees and are converted to radians with pi/180.
      float cosYaw = MathHelper.cos(entity.rotationYaw * 0.017453292F);
      float sinYaw = MathHelper.sin(entity.rotationYaw * 0.017453292F);
      float dirX = -sinYaw * MathHelper.sin(entity.rotationPitch * 0.017453292F);
      float dirZ = cosYaw * MathHelper.sin(entity.rotationPitch * 0.017453292F);
      float cosPitch = MathHelper.cos(entity.rotationPitch * 0.017453292F);
      List layerParticles = this.particles[3];

      try {
         if(layerParticles.isEmpty()) {
            return;
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      Tessellator tessellator = Tessellator.instance;

      for(int index = 0; index < layerParticles.size(); ++index) {
         Particle particle = (Particle)layerParticles.get(index);
         tessellator.setTextureSlot(particle.getBrightnessForRender(partialTicks));
         // This call passes cosYaw, cosPitch and sinYaw in the places where render passes
         // cosPitch, cosYaw and sinPitch.
         particle.renderParticle(tessellator, partialTicks, cosYaw, cosPitch, sinYaw, dirX, dirZ);
      }

   }

   public void setWorld(World world) {
      this.world = world;

      for(int layer = 0; layer < 4; ++layer) {
         // Every particle from the previous world is dropped, in all four layers.
         this.particles[layer].clear();
      }

   }

   public void spawnBlockParticles(BlockPos pos, BlockState state, int color) {
      try {
         // Blocks of this material produce no break particles.
         if(state.getMaterial() == RenderStateBuilder.cutoutState) {
            return;
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      // The block is split into a 4x4x4 grid, giving 64 particles, each at a cell centre and
      // moving away from the block centre. For example, stepX 0 gives x offset 0.125 and velocity
      // -0.375, and stepX 3 gives 0.875 and +0.375.
      int steps = 4;

      for(int stepX = 0; stepX < steps; ++stepX) {
         for(int stepY = 0; stepY < steps; ++stepY) {
            for(int stepZ = 0; stepZ < steps; ++stepZ) {
               double x = (double)pos.getX() + ((double)stepX + 0.5D) / (double)steps;
               double y = (double)pos.getY() + ((double)stepY + 0.5D) / (double)steps;
               double z = (double)pos.getZ() + ((double)stepZ + 0.5D) / (double)steps;
               BlockBreakParticle particle = new BlockBreakParticle(this.world, x, y, z, x - (double)pos.getX() - 0.5D, y - (double)pos.getY() - 0.5D, z - (double)pos.getZ() - 0.5D, state, color);
               this.addParticle(particle.tintByPosition(pos));
            }
         }
      }

   }

   public void spawnDirectionalParticles(BlockPos pos, Facing side) {
      BlockState state = this.world.getBlockState(pos);

      try {
         if(state.getOpacity() == -1) {
            return;
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      int blockX = pos.getX();
      int blockY = pos.getY();
      int blockZ = pos.getZ();
      float margin = 0.1F;
      // The particle lands at a random point inside the block's bounds, inset by the margin on
      // each side; for a full block, x falls between blockX + 0.1 and blockX + 0.9.
      double x = (double)blockX + this.random.nextDouble() * (state.getMaxX() - state.getMinX() - (double)(margin * 2.0F)) + (double)margin + state.getMinX();
      double y = (double)blockY + this.random.nextDouble() * (state.getMaxY() - state.getMinY() - (double)(margin * 2.0F)) + (double)margin + state.getMinY();
      double z = (double)blockZ + this.random.nextDouble() * (state.getMaxZ() - state.getMinZ() - (double)(margin * 2.0F)) + (double)margin + state.getMinZ();
      // The hit side then moves one axis to sit the margin outside that face, leaving the other
      // two axes random.
      if(side == Facing.DOWN) {
         y = (double)blockY + state.getMinY() - (double)margin;
      }

      if(side == Facing.UP) {
         y = (double)blockY + state.getMaxY() + (double)margin;
      }

      if(side == Facing.NORTH) {
         z = (double)blockZ + state.getMinZ() - (double)margin;
      }

      if(side == Facing.SOUTH) {
         z = (double)blockZ + state.getMaxZ() + (double)margin;
      }

      if(side == Facing.WEST) {
         x = (double)blockX + state.getMinX() - (double)margin;
      }

      if(side == Facing.EAST) {
         x = (double)blockX + state.getMaxX() + (double)margin;
      }

      // The particle starts at rest, then has its velocity scaled by 0.2 and its size by 0.6, and
      // the block's metadata in the world is passed as the colour value.
      Particle particle = (new BlockBreakParticle(this.world, x, y, z, 0.0D, 0.0D, 0.0D, state, this.world.getBlockMetadata(pos))).tintByPosition(pos).multiplyVelocity(0.2F).multiplyScale(0.6F);
      this.addParticle(particle);
   }

   public String countParticles() {
      // Layer 3 is left out of the count, which is returned as a decimal string.
      return "" + (this.particles[0].size() + this.particles[1].size() + this.particles[2].size());
   }

   static {
      // decodes each lookup string with a rotating five-value XOR key
      String[] decoded = new String[7];

      for(int slot = 0; slot < 7; ++slot) {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         // a one-character string is decoded before the length check
         boolean checked = length != 1;

         while(true) {
            if(!checked) {
               do {
                  int key;
                  // Each slot uses the same key cycle, chosen by the position modulo 5.
                  switch(index % 5) {
                     case 0:
                        key = 17;
                        break;
                     case 1:
                        key = 105;
                        break;
                     case 2:
                        key = 77;
                        break;
                     case 3:
                        key = 97;
                        break;
                     default:
                        key = 106;
                  }

                  chars[index] = (char)(chars[index] ^ key);
                  ++index;
               } while(length == 0);

               checked = true;
               continue;
            }

            if(length <= index) {
               break;
            }

            checked = false;
         }

         decoded[slot] = (new String(chars)).intern();
      }

      LOOKUP_STRINGS = decoded;
      // DEFAULT_SHEET is built only after LOOKUP_STRINGS is assigned, so that index 6 is
      // available.
      DEFAULT_SHEET = new NamespacedId(LOOKUP_STRINGS[6]);
   }
}
