/*
 * Table model that hands its rows and column names to DefaultTableModel, keeps its owner, and
 * reports every cell as read-only.
 */
package CysaRen;

import javax.swing.table.DefaultTableModel;

class NonEditableTableModel extends DefaultTableModel {
    final TableOwner owner;

    NonEditableTableModel(TableOwner tableOwner, Object[][] renameList, Object[] entries) {
        super(renameList, entries);
        this.owner = tableOwner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
