/*
 * Fixed code-to-label tables, each row holding a code and its label; they are also used to fill
 * combo boxes.
 */
package fme;

class CTabelas {
  static final CTabelas SimNao=new CTabelas(new String[][]{{"1","Sim"},{"0","Não"}});
  static final CTabelas TipoRPI=new CTabelas(new String[][]{{"1","Patente"},{"2","Modelo de Utilidade"},{"3","Desenho ou Modelo"},{"4","Marca"},{"5","Direito de Autor"}});
  static final CTabelas AmbitoRPI=new CTabelas(new String[][]{{"1","Nacional"},{"2","Europeu"},{"3","Internacional"}});
  static final CTabelas SitActRPI=new CTabelas(new String[][]{{"1","Pedido em curso"},{"2","Concedido"},{"3","Recusado"},{"4","Caducado"}});
  String[][] d;

  CTabelas(String[][] d) { this.d=d; }

  /**
   * Returns toCol of the first row whose fromCol equals v, or "" if none matches;
   * SitActRPI.lookup(0,"2",1) gives "Concedido".
   */
  String lookup(int fromCol, String v, int toCol) {
    for (String[] r:d) if (r[fromCol].equals(v)) return r[toCol];
    return "";
  }
}
