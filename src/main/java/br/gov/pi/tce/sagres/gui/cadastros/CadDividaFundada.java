/*
 * Edits funded debt rows: a creditor and a balance, both required.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da dívida fundada.
 */
public class CadDividaFundada extends Cadastro {

    public CadDividaFundada(JDialog jDialog) {
        super(jDialog, "DIVIDAFUNDADA", "ID_DIVIDAFUNDADA",
                campo("DE_CREDOR", "Credor", true),
                campo("VL_SALDO", "Saldo", true));
    }
}
