/*
 * Holds an enabled flag and a one-shot pending flag for a ToggleOwner. Package code sets both
 * through the static setters, and consumePending() reports and clears the pending flag in a single
 * call.
 */
package CysaRen;

class ToggleState {
   final ToggleOwner owner;
   private boolean enabled;
   private boolean pending;

   private ToggleState(ToggleOwner toggleOwner) {
      this.owner = toggleOwner;
   }

   /**
    * Returns true at most once per setPending(true), because it clears the flag as it reads it.
    */
   public boolean consumePending() {
      if (this.pending) {
         this.pending = false;
         return true;
      } else {
         return false;
      }
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   /**
    * The second argument is ignored, and construction goes straight to the private constructor.
    */
   ToggleState(ToggleOwner toggleOwner, ToggleState toggleState) {
      this(toggleOwner);
   }

   static void setEnabled(ToggleState toggleState, boolean value) {
      toggleState.enabled = value;
   }

   static void setPending(ToggleState toggleState, boolean value) {
      toggleState.pending = value;
   }
}
