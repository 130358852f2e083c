/*
 * Configures a Cadastro on SALDOCONTACONTABIL with a required ledger account, chosen from
 * ELENCOCONTA and shown as number and description, and its required balance.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro dos saldos das contas contábeis.
 */
public class CadSaldosContasContabeis extends Cadastro {

    public CadSaldosContasContabeis(JDialog jDialog) {
        super(jDialog, "SALDOCONTACONTABIL", "ID_SALDOCONTACONTABIL",
                lista("ID_ELENCOCONTAS", "Conta contábil", true, "ELENCOCONTA", "ID_ELENCOCONTAS",
                        "NU_CONTACONTABIL || ' - ' || DE_CONTACONTABIL"),
                campo("VL_SALDO", "Saldo", true));
    }
}
