/*
 * Holds a fixed index and weight alongside a replaceable payload object and an enabled flag that
 * starts true. Only the payload and the flag can change after construction, and the flag can also
 * be written directly from within the package.
 */
package CysaRen;

public class IndexedPayload {
   private final int index;
   private final int weight;
   private Object payload;
   boolean enabled;

   public IndexedPayload(int index, int weight, Object payload) {
      this.weight = weight;
      this.payload = payload;
      this.index = index;
      this.enabled = true;
   }

   public int getWeight() {
      return this.weight;
   }

   public void setPayload(Object payload) {
      this.payload = payload;
   }

   public Object getPayload() {
      return this.payload;
   }

   public int getIndex() {
      return this.index;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
