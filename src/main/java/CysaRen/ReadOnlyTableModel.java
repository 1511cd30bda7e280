/*
 * Swing table model tied to a TableOwner whose cells all report as not editable, so a table cannot
 * edit them in place.
 */
package CysaRen;

import javax.swing.table.DefaultTableModel;

class ReadOnlyTableModel extends DefaultTableModel
{
	final TableOwner owner;
	
	ReadOnlyTableModel(TableOwner owner, Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
		this.owner = owner;
	}
	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
