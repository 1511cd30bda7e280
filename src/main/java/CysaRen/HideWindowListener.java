package CysaRen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideWindowListener implements ActionListener {
	final ValueEditDialog owner;

	HideWindowListener(final ValueEditDialog owner) {
		this.owner = owner;
	}

	@Override public void actionPerformed(final ActionEvent e) {
		owner.setVisible(false);
	}
}
