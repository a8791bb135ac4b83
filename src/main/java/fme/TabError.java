/*
 * One incomplete-cell finding from isIncompletAll, which msg formats into text.
 */
package fme;

class TabError {
  int row;
  String title;
  char type;

  TabError(int row, String title, char type) { this.row=row; this.title=title; this.type=type; }

  String msg(String fmtR, String fmtN) {
    // %L becomes the 1-based row number, and %T becomes the title with <br> turned into spaces.
    return (type=='R'?fmtR:fmtN).replace("%L",""+(row+1)).replace("%T",title.replace("<br>"," ")).replace("%o","preenchimento obrigatório");
  }
}
