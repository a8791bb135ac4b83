/*
 * One validation message: a code with its display text.
 */
package fme;

class CHValid_Msg {
  String code, text;

  CHValid_Msg(String code, String text) { this.code=code; this.text=text; }
}
