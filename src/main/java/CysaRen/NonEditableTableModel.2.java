package CysaRen;

import javax.swing.table.DefaultTableModel;

class NonEditableTableModel extends DefaultTableModel {
   final TableOwner owner;


   NonEditableTableModel(TableOwner owner, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.owner = owner;
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return false;
   }
}
