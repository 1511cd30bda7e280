/*
 * A block entity that keeps a phase counter from 0 to 24, saved under a fixed tag key and advanced
 * cyclically by advancePhase. updateSignal acts only when the block above has the cutoutState
 * material; it then picks a signal number from the material below and sends it, together with the
 * phase, as a block event at this position.
 */
package CysaRen;

public class PowerSensor extends BlockEntity {
   private static final String PHASE_KEY;
   public byte phase;
   public boolean active;

   @Override
   public void write(NbtCompound tag) {
      super.write(tag);
      tag.setByte(PHASE_KEY, this.phase);
   }

   @Override
   public void read(NbtCompound tag) {
      super.read(tag);
      this.phase = tag.getByte(PHASE_KEY);
      // Keeps a loaded value inside 0 to 24 even if the tag holds something else; for example 30
      // loads as 24 and -3 as 0.
      this.phase = (byte)MathHelper.clamp(this.phase, 0, 24);
   }

   public void advancePhase() {
      // Wraps after 24, so 24 becomes 0; markDirty is called after every step.
      this.phase = (byte)((this.phase + 1) % 25);
      this.markDirty();
   }

   public void updateSignal(World w, BlockPos pos) {
      try {
         if (w.getBlockState(pos.stepUp()).getMaterial() == Material.cutoutState) {
            Material state1 = w.getBlockState(pos.stepDown()).getMaterial();
            // Stays 0 when the material below matches none of the four checked materials. The
            // checks are separate ifs, so if more than one matched, the last match would decide.
            int sig = 0;
            if (state1 == Material.primaryState) {
               sig = 1;
            }

            if (state1 == Material.fallbackState) {
               sig = 2;
            }

            if (state1 == Material.glass) {
               sig = 3;
            }

            if (state1 == Material.wood) {
               sig = 4;
            }

            // The signal number and the current phase are the two event parameters.
            w.addBlockEvent(pos, Blocks.sensorBlock, sig, this.phase);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   static {
      // Decodes the XOR-masked tag key
      char[] chars = "".toCharArray();
      int i = 0;

      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 41;
            break;
         case 1:
            key = 110;
            break;
         case 2:
            key = 13;
            break;
         case 3:
            key = 22;
            break;
         default:
            key = 49;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      PHASE_KEY = (new String(chars)).intern();
   }
}
