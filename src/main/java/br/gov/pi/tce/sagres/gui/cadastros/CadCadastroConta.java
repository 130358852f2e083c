/*
 * Edits bank accounts, each tied to a bank and to an administrative unit picked from lists.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de conta bancária.
 */
public class CadCadastroConta extends Cadastro {

    public CadCadastroConta(JDialog jDialog) {
        // The unit list reads the local UGESTORAADM table, not CODIGO_UGESTORAADM; each option
        // shows number, " - " and description, for example "01 - Secretaria".
        super(jDialog, "CADASTROCONTA", "ID_CADASTROCONTAS",
                lista("ID_BANCO", "Banco", true, "CODIGO_BANCO", "ID_BANCO",
                        "NU_BANCO || ' - ' || NM_BANCO"),
                campo("NU_AGENCIA", "Agência", true),
                campo("NU_CONTA", "Conta", true),
                campo("DE_CONTA", "Descrição", true),
                lista("ID_UGESTORAADM", "UG administrativa", true, "UGESTORAADM", "ID_UGESTORAADM",
                        "NU_CODUGESTORAADM || ' - ' || DE_CODUGESTORAADM"));
    }
}
