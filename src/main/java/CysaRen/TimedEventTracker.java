/*
 * A tracker behavior that each tick runs a fixed schedule read from TimeSource.getTime(). Once
 * that time passes 120500, it stops passing world interactions to the superclass. tick counts
 * ticks, sends value updates and broadcasts messages at set times, and raises flagCounter while
 * past the limit. Each refused interaction then calls flushFlagCounter, which broadcasts and
 * resets the counter once it exceeds 100.
 */
package CysaRen;

public class TimedEventTracker extends AbstractTrackerBehavior {
   private boolean warningSent;
   private boolean pastLimit;
   private int flagCounter;
   private int tickCount;
   private static final String[] messages;

   public TimedEventTracker(World world) {
      super(world);
   }

   @Override
   public void tick() {
      // flowFlag is read once, before the superclass tick; when it is zero, each matched event
      // below ends the tick early.
      int flowFlag = Config.flowFlag;
      super.tick();
      ++this.tickCount;
      long time = TimeSource.getTime();
      // days are counted from 1, each lasting 24000 ticks
      long day = time / 24000L + 1L;
      if(!this.warningSent) {
         // tickCount starts at 0 and is raised before this check, so the single send happens on
         // the 21st tick.
         if(this.tickCount > 20) {
            this.warningSent = true;
            GameHub.network.send(new ValueUpdatePacket(5, 0.0F));
         }
      }

      // pastLimit is recomputed on every tick. 120500 is 5*24000+500, the day 6 message time, so
      // the flag turns true from time 120501.
      this.pastLimit = time > 120500L;
      if(this.pastLimit) {
         ++this.flagCounter;
      }

      // Example: time 48500 gives 48500 % 24000 = 500 and day 48500/24000+1 = 3, so the broadcast
      // ends with 3. From time 144500 on, day is 7 or more and the tick returns here.
      if(time % 24000L == 500L) {
         if(day > 6L) {
            return;
         }

         GameHub.broadcast(new ChatMessage(messages[1] + day));
         if(flowFlag == 0) {
            return;
         }
      }

      // These checks match only the exact times 100, 175 and 250, so a tick that jumps past one of
      // them never sends that update.
      if(day == 1L && time == 100L) {
         GameHub.network.send(new ValueUpdatePacket(5, 101.0F));
         if(flowFlag == 0) {
            return;
         }
      }

      if(day == 1L && time == 175L) {
         GameHub.network.send(new ValueUpdatePacket(5, 102.0F));
         if(flowFlag == 0) {
            return;
         }
      }

      if(day == 1L && time == 250L) {
         GameHub.network.send(new ValueUpdatePacket(5, 103.0F));
         if(flowFlag == 0) {
            return;
         }
      }

      // This fires at time 4*24000+22000 = 118000, before pastLimit can turn true.
      if(day == 5L && time % 24000L == 22000L) {
         GameHub.broadcast(new ChatMessage(messages[2]));
      }

   }

   /**
    * The counter is only raised by tick while past the limit, so a call here does nothing until
    * more than 100 such ticks have built up.
    */
   private void flushFlagCounter() {
      if(this.flagCounter > 100) {
         GameHub.broadcast(new ChatMessage(messages[0]));
         this.flagCounter = 0;
      }

   }

   @Override
   public void onUpdate(BlockPos pos, Facing facing) {
      // Past the limit, the superclass handler is skipped and the call only gives flushFlagCounter
      // a chance to fire.
      if(this.pastLimit) {
         this.flushFlagCounter();
      } else {
         super.onUpdate(pos, facing);
      }

   }

   @Override
   public void onEntityUpdate(BlockPos pos) {
      if(!this.pastLimit) {
         super.onEntityUpdate(pos);
      }

   }

   @Override
   public boolean isBlocked(BlockPos pos) {
      // Past the limit, nothing is reported as blocked and the superclass is not asked.
      return this.pastLimit?false:super.isBlocked(pos);
   }

   @Override
   public boolean tryInteract(Player player, World world, ItemStack stack) {
      // Both interaction paths return false past the limit, so no interaction goes through, and
      // each attempt may trigger the counter broadcast.
      if(this.pastLimit) {
         this.flushFlagCounter();
         return false;
      } else {
         return super.tryInteract(player, world, stack);
      }
   }

   @Override
   public boolean tryInteractWithTarget(Player player, World world, ItemStack stack, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ) {
      if(this.pastLimit) {
         this.flushFlagCounter();
         return false;
      } else {
         return super.tryInteractWithTarget(player, world, stack, pos, facing, hitX, hitY, hitZ);
      }
   }

   static {
      // messages are stored XOR-encoded and decoded on class load
      String[] names = new String[3];
      // slot and step route each decoded text: the default case fills slot 0, step 0 fills slot 1,
      // and step 1 fills slot 2 and leaves the loop, so the array fills in order 0, 1, 2.
      char slot = 0;
      String encoded = "".intern();
      byte step = -1;

      decode:
      while(true) {
         String text = encoded;
         int length = text.length();
         char key = 19;
         int index = 0;

         while(true) {
            if(length <= index) {
               text = (new String(text.toCharArray())).intern();
               switch(step) {
                  case 0:
                     names[slot] = text;
                     slot = 2;
                     encoded = "".intern();
                     step = 1;
                     break;
                  case 1:
                     names[slot] = text;
                     break decode;
                  default:
                     names[slot] = text;
                     slot = 1;
                     encoded = "".intern();
                     step = 0;
               }
               break;
            }

            char current = text.charAt(index);
            switch(index % 5) {
               case 0:
                  key = 19;
                  break;
               case 1:
                  key = 73;
                  break;
               case 2:
                  key = 39;
                  break;
               case 3:
                  key = 125;
                  break;
               default:
                  key = 80;
               case 4:
            }

            // Each character is swapped by rebuilding the string, so the length stays fixed and
            // every index is visited once.
            text = text.substring(0, index) + (char)(current ^ key) + text.substring(index + 1);
            ++index;
         }
      }

      messages = names;
   }
}
