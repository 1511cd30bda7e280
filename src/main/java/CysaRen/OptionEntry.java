/*
 * Settings entry whose value is picked from a combo box. Each option row holds a caption and an
 * optional key. applyValue lists the captions and preselects the row whose key equals selectedKey.
 * It shows the box through showDialog and, if that returns true, stores the chosen row's key in
 * value. toString maps value back to its caption.
 */
package CysaRen;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

class OptionEntry extends NamedValueEntry {
	private final String[][] options;
	private final String selectedKey;
	private final String defaultKey;

	OptionEntry(final String key, final String caption, final String[][] options, final String selectedKey,
			final String defaultKey) {
		super(key, caption);
		this.options = options;
		this.selectedKey = selectedKey;
		this.defaultKey = defaultKey;
	}

	@Override
	public void applyValue() {
		// Stays -1 when no key matches, and setSelectedIndex(-1) leaves the box with nothing
		// selected; if several rows match, the last one wins.
		int selIndex = -1;
		final DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
		for (int oi = 0; oi < this.options.length; oi++) {
			model.addElement(this.options[oi][0]);
			if (this.labelAt(oi).equals(this.selectedKey)) {
				selIndex = oi;
			}
		}
		final JComboBox<String> box = new JComboBox<String>(model);
		box.setSelectedIndex(selIndex);
		// A confirmed dialog with nothing selected leaves value unchanged.
		if (this.showDialog(box, this.defaultKey) && box.getSelectedIndex() >= 0) {
			this.value = this.labelAt(box.getSelectedIndex());
		}
	}

	// an option with a single entry uses its caption as its key
	private String labelAt(final int i) {
		// For example, {"Auto"} yields "Auto", while {"Fast", "f"} yields "f"; entries past the
		// second are ignored.
		if (this.options[i].length == 1) {
			return this.options[i][0];
		}
		return this.options[i][1];
	}

	@Override
	public String toString() {
		for (int i = 0; i < this.options.length; i++) {
			if (this.labelAt(i).equals(this.value)) {
				return this.options[i][0].toString();
			}
		}
		return "";
	}

	@Override
	public Object getValue() {
		return this.value;
	}
}
