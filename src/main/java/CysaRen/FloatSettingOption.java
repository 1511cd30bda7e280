/*
 * Setting entry that stores a float as text, edits it in a Swing spinner dialog and parses the
 * text back in getValue.
 */
package CysaRen;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

class FloatSettingOption extends NamedValueEntry {
   private final float defaultValue;
   private final float minValue;
   private final float maxValue;
   private final String settingKey;

   FloatSettingOption(String name, String value, float defaultValue, float minValue, float maxValue, String settingKey) {
      super(name, value);
      this.defaultValue = defaultValue;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.settingKey = settingKey;
   }

   @Override
   public void applyValue() {
      // The spinner starts at defaultValue, not at the current value, and steps by 0.1f widened to
      // double; SpinnerNumberModel throws IllegalArgumentException unless min <= default <= max.
      JSpinner spinner = new JSpinner(new SpinnerNumberModel((double)this.defaultValue, (double)this.minValue, (double)this.maxValue, 0.10000000149011612D));
      if(this.showDialog(spinner, this.settingKey)) {
         // Only a confirmed dialog changes the value, and the number is narrowed to float before
         // it is stored as text.
         this.value = String.valueOf(((Double)spinner.getValue()).floatValue());
      }

   }

   @Override
   public Object getValue() {
      // Throws NumberFormatException if the stored text is not a parsable float.
      return Float.valueOf(this.value);
   }
}
