/*
 * Lets a user pick a whole number for a named option in a spinner dialog. The choice is stored as
 * text in the inherited value and parsed back to an Integer when read.
 */
package CysaRen;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

class IntSpinnerOption extends NamedValueEntry
{
    private final int defaultValue;
    private final String dialogTitle;

    IntSpinnerOption(String optionLabel, String defaultStr, int baseValue, String optionTitle)
    {
        super(optionLabel, defaultStr);
        this.defaultValue = baseValue;
        this.dialogTitle = optionTitle;
    }

    @Override
    public void applyValue()
    {
        // The spinner starts at the base value and steps by one within the signed 16-bit range,
        // -32768 to 32767.
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(this.defaultValue, -32768, 32767, 1));

        if (this.showDialog(spinner, this.dialogTitle))
        {
            this.value = String.valueOf(spinner.getValue());
        }
    }

    @Override
    public Object getValue()
    {
        return Integer.valueOf(this.value);
    }
}
