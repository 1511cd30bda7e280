/*
 * A weighted loot entry: an item stack template plus an inclusive count range, with the weight
 * passed up so WeightedRandom.pickWeighted can choose among entries. The two distribute methods
 * share the same logic, one for SlotContainer and one for ItemHolder: they make itemSlotsFilled
 * picks and place copies of each picked stack into randomly chosen slots. concat joins two entry
 * arrays into a new one.
 */
package CysaRen;

import java.util.Random;

public class RandomItemGroup extends SlotIndexHolder
{
     private ItemStack stack;
     private int minCount;
     private int maxCount;

     public RandomItemGroup(ItemType item, int meta, int min, int max, int weight)
     {
          super(weight);
          // The size of 1 set here does not matter, because distribute sets stackSize on each copy
          // it places.
          stack = new ItemStack(item, 1, meta);
          minCount = min;
          maxCount = max;
     }

     public RandomItemGroup(ItemStack stack, int min, int max, int weight)
     {
          super(weight);
          // The given stack is kept as the template; distribute places only copies of it.
          this.stack = stack;
          minCount = min;
          maxCount = max;
     }

     public static void distribute(Random random, RandomItemGroup[] groups, SlotContainer src, int itemSlotsFilled)
     {
          int flag = Config.controlFlag;
          for(int i = 0; i < itemSlotsFilled; i++)
          {
               RandomItemGroup group = (RandomItemGroup) WeightedRandom.pickWeighted(random, groups);
               // Count is uniform over [min, max], e.g. min 2 and max 5 give nextInt(4) → 0..3 →
               // 2..5. If max < min, the bound is not positive and nextInt throws
               // IllegalArgumentException.
               int count = group.minCount + random.nextInt(group.maxCount - group.minCount + 1);
               // A count that fits one stack goes into a single random slot. A larger count, such
               // as 100 with a maximum stack size of 64, is placed as 100 single items.
               if(group.stack.getMaxStackSize() >= count)
               {
                    ItemStack put = group.stack.copy();
                    put.stackSize = count;
                    // Each slot is drawn independently, so two placements can target the same
                    // slot.
                    src.setStack(random.nextInt(src.size()), put);
                    if(flag == 0)
                    {
                         continue;
                    }
               }
               for(int j = 0; j < count; j++)
               {
                    ItemStack put = group.stack.copy();
                    put.stackSize = 1;
                    src.setStack(random.nextInt(src.size()), put);
                    if(flag != 0)
                    {
                         break;
                    }
               }
               if(flag != 0)
               {
                    break;
               }
          }
     }

     public static void distribute(Random random, RandomItemGroup[] groups, ItemHolder src, int itemSlotsFilled)
     {
          int flag = Config.controlFlag;
          for(int i = 0; i < itemSlotsFilled; i++)
          {
               RandomItemGroup group = (RandomItemGroup) WeightedRandom.pickWeighted(random, groups);
               int count = group.minCount + random.nextInt(group.maxCount - group.minCount + 1);
               // Same split as the SlotContainer version, writing through setItem.
               if(group.stack.getMaxStackSize() >= count)
               {
                    ItemStack put = group.stack.copy();
                    put.stackSize = count;
                    src.setItem(random.nextInt(src.size()), put);
                    if(flag == 0)
                    {
                         continue;
                    }
               }
               for(int j = 0; j < count; j++)
               {
                    ItemStack put = group.stack.copy();
                    put.stackSize = 1;
                    src.setItem(random.nextInt(src.size()), put);
                    if(flag != 0)
                    {
                         break;
                    }
               }
               if(flag != 0)
               {
                    break;
               }
          }
     }

     public static RandomItemGroup[] concat(RandomItemGroup[] base, RandomItemGroup... add)
     {
          int flag = Config.controlFlag;
          // The result keeps base's entries first, then add's, in their original order.
          RandomItemGroup[] result = new RandomItemGroup[base.length + add.length];
          int pos = 0;
          for(RandomItemGroup g : base)
          {
               result[pos++] = g;
               if(flag != 0)
               {
                    break;
               }
          }
          for(RandomItemGroup g : add)
          {
               result[pos++] = g;
               if(flag != 0)
               {
                    break;
               }
          }
          return result;
     }
}
