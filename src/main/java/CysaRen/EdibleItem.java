/*
 * A chargeable item that, once use ends, fires an ArrowEntity whose speed, damage, knockback and
 * fire depend on how long it was held and on the stack's enchantments. perform starts the use only
 * when the player is in creative mode or carries an arrow. tickUse then works out a power from the
 * elapsed ticks, builds and tunes the arrow, damages the stack, plays a sound, takes an arrow
 * unless creative or infinity applies, and spawns the arrow on the server side only. readFields
 * loads the icons that getSlot later returns by index.
 */
package CysaRen;

public class EdibleItem extends ItemType {
   public static final String[] iconNames;
   private ScreenMetrics[] slots;
   private static final String[] soundKeys;

   public EdibleItem() {
      this.maxStackSize = 1;
      this.setMaxDamage(384);
      this.setCreativeTab(Category.FOOD);
   }

   @Override
   public void tickUse(ItemStack stack, World world, Player player, int remainingTicks) {
      // Creative mode or any infinity level lets the shot go ahead without an arrow in the
      // inventory.
      boolean noConsume = player.abilities.creativeMode || EntityFactory.getEnchantmentLevel(BaseUnit.ENCHANT_INFINITY.id, stack) > 0;

      try {
         if(!noConsume && !player.inventory.hasItem(Items.ARROW)) {
            return;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // Elapsed ticks are turned into seconds at 20 ticks per second, then eased into power: 20
      // ticks held gives 1.0 s and power (1+2)/3 = 1.0; 10 ticks gives 0.5 s and power 1.25/3 ≈
      // 0.42.
      float seconds = (getUseDuration(stack) - remainingTicks) / 20.0F;
      float power = (seconds * seconds + seconds * 2.0F) / 3.0F;

      try {
         // Releases that are too short fire nothing: 2 ticks gives power 0.07, below the cutoff,
         // while 3 ticks gives about 0.11.
         if((double)power < 0.1D) {
            return;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      if(power > 1.0F) {
         power = 1.0F;
      }

      // The arrow's speed is twice the clamped power, so at most 2.0.
      ArrowEntity effect = new ArrowEntity(world, player, power * 2.0F);

      try {
         // Only a fully charged shot is critical.
         if(power == 1.0F) {
            effect.setCritical(true);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      int rangeLevel = EntityFactory.getEnchantmentLevel(BaseUnit.ENCHANT_RANGE.id, stack);
      if(rangeLevel > 0) {
         // Each range level adds 0.5 damage on top of a flat 0.5, so level 1 adds 1.0 and level 2
         // adds 1.5.
         effect.setDamage(effect.getDamage() + (double)rangeLevel * 0.5D + 0.5D);
      }

      int durationLevel = EntityFactory.getEnchantmentLevel(BaseUnit.ENCHANT_DURATION.id, stack);
      if(durationLevel > 0) {
         effect.setKnockback(durationLevel);
      }

      try {
         if(EntityFactory.getEnchantmentLevel(BaseUnit.ENCHANT_POTENCY.id, stack) > 0) {
            effect.setOnFire(100);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      stack.damageItem(1, player);
      // Pitch is 1/(1.2 to 1.6), about 0.63 to 0.83, raised by up to 0.5 as power grows.
      world.playSound(player, soundKeys[0], 1.0F, 1.0F / (itemRand.nextFloat() * 0.4F + 1.2F) + power * 0.5F);

      try {
         if(noConsume) {
            // With no arrow consumed, the spawned arrow gets pickup mode 2 instead of its default.
            effect.pickupMode = 2;
         }

         if(!noConsume || Config.DEBUG_FLAG != 0) {
            player.inventory.removeItem(Items.ARROW);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         player.addStat(StatList.ITEM_USE_STATS[ItemType.getIdFor(this)]);
         // The entity is spawned only when the world is not remote, so the client never creates
         // its own copy.
         if(!world.isRemote) {
            world.spawnEntity(effect);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public ItemStack transformStack(ItemStack stack, World world, Player player) {
      return stack;
   }

   @Override
   public int getUseDuration(ItemStack stack) {
      return 72000;
   }

   @Override
   public HumanoidPose getUseAction(ItemStack stack) {
      return HumanoidPose.EAT;
   }

   @Override
   public ItemStack perform(ItemStack stack, World world, Player player) {
      // Unlike tickUse, this check ignores the infinity enchantment, so a stack with infinity
      // still needs an arrow to start charging outside creative mode.
      boolean canUse = player.abilities.creativeMode || player.inventory.hasItem(Items.ARROW);

      try {
         if(canUse) {
            player.setItemInUse(stack, this.getUseDuration(stack));
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return stack;
   }

   @Override
   public int getStackLimit() {
      return 1;
   }

   @Override
   public void readFields(Lookup lookup) {
      int flag = Config.DEBUG_FLAG;
      // The base icon is the icon string plus the second entry of soundKeys; each slot icon is the
      // icon string plus the matching entry of iconNames.
      this.itemIcon = lookup.load(this.getIconString() + soundKeys[1]);
      this.slots = new ScreenMetrics[iconNames.length];
      int i = 0;

      while(i < this.slots.length) {
         this.slots[i] = lookup.load(this.getIconString() + "" + iconNames[i]);
         ++i;
         if(flag != 0) {
            break;
         }
      }

   }

   /**
    * Indexes straight into the array filled by readFields, so it must run after that and with an
    * index below iconNames.length.
    */
   public ScreenMetrics getSlot(int index) {
      return this.slots[index];
   }

   // Reverses the XOR mask applied to a string constant, keyed by character position.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int position = 0;

      while(position < chars.length) {
         int key;
         switch(position % 5) {
         case 0:
            key = 122;
            break;
         case 1:
            key = 124;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 60;
            break;
         default:
            key = 12;
         }

         chars[position] = (char)(chars[position] ^ key);
         ++position;
      }

      return (new String(chars)).intern();
   }

   static {
      soundKeys = new String[]{decode(""), decode("")};
      iconNames = new String[]{decode(""), decode(""), decode("")};
   }
}
