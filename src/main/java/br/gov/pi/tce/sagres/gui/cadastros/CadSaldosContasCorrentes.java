/*
 * Configures a Cadastro on SALDOCONTACORRENTE with a required account, chosen from CADASTROCONTA
 * and shown as number and description, and its required balance.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro dos saldos das contas correntes.
 */
public class CadSaldosContasCorrentes extends Cadastro {

    public CadSaldosContasCorrentes(JDialog jDialog) {
        super(jDialog, "SALDOCONTACORRENTE", "ID_SALDOCONTACORRENTE",
                lista("ID_CADASTROCONTAS", "Conta corrente", true, "CADASTROCONTA", "ID_CADASTROCONTAS",
                        "NU_CONTA || ' - ' || DE_CONTA"),
                campo("VL_SALDO", "Saldo", true));
    }
}
