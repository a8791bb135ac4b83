/*
 * Keeps table rows as string arrays, one cell per column model, and derives validation errors and
 * XML from them. Subclasses fill cols and may hook on_update and on_xml. init_handler needs cols
 * set first, and setColValue needs the handler to exist. Rows whose cells are all empty are
 * skipped by both isIncompletAll and xml.
 */
package fme;

import java.util.*;
import javax.swing.JTable;

abstract class CBTabela {
  String tag;
  boolean started;
  CHTabColModel[] cols;
  ArrayList<String[]> dados=new ArrayList<>();
  CHTabHandler handler;
  GroupableTableHeaderUI ui;
  CFLib _lib=new CFLib();

  public abstract String getPagina();
  void on_update(String colname, int nRow, String v) {}
  String on_xml(String tag, int row, String v) { return ""; }

  String[] nova() { String[] r=new String[cols.length]; Arrays.fill(r,""); return r; }
  void init_dados(int n) { dados.clear(); for (int j=0;j<n;j++) dados.add(nova()); }
  void init_handler(JTable t) { handler=new CHTabHandler(this,t); }
  /**
   * Linear search by column key; a name missing from cols runs past the end of the array and
   * throws.
   */
  int col(String name) { int i=0; while (!cols[i].name.equals(name)) i++; return i; }
  String getColValue(String name, int row) { return dados.get(row)[col(name)]; }
  void setColValue(String name, int row, String v) { int i=col(name); dados.get(row)[i]=v; handler.fireTableCellUpdated(row,i); }
  boolean vazia(int row) { for (String v:dados.get(row)) if (v.length()>0) return false; return true; }
  boolean isEmpty() { for (int j=0;j<dados.size();j++) if (!vazia(j)) return false; return true; }

  TabError[] isIncompletAll(int row, String mask) {
    if (vazia(row)) return null;
    ArrayList<TabError> e=new ArrayList<>();
    for (int i=0;i<cols.length;i++) {
      char m=mask.charAt(i); boolean vz=dados.get(row)[i].length()==0;
      // The mask holds one character per column: 'R' flags an empty cell and 'N' flags a filled
      // one. With mask "RRN" and cells "x","","y", columns 1 and 2 are flagged.
      if (m=='R'&&vz || m=='N'&&!vz) e.add(new TabError(row,cols[i].title,m));
    }
    return e.isEmpty()?null:e.toArray(new TabError[0]);
  }

  String xml() {
    String s="<"+tag+">";
    for (int j=0;j<dados.size();j++) if (!vazia(j)) {
      s+="<linha>";
      for (int i=0;i<cols.length;i++) if (cols[i].xml) s+=_lib.xml_encode(cols[i].name,dados.get(j)[i])+on_xml(cols[i].name,j,dados.get(j)[i]);
      s+="</linha>";
    }
    return s+"</"+tag+">";
  }
}
