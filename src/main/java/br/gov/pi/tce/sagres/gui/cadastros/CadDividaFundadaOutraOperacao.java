/*
 * Edits funded debt from other credit operations, storing creditor, operation and balance, all
 * required, keyed by ID_DIVIDAOUTRAOPERACAO.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da dívida fundada de outras operações de crédito.
 */
public class CadDividaFundadaOutraOperacao extends Cadastro {

    public CadDividaFundadaOutraOperacao(JDialog jDialog) {
        super(jDialog, "DIVIDAFUNDADAOUTRAOPERACAO", "ID_DIVIDAOUTRAOPERACAO",
                campo("DE_CREDOR", "Credor", true),
                campo("DE_OPERACAO", "Operação de crédito", true),
                campo("VL_SALDO", "Saldo", true));
    }
}
