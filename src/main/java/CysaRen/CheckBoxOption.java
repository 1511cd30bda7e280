package CysaRen;

import javax.swing.JCheckBox;

class CheckBoxOption
extends NamedValueEntry {
    private final boolean checked;
    private final String key;

    CheckBoxOption(String string, String string2, boolean bl, String string3) {
        super(string, string2);
        this.checked = bl;
        this.key = string3;
    }

    @Override
    public void applyValue() {
        JCheckBox jCheckBox = new JCheckBox();
        try {
            jCheckBox.setSelected(this.checked);
            if (this.showDialog(jCheckBox, this.key)) {
                this.value = String.valueOf(jCheckBox.isSelected());
            }
        } catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    @Override
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
