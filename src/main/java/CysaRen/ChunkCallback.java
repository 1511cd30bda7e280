/*
 * Passes the public target and argument fields, plus each element's index, to shoot on every
 * visited BaseUnit.
 */
package CysaRen;

final class ChunkCallback implements ElementVisitor {
   public LivingEntity target;
   public Entity argument;

   @Override
   public void visit(BaseUnit elem, int idx) {
      elem.shoot(this.target, this.argument, idx);
   }
}
