/*
 * A named string property whose value can be set directly or edited through a dialog.
 */
package CysaRen;

import java.awt.EventQueue;

import javax.swing.JComponent;

abstract class NamedValueEntry
	implements LayerProperty
{

	public NamedValueEntry(String s, String s1)
	{
		value = s1;
		title = s;
	}

	@Override
	public void setValue(String s)
	{
		value = s;
	}

	@Override
	public String getString()
	{
		return value;
	}

	@Override
	public String getName()
	{
		return title;
	}

	@Override
	public String toString()
	{
		// A null value prints as an empty string.
		return value != null ? value.toString() : "";
	}

	public boolean showDialog(JComponent jcomponent, String s)
	{
		ValueEditDialog dlgvalueedit = new ValueEditDialog(jcomponent, title, s);
		dlgvalueedit.setTitle(title);
		dlgvalueedit.setLocationRelativeTo(null);
		// The focus task is queued on the event thread before the dialog is shown.
		EventQueue.invokeLater(new FocusComponentTask(this, jcomponent));
		dlgvalueedit.setVisible(true);
		// The result is the dialog's confirmed flag as it stands once setVisible returns.
		return dlgvalueedit.confirmed;
	}

	String value;
	String title;
}
