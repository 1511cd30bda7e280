/*
 * Hands out reusable Vec3 instances: obtain returns pool entries in order and grows the pool when
 * all are in use, and update rewinds the counter so the same instances are handed out again.
 * Callers must call update periodically, and a vector from obtain is only theirs until then,
 * because the next obtain after the rewind overwrites it with set. Every updateInterval + 1
 * updates the pool is trimmed toward its peak demand, and a negative interval or retain count
 * disables pooling so obtain always allocates.
 */
package CysaRen;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool {
   /**
    * Highest usedCount seen since the last trim; it sets the floor for trimming.
    */
   private int peakUsed;
   private final int retainCount;
   private int usedCount;
   private int tickCounter;
   private final int updateInterval;
   private final List pool = new ArrayList();

   public ObjectPool(int updateInterval, int retainCount) {
      this.updateInterval = updateInterval;
      this.retainCount = retainCount;
   }

   public void update() {
      int flag = Config.sentinel;

      try {
         if (this.isDisabled()) {
            return;
         }

         if (this.usedCount > this.peakUsed) {
            this.peakUsed = this.usedCount;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The counter is compared before it increments, so with updateInterval 3 the trim runs on
      // the fourth call.
      if (this.tickCounter++ == this.updateInterval) {
         // At most retainCount entries go per trim: with size 100, peak 40 and retainCount 10 the
         // limit is max(40, 90) = 90, so ten entries are removed.
         int limit = Math.max(this.peakUsed, this.pool.size() - this.retainCount);

         // alternately checks the size and drops the entry at the limit index
         boolean checkSize = flag == 0;

         while(true) {
            try {
               if (!checkSize) {
                  this.pool.remove(limit);
                  checkSize = true;
               } else {
                  if (this.pool.size() <= limit) {
                     break;
                  }

                  checkSize = false;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         // All counters restart so the next period measures its own peak.
         this.peakUsed = 0;
         this.tickCounter = 0;
         this.usedCount = 0;
      } else {
         this.usedCount = 0;
      }

   }

   public void reset() {
      try {
         if (!this.isDisabled()) {
            this.usedCount = 0;
            // Unlike update, this discards every entry instead of keeping it for reuse.
            this.pool.clear();
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   private boolean isDisabled() {
      return this.retainCount < 0 || this.updateInterval < 0;
   }

   public int getUsedCount() {
      return this.usedCount;
   }

   public int getSize() {
      return this.pool.size();
   }

   public Vec3 obtain(double x, double y, double z) {
      try {
         if (this.isDisabled()) {
            return new Vec3(this, x, y, z);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      Vec3 vector;
      // A new vector is appended only when every entry is in use, so while pooling is enabled
      // usedCount never exceeds the pool size.
      if (this.usedCount >= this.pool.size()) {
         vector = new Vec3(this, x, y, z);
         this.pool.add(vector);
         if (Config.sentinel != 0) {
            vector = (Vec3)this.pool.get(this.usedCount);
            vector.set(x, y, z);
         }
      } else {
         vector = (Vec3)this.pool.get(this.usedCount);
         vector.set(x, y, z);
      }

      ++this.usedCount;
      return vector;
   }
}
