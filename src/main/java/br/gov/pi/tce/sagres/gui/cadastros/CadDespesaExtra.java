/*
 * Records extra-budget expense entries, each tied to a reference code and a ledger account, with a
 * required value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Lançamento de despesa extra-orçamentária.
 */
public class CadDespesaExtra extends Cadastro {

    public CadDespesaExtra(JDialog jDialog) {
        // The ledger list reads ELENCOCONTA, the table CadElencoContas maintains, so accounts must
        // exist there first.
        super(jDialog, "RELACIONAMENTODESPESAEXTRA", "ID_RELACIONAMENTODESPESAEXTRA",
                lista("ID_CODDESPESASEXTRA", "Código TCE", true, "CODIGO_DESPESAEXTRA", "ID_CODDESPESASEXTRA",
                        "NU_ITEMDESPESAEXTRATCE || ' - ' || DE_ITEMDESPESAEXTRATCE"),
                lista("ID_ELENCOCONTAS", "Conta contábil", true, "ELENCOCONTA", "ID_ELENCOCONTAS",
                        "NU_CONTACONTABIL || ' - ' || DE_CONTACONTABIL"),
                campo("VL_LANCAMENTOEXTRA", "Valor", true));
    }
}
