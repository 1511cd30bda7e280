/*
 * Moves keyboard focus to a component when run; for a spinner, focus goes to the text field inside
 * its editor instead.
 */
package CysaRen;

import javax.swing.JComponent;
import javax.swing.JSpinner;

class FocusComponentTask implements Runnable {

	final NamedValueEntry owner;

	private final JComponent component;

	FocusComponentTask(NamedValueEntry owner, JComponent component) {
		this.owner = owner;
		this.component = component;
	}

	@Override
	public void run() {
		JComponent component;
		// The cast assumes the spinner's editor is a JSpinner.DefaultEditor and fails with any
		// other editor.
		if ((this.component instanceof JSpinner)) {
			final JSpinner spinner = (JSpinner)this.component;
			component = ((JSpinner.DefaultEditor)spinner.getEditor()).getTextField();
		}
		else {
			component = this.component;
		}
		component.requestFocusInWindow();
	}
}
