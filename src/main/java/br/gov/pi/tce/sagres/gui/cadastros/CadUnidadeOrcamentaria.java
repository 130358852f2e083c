/*
 * Configures a Cadastro on UNIDADEORCAMENTARIA with a typed number and description and a required
 * administrative UG, chosen from UGESTORAADM and shown as its code and description.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de unidade orçamentária.
 */
public class CadUnidadeOrcamentaria extends Cadastro {

    public CadUnidadeOrcamentaria(JDialog jDialog) {
        super(jDialog, "UNIDADEORCAMENTARIA", "ID_UNORCAMENTARIA",
                campo("NU_UNORCAMENTARIA", "Número", true),
                campo("DE_UORCAMENTARIA", "Descrição", true),
                lista("ID_UGESTORAADM", "UG administrativa", true, "UGESTORAADM", "ID_UGESTORAADM",
                        "NU_CODUGESTORAADM || ' - ' || DE_CODUGESTORAADM"));
    }
}
