/*
 * The variant indexes three parallel tables, which give the cost range per level and the name
 * suffix. The variant also chooses the damage bonus and whether hits slow the target. Features of
 * this class exclude one another, and they may be applied to any DamageModifier item as well as
 * the items the superclass allows.
 */
package CysaRen;

import game.Potion;

public class TreeFeature extends BaseUnit {
   private static final String[] woodNames;
   private static final int[] baseHeights;
   private static final int[] heightPerLevel;
   private static final int[] extraHeight;
   /**
    * Must be 0, 1 or 2, the length of the tables; a higher value makes the table lookups in
    * getMinCost and getName throw ArrayIndexOutOfBoundsException.
    */
   public final int variant;
   private static final String prefix;

   public TreeFeature(int id, int weight, int variant) {
      super(id, weight, BiomeKind.TREE);
      this.variant = variant;
   }

   @Override
   public int getMinCost(int level) {
      // For variant 1 at level 3 this is 5 + 2 * 8 = 21, and getMaxCost gives 41.
      return baseHeights[this.variant] + (level - 1) * heightPerLevel[this.variant];
   }

   @Override
   public int getMaxCost(int level) {
      return this.getMinCost(level) + extraHeight[this.variant];
   }

   @Override
   public int getMaxLevel() {
      return 5;
   }

   @Override
   public float getDamageBonus(int level, CreatureType type) {
      try {
         // Variant 0 adds a bonus against every creature type, for example 3.75 at level 3.
         if(this.variant == 0) {
            return 1.25F * (float)level;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if(this.variant == 1 && type == CreatureType.TYPE_ONE) {
            return (float)level * 2.5F;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // Variants 1 and 2 give 2.5 per level only against their matching type, and all other
         // cases give 0.
         if(this.variant != 2) {
            return 0.0F;
         }

         if(type == CreatureType.TYPE_TWO) {
            return (float)level * 2.5F;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return 0.0F;
   }

   @Override
   public String getName() {
      return prefix + woodNames[this.variant];
   }

   @Override
   public boolean canApplyTogether(BaseUnit other) {
      try {
         // This also rejects other features of this class, so no two of them can be combined.
         return !(other instanceof TreeFeature);
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean canApply(ItemStack stack) {
      try {
         if(stack.getItem() instanceof DamageModifier) {
            return true;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return super.canApply(stack);
   }

   @Override
   public void applyEffect(LivingEntity user, Entity target, int level) {
      if(target instanceof LivingEntity) {
         LivingEntity living = (LivingEntity)target;

         try {
            // Only variant 2 slows its target, and only a target of TYPE_TWO.
            if(this.variant != 2 || living.getCreatureType() != CreatureType.TYPE_TWO) {
               return;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         // At level 1 this gives 20 to 29; level 0 gives nextInt(0), which throws
         // IllegalArgumentException.
         int duration = 20 + user.getRandom().nextInt(10 * level);
         living.addEffect(new EffectHolder(Potion.SLOW_DOWN.registryId, duration, 3));
      }
   }

   static {
      prefix = decode("");
      woodNames = new String[]{decode(""), decode(""), decode("")};
      // Each entry is indexed by the variant.
      baseHeights = new int[]{1, 5, 5};
      heightPerLevel = new int[]{11, 8, 8};
      extraHeight = new int[]{20, 20, 20};
   }

   // Restores an encoded string constant by XOR with a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 5;
            break;
         case 1:
            key = 24;
            break;
         case 2:
            key = 66;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 115;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
