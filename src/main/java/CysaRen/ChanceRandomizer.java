/*
 * Picks a block's drop: flint with odds that rise with level, otherwise an item made from this
 * block.
 */
package CysaRen;

import java.util.Random;

public class ChanceRandomizer extends PopulateFlag {
   @Override
   public ItemType chooseResult(int meta, Random random, int level) {
      if(level > 3) {
         level = 3;
      }

      try {
         // The level is capped, so the bound runs 10, 7, 4, 1 for levels 0 to 3, and at level 3
         // flint always wins.
         return random.nextInt(10 - level * 3) == 0?Items.FLINT:ItemType.create(this);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public int getSortOrder() {
      return 43;
   }
}
