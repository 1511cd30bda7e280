/*
 * PlayerEntity subclass tied to an owning Container whose accepts check rejects every player.
 */
package CysaRen;

class ParentFilter extends PlayerEntity
{
   // synthetic field
  final Container owner;

   ParentFilter(Container owner) {
      super();
      this.owner = owner;
   }

   @Override
   public boolean accepts(Player player) {
      return false;
   }
}
