/*
 * Insert adds an empty row below the selected one, or at the end when no row is selected; Delete
 * removes the selected row.
 */
package fme;

import java.awt.event.*;
import javax.swing.JTable;

class TableKeyListener extends KeyAdapter {
  CBTabela tab;

  TableKeyListener(CBTabela tab) { this.tab=tab; }

  public void keyPressed(KeyEvent e) {
    JTable t=(JTable)e.getSource(); int r=t.getSelectedRow();
    // Keys are ignored while a cell is being edited.
    if (t.isEditing()) return;
    if (e.getKeyCode()==KeyEvent.VK_INSERT) {
      r=r<0?tab.dados.size():r+1; tab.dados.add(r,tab.nova()); tab.handler.fireTableRowsInserted(r,r); e.consume();
    }
    if (e.getKeyCode()==KeyEvent.VK_DELETE && r>=0) { tab.dados.remove(r); tab.handler.fireTableRowsDeleted(r,r); e.consume(); }
  }
}
