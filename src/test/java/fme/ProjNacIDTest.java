/*
 * Exercises the ProjNacID page end to end: the column layout and the three-band grouped header,
 * combo-driven code fill, the Insert and Delete keys, cell validators, validation messages, masks
 * and XML output. JUnit builds a new instance per test, so each test starts from a freshly opened
 * page. Values go in through handler.setValueAt, so validators and on_update run as they do in the
 * UI.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.*;
import javax.swing.*;
import javax.swing.table.JTableHeader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.*;

public class ProjNacIDTest {
  Frame_ProjNacID p=fmeFrame.abrir();
  CBTabela_ProjNacID tab=p.cbd_proj;
  JTable t=p.getJTable_ProjNacID();

  /**
   * Arguments alternate between a model column index and its value.
   */
  void set(int row, String... v) { for (int i=0;i<v.length;i+=2) tab.handler.setValueAt(v[i+1],row,Integer.parseInt(v[i])); }

  @Test public void pageShowsTableUnderGroupedHeader() {
    assertEquals(5,t.getRowCount());
    // Model columns 6, 8, 10 and 13, the code columns in the XML, are hidden.
    int[] model={0,1,2,3,4,5,7,9,11,12,14};
    for (int i=0;i<model.length;i++) assertEquals(model[i],t.convertColumnIndexToModel(i));
    assertEquals(11,t.getColumnCount());
    assertEquals(JTable.AUTO_RESIZE_OFF,t.getAutoResizeMode());
    Map<Object,Rectangle> seen=new HashMap<>();
    JTableHeader h=t.getTableHeader();
    t.doLayout();
    // This renderer records where each label is painted, keyed by the label's text.
    h.setDefaultRenderer((tb,v,s,f,r,c)->new JLabel() { public void paint(Graphics g) { seen.put(v,getBounds()); } });
    h.setSize(h.getPreferredSize());
    h.paint(new BufferedImage(h.getWidth(),h.getHeight(),BufferedImage.TYPE_INT_RGB).getGraphics());
    assertEquals(12,seen.size());
    // row is one band, a third of the header height.
    int row=h.getHeight()/3, x=h.getHeaderRect(6).x, end=h.getHeaderRect(10).x+h.getHeaderRect(10).width;
    assertTrue(row>=h.getFontMetrics(h.getFont()).getHeight());
    // The group label spans view columns 6 to 10 in the top band.
    assertEquals(new Rectangle(x,0,end-x,row),seen.get("Registo de Propriedade Intelectual"));
    // This label sits under the group and spans the two lower bands.
    assertEquals(new Rectangle(x,row,h.getHeaderRect(6).width,2*row),seen.get("<html><center>Possui<br>Registo?</center></html>"));
    assertEquals(3*row,seen.get("Projectos / Actividades").height);
  }

  @Test public void combosFillIdsAndKeysAddAndRemoveRows() {
    set(0,"7","Sim");
    // Picking a description fills its hidden code, and clearing the description clears the code;
    // setting a code fills its description.
    assertEquals("1",tab.getColValue("prop_int",0));
    set(0,"7","");
    assertEquals("",tab.getColValue("prop_int",0));
    set(0,"13","2");
    assertEquals("Concedido",tab.getColValue("sit_act_d",0));
    set(1,"0","c");
    t.setRowSelectionInterval(1,1);
    // Inserts below selected row 1, so "c" stays at row 1; Delete then removes "c", and the new
    // empty row moves up to row 1.
    key(KeyEvent.VK_INSERT);
    assertEquals(6,t.getRowCount());
    assertEquals("c",tab.getColValue("projecto",1));
    key(KeyEvent.VK_DELETE);
    assertEquals(5,t.getRowCount());
    assertEquals("",tab.getColValue("projecto",1));
  }

  void key(int code) { for (KeyListener l:t.getKeyListeners()) l.keyPressed(new KeyEvent(t,KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED)); }

  @Test public void validatorsRefuseBadYearAndDate() {
    set(0,"3","2020","3","20x1","12","2021-02-28","12","2020-13-45");
    // The refused values "20x1" and "2020-13-45" left the earlier accepted values in place.
    assertEquals("2020",tab.getColValue("ano",0));
    assertEquals("2021-02-28",tab.getColValue("data",0));
    set(0,"3","");
    // Empty input skips the validator.
    assertEquals("",tab.getColValue("ano",0));
  }

  java.util.List<String> validar() { ArrayList<String> l=new ArrayList<>(); for (CHValid_Msg m:tab.validar(null).msgs) l.add(m.text); return l; }

  @Test public void validarReportsEmptyListAndIncompleteRows() {
    // When every row is empty, only the empty-list message appears.
    assertEquals(Arrays.asList("Lista vazia"),validar());
    set(0,"0","p","1","e","2","d","3","2020","4","o","5","r","7","Sim","11","Nacional","12","2021-01-01","14","Concedido");
    assertEquals(Arrays.asList("Linha 1 incompleta: Tipo de Protecção - preenchimento obrigatório"),validar());
    set(0,"7","Não","11","","12","","14","","9","Marca");
    // Answering "Não" while a protection type is set draws the opposite message; clearing the type
    // at the next step leaves no messages.
    assertEquals(Arrays.asList("Linha 1: Tipo de Protecção - Neste Caso Não Preenche"),validar());
    set(0,"9","");
    assertEquals(Arrays.asList(),validar());
  }

  @Test public void maskRules() {
    set(0,"0","x","2","y");
    // Column 1 is required but empty, and column 2 must stay empty but is filled.
    TabError[] e=tab.isIncompletAll(0,"RRN------------");
    assertEquals(2,e.length);
    assertEquals("1 Entidades Envolvidas preenchimento obrigatório",e[0].msg("%L %T %o",""));
    assertEquals("1: Entidades Detentoras dos Resultados",e[1].msg("","%L: %T"));
    assertNull(tab.isIncompletAll(0,"R--------------"));
    // An empty row yields null whatever the mask.
    assertNull(tab.isIncompletAll(1,"RRRRRRRRRRRRRRR"));
    fmeFrame.Paginas.p.clear();
    // A table built after the page map is cleared still validates with no messages.
    assertTrue(new CBTabela_ProjNacID().validar(null).msgs.isEmpty());
  }

  @Test public void xmlHoldsFilledRowsWithIdsThenDescriptions() throws Exception {
    set(1,"0","Açores & Cª","7","Sim","9","Patente","11","Europeu","14","Recusado");
    set(3,"0","b","7","Não");
    // Rows 0, 2 and 4 are empty, so only two linha elements appear; the ampersand is escaped and
    // parses back.
    Document d=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(tab.xml().getBytes("UTF-8")));
    NodeList rows=d.getDocumentElement().getChildNodes();
    assertEquals("ProjNacID",d.getDocumentElement().getTagName());
    assertEquals(2,rows.getLength());
    String names="";
    for (Node n=rows.item(0).getFirstChild();n!=null;n=n.getNextSibling()) names+=n.getNodeName()+"="+n.getTextContent()+" ";
    assertEquals("projecto=Açores & Cª ent_envolv= ent_result= ano= descricao= resultados= prop_int=1 prop_int_d=Sim tipo_prot=1 tipo_prot_d=Patente "
      +"ambito=2 ambito_d=Europeu data= sit_act=3 sit_act_d=Recusado ",names);
    assertEquals("b",rows.item(1).getFirstChild().getTextContent());
  }
}
