/*
 * Defines a bow-category unit whose cost grows with level, which accepts Archer items, and whose
 * shoot hook rolls a level-dependent chance to damage the attacker. The same roll sets how much
 * wear the stack from EntityFactory takes. rollChance and rollDamage are static, so the odds and
 * damage can be computed without an instance.
 */
package CysaRen;

import java.util.Random;

public class ArcherGoal extends BaseUnit {
   private static final String[] messages;

   public ArcherGoal(int first, int second) {
      super(first, second, BiomeKind.BOW);
      // messages[1] is filled by the static block below, which runs before any constructor.
      this.setName(messages[1]);
   }

   @Override
   public int getMinCost(int level) {
      // Rises by 20 per level from 10 at level 1, so level 2 gives 30 and level 3, the maximum,
      // gives 50.
      return 10 + 20 * (level - 1);
   }

   @Override
   public int getMaxCost(int level) {
      // Adds a fixed 50 to the superclass's minimum cost rather than to the override above.
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getMaxLevel() {
      return 3;
   }

   @Override
   public boolean canApply(ItemStack stack) {
      try {
         // Archer items are always accepted; anything else falls back to the superclass check.
         if (stack.getItem() instanceof Archer) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return super.canApply(stack);
   }

   @Override
   public void shoot(LivingEntity owner, Entity attacker, int level) {
      Random random = owner.getRandom();
      ItemStack stack = EntityFactory.create(BaseUnit.ARROW, owner);

      try {
         // On a hit the stack gets damageItem(3); a zero Config.flag then returns, while a
         // non-zero flag falls through to the extra damageItem(1) below.
         if (rollChance(level, random)) {
            attacker.damage(DamageSource.causedBy(owner), rollDamage(level, random));
            attacker.playSound(messages[0], 0.5F, 1.0F);
            if (stack != null) {
               stack.damageItem(3, owner);
            }

            if (Config.flag == 0) {
               return;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // Reached on a miss, or after a hit when Config.flag is non-zero; it is skipped when the
      // factory gave null.
      if (stack != null) {
         stack.damageItem(1, owner);
      }

   }

   public static boolean rollChance(int level, Random random) {
      try {
         // Zero or negative levels never succeed.
         if (level <= 0) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // The threshold grows by 0.15 per level, so level 3 succeeds when nextFloat is below
         // 0.45, and from level 7 (1.05) it always succeeds.
         return random.nextFloat() < 0.15F * level;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public static int rollDamage(int level, Random random) {
      try {
         // Above level 10 the damage is fixed at level minus 10, so 12 gives 2. Otherwise it is
         // uniform from 1 to 4.
         if (level > 10) {
            return level - 10;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return 1 + random.nextInt(4);
   }

   static {
      // XOR-decodes the string constants with a five-value key
      String[] decoded = new String[2];
      String[] encoded = {"", ""};

      for(int slot = 0; slot < encoded.length; ++slot) {
         char[] chars = encoded[slot].toCharArray();
         int length = chars.length;
         int index = 0;

         // an empty text has nothing to decode
         while (index < length) {
            int key;
            switch(index % 5) {
            case 0:
               key = 3;
               break;
            case 1:
               key = 106;
               break;
            case 2:
               key = 38;
               break;
            case 3:
               key = 86;
               break;
            default:
               key = 22;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         // Interning lets equal constants share one String instance.
         decoded[slot] = (new String(chars)).intern();
      }

      messages = decoded;
   }
}
