/*
 * Collects dirty marks and on flush tells the listener whether any arrived since the last flush,
 * then clears them.
 */
package CysaRen;

public class DirtyFlagHolder {
   private DirtyListener listener;
   private boolean dirty;

   public DirtyFlagHolder(DirtyListener listener) {
      this.listener = listener;
   }

   public void markDirty() {
      this.dirty = true;
   }

   public void flush() {
      this.listener.notifyDirty(this.dirty);
      this.dirty = false;
   }
}
