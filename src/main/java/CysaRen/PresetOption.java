/*
 * Category entry whose variant is always the preset icon item type.
 */
package CysaRen;

final class PresetOption extends Category {
   PresetOption(int index, String label) {
      super(index, label);
   }

   @Override
   public ItemType getVariant() {
      return Items.presetIcon;
   }
}
