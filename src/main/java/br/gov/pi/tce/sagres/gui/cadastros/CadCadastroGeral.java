package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da Unidade Gestora: o registro da UG corrente em UGESTORA; só alteração.
 */
public class CadCadastroGeral extends Cadastro {

    public CadCadastroGeral(JDialog jDialog) {
        // NU_UGESTORA is left out of the fields. Login finds this row by that code, so a changed
        // code would make the next entry create a new row.
        super(jDialog, "UGESTORA", "ID_UGESTORA",
                campo("DE_UGESTORA", "Nome", true),
                campo("DT_ANOINICIAL", "Ano inicial", false),
                campo("DT_MESINICIAL", "Mês inicial", false));
        // Called after super, once the form exists.
        somenteAlteracao();
    }
}
