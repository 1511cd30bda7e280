package CysaRen;

final class PresetOption extends Category {
   PresetOption(int index, String label) {
      super(index, label);
   }

   @Override
   public ItemType getIconItem() {
      return Items.presetIcon;
   }
}
