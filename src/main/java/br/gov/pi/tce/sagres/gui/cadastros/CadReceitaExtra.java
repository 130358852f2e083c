/*
 * Records extra-budget revenue entries: a reference code, a ledger account and a required value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Lançamento de receita extra-orçamentária.
 */
public class CadReceitaExtra extends Cadastro {

    public CadReceitaExtra(JDialog jDialog) {
        // Mirrors CadDespesaExtra with the revenue tables; the ledger list reads ELENCOCONTA, so
        // accounts come from CadElencoContas.
        super(jDialog, "RELACIONAMENTORECEITAEXTRA", "ID_RELACIONAMENTORECEITAEXTRA",
                lista("ID_CODRECEITAEXTRA", "Código TCE", true, "CODIGO_RECEITAEXTRA", "ID_CODRECEITAEXTRA",
                        "NU_ITEMRECEITAEXTRATCE || ' - ' || DE_ITEMRECEITAEXTRATCE"),
                lista("ID_ELENCOCONTAS", "Conta contábil", true, "ELENCOCONTA", "ID_ELENCOCONTAS",
                        "NU_CONTACONTABIL || ' - ' || DE_CONTACONTABIL"),
                campo("VL_LANCAMENTOEXTRA", "Valor", true));
    }
}
