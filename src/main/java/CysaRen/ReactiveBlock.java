/*
 * Fishing-rod style item. Using it either reels in the player's existing hook, damaging the stack
 * by the amount retract returns, or plays a sound and spawns a new AnglerHook on the server side.
 * It also holds a second icon, castIcon, loaded alongside the normal one and returned by
 * getCastIcon. Stacks hold up to 64, with a maximum damage of 1.
 */
package CysaRen;

public class ReactiveBlock extends ItemType {
   private ScreenMetrics castIcon;
   private static final String[] lookupStrings;


   public ReactiveBlock() {
      this.setMaxStackSize(64);
      this.setMaxDamage(1);
      this.setCategory(Category.MISC);
   }

   @Override
   public boolean isSolid() {
      return true;
   }

   @Override
   public boolean isOpaque() {
      return true;
   }

   @Override
   public ItemStack interact(ItemStack stack, World world, Player player) {
      // An existing hook makes this use a retract, and the damage applied equals retract's result.
      if(player.fishEntity != null) {
         int selected = player.fishEntity.retract();
         stack.damageItem(selected, player);
         player.updateInventory();
         if(Config.debugFlag == 0) {
            return stack;
         }
      }

      // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33 and
      // 0.5.
      world.playSound(player, lookupStrings[2], 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
      // Only the server spawns the hook entity; clients just play the sound.
      if(!world.isClient) {
         world.spawnEntity(new AnglerHook(world, player));
      }

      player.updateInventory();
      // The use statistic is picked by this item's index from indexOf.
      player.addStat(StatList.ITEM_USE_STATS[indexOf(this)]);
      return stack;
   }

   @Override
   public void load(Lookup lookup) {
      // Both icons use getIconString as a base with different table suffixes; getCastIcon returns
      // null until load has run.
      this.itemIcon = lookup.load(this.getIconString() + lookupStrings[1]);
      this.castIcon = lookup.load(this.getIconString() + lookupStrings[0]);
   }

   public ScreenMetrics getCastIcon() {
      return this.castIcon;
   }

   @Override
   public boolean canAccept(ItemStack stack) {
      return super.canAccept(stack);
   }

   @Override
   public int getLayer() {
      return 1;
   }

   static {
      // Decode the XOR-encoded string table.
      String[] strings = new String[]{"", "", ""};
      for(int index = 0; index < strings.length; ++index) {
         char[] chars = strings[index].toCharArray();
         for(int pos = 0; pos < chars.length; ++pos) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 96;
               break;
            case 1:
               key = 42;
               break;
            case 2:
               key = 26;
               break;
            case 3:
               key = 3;
               break;
            default:
               key = 90;
            }
            chars[pos] = (char)(chars[pos] ^ key);
         }
         strings[index] = (new String(chars)).intern();
      }
      lookupStrings = strings;
   }
}
