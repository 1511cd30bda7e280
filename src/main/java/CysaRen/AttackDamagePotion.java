package CysaRen;

import game.Potion;

/** An effect whose modifier works on the attack damage attribute. */
public class AttackDamagePotion extends Potion {
   public AttackDamagePotion(int id, boolean bad, int liquidColor) {
      super(id, bad, liquidColor);
   }
}
