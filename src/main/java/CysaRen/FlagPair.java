/*
 * Holds two public boolean flags for an owning LivingEntity. The constructor sets both flags to
 * its arguments, replacing the false defaults it assigns first.
 */
package CysaRen;

class FlagPair implements Tagged {
   public boolean primaryFlag;
   public boolean secondaryFlag;
   final LivingEntity owner;

    FlagPair(LivingEntity owner, boolean primary, boolean secondary) {
      this.owner = owner;
      this.primaryFlag = false;
      this.secondaryFlag = false;
      this.primaryFlag = primary;
      this.secondaryFlag = secondary;
   }
}
