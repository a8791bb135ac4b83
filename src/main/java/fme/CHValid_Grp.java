/*
 * Collects one table's validation messages under a title.
 */
package fme;

import java.util.ArrayList;

class CHValid_Grp {
  CBTabela tab;
  String title;
  ArrayList<CHValid_Msg> msgs=new ArrayList<>();

  CHValid_Grp(CBTabela tab, String title) { this.tab=tab; this.title=title; }
  void add_msg(CHValid_Msg m) { msgs.add(m); }
}
