/*
 * Sets up and checks an editable table of results from national R&D projects or activities, shown
 * on the "ProjNacID" page. Four coded fields (registration, protection type, scope, current
 * situation) are each kept in two columns, an id and a description. on_update keeps each pair in
 * step, and on_xml writes the description next to the id. initialize must run first: it links the
 * table to its frame, builds the columns, the three-row grouped header and the cell editors.
 * validar then checks each row against a per-column mask chosen from the row's registration
 * answer.
 */
package fme;

class CBTabela_ProjNacID extends CBTabela {
  @Override
  public String getPagina() {   return "ProjNacID"; }
  Frame_ProjNacID PAG;

  CBTabela_ProjNacID() {
    // Looks up the frame in the page registry; if it is not registered, the constructor returns
    // without configuring anything.
    PAG=(Frame_ProjNacID)fmeFrame.Paginas.getPage("ProjNacID");
    if (PAG==null) return;
    initialize();
  }

  CBTabela_ProjNacID(Frame_ProjNacID frame) {
    PAG=frame;
    initialize();
  }

  void initialize() {
    // Registers this table on the frame, so the frame can reach it through cbd_proj.
    PAG.cbd_proj=this;
    this.tag = "ProjNacID";
    this.started=true;

    // Column indices here are the ones the set_col_* calls, on_update and the validation masks
    // refer to.
    cols=new CHTabColModel[15];
    cols[ 0]=new CHTabColModel( "projecto"	, "Projectos / Actividades"			, true , true , true		, null );
    cols[ 1]=new CHTabColModel( "ent_envolv"	, "Entidades Envolvidas"				, true , true , true		, null );
    cols[ 2]=new CHTabColModel( "ent_result"	, "Entidades Detentoras dos<br>Resultados"	, true , true , true		, null );
    cols[ 3]=new CHTabColModel( "ano"		, "Ano de<br>Obtenção<br>dos Resultados"	, true , true , true		, CFLib.VLD_INT);
    cols[ 4]=new CHTabColModel( "descricao"	, "Descrição (Objectivos)"			, true , true , true		, null );
    cols[ 5]=new CHTabColModel( "resultados"	, "Principais Resultados alcançados"	, true , true , true		, null );
    cols[ 6]=new CHTabColModel( "prop_int"	, "Possui<br>Registo? (id)"			, true , true , false		, null );
    cols[ 7]=new CHTabColModel( "prop_int_d"	, "Possui<br>Registo?"				,false , true , true		, null );
    cols[ 8]=new CHTabColModel( "tipo_prot"	, "Tipo de<br>Protecção (id)"		, true , true , false		, null );
    cols[ 9]=new CHTabColModel( "tipo_prot_d"	, "Tipo de<br>Protecção"			,false , true , true		, null );
    cols[10]=new CHTabColModel( "ambito"		, "Âmbito (id)"					, true , true , false		, null );
    cols[11]=new CHTabColModel( "ambito_d"	, "Âmbito"					,false , true , true		, null );
    cols[12]=new CHTabColModel( "data"		, "Data<br>Pedido/Registo"			, true , true , true		, CFLib.VLD_DATA);
    cols[13]=new CHTabColModel( "sit_act"		, "Situação<br>Actual (id)"			, true , true , false		, null );
    cols[14]=new CHTabColModel( "sit_act_d"	, "Situação<br>Actual"				,false , true , true		, null );
    init_dados(5);
    init_handler(PAG.getJTable_ProjNacID());
    PAG.getJTable_ProjNacID().addKeyListener(new TableKeyListener(this));
    handler.width = PAG.getJScrollPane_ProjNacID().getWidth()-2;

    // Header positions count only the columns that are shown, not the model columns: header 6 to
    // 10 map to model columns 7, 9, 11, 12 and 14. Header 6 on row 0 carries the group title
    // spanning those five columns, and the sub-headers below it fill rows 1 and 2.
    ui = new GroupableTableHeaderUI();
    ui.setH(3,PAG.getJTable_ProjNacID());
    ui.add_col(0 ,0,1,3,"Projectos / Actividades"							);
    ui.add_col(1 ,0,1,3,"Entidades Envolvidas"							);
    ui.add_col(2 ,0,1,3,"<html><center>Entidades Detentoras dos<br>Resultados</center></html>"	);
    ui.add_col(3 ,0,1,3,"<html><center>Ano de<br>Obtenção<br>dos Resultados</center></html>"	);
    ui.add_col(4 ,0,1,3,"Descrição (Objectivos)"							);
    ui.add_col(5 ,0,1,3,"Principais Resultados alcançados"						);
    ui.add_col(6 ,0,5,1,"Registo de Propriedade Intelectual"					);
    ui.add_col(6 ,1,1,2,"<html><center>Possui<br>Registo?</center></html>"				);
    ui.add_col(7 ,1,1,2,"<html><center>Tipo de<br>Protecção</center></html>"				);
    ui.add_col(8 ,1,1,2,"<html><center>Âmbito</center></html>"					);
    ui.add_col(9 ,1,1,2,"<html><center>Data do<br>Pedido/Registo</center></html>"			);
    ui.add_col(10,1,1,2,"<html><center>Situação<br>Actual</center></html>"				);
    PAG.getJTable_ProjNacID().getTableHeader().setUI(ui);

    handler.set_col_text(  0,0.25 ,null);
    handler.set_col_text(  1,0.25 ,null);
    handler.set_col_text(  2,0.25 ,null);
    handler.set_col_text(  3,0.15 , "C");
    handler.set_col_text(  4,0.35 ,null);
    handler.set_col_text(  5,0.35 ,null);
    // Only the description columns get combo editors, each filled from its own lookup table.
    handler.set_col_comboS(7 ,0.08 ,null, CTabelas.SimNao      ,1, 50);
    handler.set_col_comboS(9 ,0.10 ,null, CTabelas.TipoRPI     ,1,100);
    handler.set_col_comboS(11,0.08 ,null, CTabelas.AmbitoRPI   ,1, 50);
    handler.set_col_text(  12,0.13 ,null);
    handler.set_col_comboS(14,0.09 ,null, CTabelas.SitActRPI   ,1, 60);
  }

  /**
   * Each id column and its description column mirror each other. An id is looked up in column 0 of
   * the lookup table, and column 1 of the matching entry is written to the description; a
   * description is mapped back the other way. An empty value clears the partner without a lookup.
   */
  void on_update(String colname, int nRow, String v) {
    if (colname.equals("prop_int")) {
      String prop_int_d="";if (v.length()>0) prop_int_d=CTabelas.SimNao.lookup(0,v,1);
      setColValue("prop_int_d",nRow,prop_int_d);
    }
    if (colname.equals("prop_int_d")) {
      String prop_int="";if (v.length()>0) prop_int=CTabelas.SimNao.lookup(1,v,0);
      setColValue("prop_int",nRow,prop_int);
    }
    if (colname.equals("tipo_prot")) {
      String tipo_prot_d="";if (v.length()>0) tipo_prot_d=CTabelas.TipoRPI.lookup(0,v,1);
      setColValue("tipo_prot_d",nRow,tipo_prot_d);
    }
    if (colname.equals("tipo_prot_d")) {
      String tipo_prot="";if (v.length()>0) tipo_prot=CTabelas.TipoRPI.lookup(1,v,0);
      setColValue("tipo_prot",nRow,tipo_prot);
    }
    if (colname.equals("ambito")) {
      String ambito_d="";if (v.length()>0) ambito_d=CTabelas.AmbitoRPI.lookup(0,v,1);
      setColValue("ambito_d",nRow,ambito_d);
    }
    if (colname.equals("ambito_d")) {
      String ambito="";if (v.length()>0) ambito=CTabelas.AmbitoRPI.lookup(1,v,0);
      setColValue("ambito",nRow,ambito);
    }
    if (colname.equals("sit_act")) {
      String sit_actual_d="";if (v.length()>0) sit_actual_d=CTabelas.SitActRPI.lookup(0,v,1);
      setColValue("sit_act_d",nRow,sit_actual_d);
    }
    if (colname.equals("sit_act_d")) {
      String sit_actual="";if (v.length()>0) sit_actual=CTabelas.SitActRPI.lookup(1,v,0);
      setColValue("sit_act",nRow,sit_actual);
    }
  }

  /**
   * Writes the matching description element after each of the four id tags; any other tag adds
   * nothing.
   */
  String on_xml(String tag, int row, String v) {
    String s="";
    if (tag.equals("prop_int")) s+=_lib.xml_encode("prop_int_d",getColValue("prop_int_d"  ,row));
    if (tag.equals("tipo_prot")) s+=_lib.xml_encode("tipo_prot_d",getColValue("tipo_prot_d"  ,row));
    if (tag.equals("ambito")) s+=_lib.xml_encode("ambito_d",getColValue("ambito_d"  ,row));
    if (tag.equals("sit_act")) s+=_lib.xml_encode("sit_act_d",getColValue("sit_act_d"  ,row));
    return s;
  }

  /**
   * Does nothing here, because this table reacts to no outside change.
   */
  public void  on_external_update(String tag) {}

  CHValid_Grp validar(CHValid_Grp err_list) { return validar(err_list,""); }
  /**
   * nt is appended to the group title, so a caller can tell several groups apart.
   */
  CHValid_Grp validar(CHValid_Grp err_list, String nt) {
    if (err_list==null) err_list=new CHValid_Grp(this,"Resultados de Projectos e/ou Actividades Nacionais de I&DT..."+nt);
    // A table that was never configured adds no messages.
    if (!started) return err_list;

    if (this.isEmpty())
      err_list.add_msg(new CHValid_Msg("projnacid", "Lista vazia"));

    for (int j=0;j<dados.size();j++) {
      // The mask has one character per model column, 15 in all. By default only column 7
      // (registration answer) is 'R'. When prop_int is "1", columns 9, 11, 12 and 14 also become
      // 'R'. When it is "0", they become 'N', which goes with the "Neste Caso Não Preenche"
      // message.
      String mask = "RRRRRR-R-------";
      if (getColValue("prop_int",j).equals("1")) mask = "RRRRRR-R-R-RR-R";
      if (getColValue("prop_int",j).equals("0")) mask = "RRRRRR-R-N-NN-N";
      // A null result means the row has no errors to report.
      TabError[] e = isIncompletAll(j,mask);
      for(int ii=0; e!=null && ii<e.length; ii++)
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o","Linha %L: %T - Neste Caso Não Preenche")));
    }

    return err_list;
  }
}
