/*
 * Panel that holds the project table in a scroll pane at fixed bounds; fmeFrame and the tests read
 * the table and the cbd_proj field from it.
 */
package fme;

import javax.swing.*;

class Frame_ProjNacID extends JPanel {
  CBTabela_ProjNacID cbd_proj;
  JTable jTable_ProjNacID=new JTable();
  JScrollPane jScrollPane_ProjNacID=new JScrollPane(jTable_ProjNacID);

  Frame_ProjNacID() { setLayout(null); jScrollPane_ProjNacID.setBounds(10,10,760,200); add(jScrollPane_ProjNacID); }

  JScrollPane getJScrollPane_ProjNacID() { return jScrollPane_ProjNacID; }
  JTable getJTable_ProjNacID() { return jTable_ProjNacID; }
}
