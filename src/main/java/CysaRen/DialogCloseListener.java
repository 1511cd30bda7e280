/*
 * Marks the owning ValueEditDialog as confirmed and then hides it whenever an action event reaches
 * this listener.
 */
package CysaRen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener {
	DialogCloseListener(final ValueEditDialog owner) {
		this.owner = owner;
	}

	@Override public void actionPerformed(final ActionEvent e) {
		owner.confirmed = true;
		owner.setVisible(false);
	}

	final ValueEditDialog owner;
}
