/*
 * Main window for the ProjNacID page. abrir builds and registers the panel and its table, and the
 * menu either runs validation or saves the table's XML to a chosen file. Both actions go through
 * tab, which first commits any cell still being edited.
 */
package fme;

import java.nio.file.Files;
import java.util.HashMap;
import javax.swing.*;
import javax.swing.table.TableCellEditor;

public class fmeFrame extends JFrame {
  static class Paginas {
    /**
     * Pages by name; abrir stores the panel under "ProjNacID".
     */
    static HashMap<String,JPanel> p=new HashMap<>();
    static JPanel getPage(String n) { return p.get(n); }
  }

  Frame_ProjNacID pag;

  fmeFrame(Frame_ProjNacID pag) {
    super("ProjNacID");
    this.pag=pag;
    JMenuBar mb=new JMenuBar(); JMenu m=new JMenu("Ficheiro"); mb.add(m);
    m.add("Validar").addActionListener(e->validar());
    m.add("Gravar").addActionListener(e->gravar());
    setJMenuBar(mb); add(pag);
    setDefaultCloseOperation(EXIT_ON_CLOSE); setSize(800,320);
  }

  static Frame_ProjNacID abrir() {
    Frame_ProjNacID p=new Frame_ProjNacID(); Paginas.p.put("ProjNacID",p);
    new CBTabela_ProjNacID();
    return p;
  }

  CBTabela_ProjNacID tab() {
    // Without stopping the editor, the value being typed would not reach dados before validation
    // or saving.
    TableCellEditor ed=pag.getJTable_ProjNacID().getCellEditor(); if (ed!=null) ed.stopCellEditing();
    return pag.cbd_proj;
  }

  void validar() {
    CHValid_Grp g=tab().validar(null);
    String s=g.title; for (CHValid_Msg m:g.msgs) s+="\n"+m.text;
    if (g.msgs.isEmpty()) s+="\nA página não tem erros.";
    JOptionPane.showMessageDialog(this,s,"Validar",JOptionPane.PLAIN_MESSAGE);
  }

  void gravar() {
    JFileChooser fc=new JFileChooser();
    if (fc.showSaveDialog(this)!=JFileChooser.APPROVE_OPTION) return;
    // Prefixes the XML declaration; any write error is shown in a dialog.
    try { Files.writeString(fc.getSelectedFile().toPath(),"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"+tab().xml()); }
    catch (Exception e) { JOptionPane.showMessageDialog(this,e.getMessage()); }
  }

  public static void main(String[] a) { SwingUtilities.invokeLater(()->new fmeFrame(abrir()).setVisible(true)); }
}
