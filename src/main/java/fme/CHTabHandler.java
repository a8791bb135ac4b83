/*
 * Adapts a CBTabela to a JTable as its model, reading and writing the table's dados directly. An
 * edit must pass the column's validator, is then stored and repainted, and is finally reported
 * through on_update. The set_col helpers size and render the view columns.
 */
package fme;

import javax.swing.*;
import javax.swing.table.*;

class CHTabHandler extends AbstractTableModel {
  CBTabela tab;
  JTable table;
  int width;

  CHTabHandler(CBTabela tab, JTable table) {
    this.tab=tab; this.table=table;
    table.setModel(this);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Goes from last to first so that removing a column does not shift the indices of the columns
    // still to check.
    for (int i=tab.cols.length-1;i>=0;i--) if (!tab.cols[i].visible) table.removeColumn(table.getColumnModel().getColumn(i));
  }

  public int getRowCount() { return tab.dados.size(); }
  public int getColumnCount() { return tab.cols.length; }
  public Object getValueAt(int r, int c) { return tab.dados.get(r)[c]; }
  public boolean isCellEditable(int r, int c) { return tab.cols[c].editable; }

  public void setValueAt(Object o, int r, int c) {
    String v=o.toString(); CHTabColModel m=tab.cols[c];
    // Empty input always passes; a value the validator refuses is dropped with no message, and the
    // cell keeps its old value.
    if (v.length()>0 && m.vld!=null && !m.vld.test(v)) return;
    tab.dados.get(r)[c]=v; fireTableCellUpdated(r,c);
    tab.on_update(m.name,r,v);
  }

  TableColumn set_col_text(int col, double f, String align) {
    // col is a model index; hidden columns shift view positions, hence the conversion.
    TableColumn tc=table.getColumnModel().getColumn(table.convertColumnIndexToView(col));
    tc.setPreferredWidth((int)(f*width));
    if ("C".equals(align)) { DefaultTableCellRenderer r=new DefaultTableCellRenderer(); r.setHorizontalAlignment(SwingConstants.CENTER); tc.setCellRenderer(r); }
    return tc;
  }

  void set_col_comboS(int col, double f, String align, CTabelas t, int c, int minWidth) {
    JComboBox<String> cb=new JComboBox<>(); cb.addItem("");
    for (String[] r:t.d) cb.addItem(r[c]);
    TableColumn tc=set_col_text(col,f,align); tc.setCellEditor(new DefaultCellEditor(cb)); tc.setMinWidth(minWidth);
  }
}
