/*
 * Paints a table header made of stacked bands, in which each label cell may span several columns
 * and bands. setH fixes the band count and the band height, add_col records the cells,
 * getPreferredSize makes the header tall enough, and paint draws each recorded cell with the
 * header's default renderer.
 */
package fme;

import java.awt.*;
import java.util.ArrayList;
import javax.swing.*;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;

class GroupableTableHeaderUI extends BasicTableHeaderUI {
  int rows, h;
  ArrayList<Object[]> cells=new ArrayList<>();

  void setH(int rows, JTable t) { JTableHeader th=t.getTableHeader(); this.rows=rows; h=th.getFontMetrics(th.getFont()).getHeight()+6; }
  void add_col(int pos, int row, int colspan, int rowspan, String label) { cells.add(new Object[]{pos,row,colspan,rowspan,label}); }

  public Dimension getPreferredSize(JComponent c) { Dimension d=super.getPreferredSize(c); d.height=rows*h; return d; }

  public void paint(Graphics g, JComponent c) {
    for (Object[] o:cells) {
      int pos=(Integer)o[0], row=(Integer)o[1];
      // A cell spans from the left edge of view column pos to the right edge of column
      // pos+colspan-1; colspan 5 at pos 6 covers columns 6 to 10.
      Rectangle a=header.getHeaderRect(pos), b=header.getHeaderRect(pos+(Integer)o[2]-1);
      Component r=header.getDefaultRenderer().getTableCellRendererComponent(header.getTable(),o[4],false,false,-1,pos);
      rendererPane.paintComponent(g,r,header,a.x,row*h,b.x+b.width-a.x,(Integer)o[3]*h,true);
    }
  }
}
