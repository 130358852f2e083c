package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro do saldo das contas bancárias no início do exercício.
 */
public class CadSaldoInicial extends Cadastro {

    public CadSaldoInicial(JDialog jDialog) {
        // Accounts are listed as "number - description". Both the account and the opening balance
        // are required.
        super(jDialog, "SALDOINICIAL", "ID_SALDOINICIAL",
                lista("ID_CADASTROCONTAS", "Conta bancária", true, "CADASTROCONTA", "ID_CADASTROCONTAS",
                        "NU_CONTA || ' - ' || DE_CONTA"),
                campo("VL_SALDOINICIAL", "Saldo inicial", true));
    }
}
