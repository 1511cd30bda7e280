package CysaRen;

import javax.swing.table.DefaultTableModel;

class ReadOnlyTableModel extends DefaultTableModel
{
	final TableHost owner;
	
	ReadOnlyTableModel(TableHost owner, Object[][] data, Object[] columnNames)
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
