/*
 * Configures a Cadastro on TRANSFERENCIACONCEDIDA with three required typed fields: the
 * beneficiary, the date typed as aaaa-mm-dd, and the value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de transferência concedida.
 */
public class CadTransferenciaConcedida extends Cadastro {

    public CadTransferenciaConcedida(JDialog jDialog) {
        super(jDialog, "TRANSFERENCIACONCEDIDA", "ID_TRANSFERENCIACONCEDIDA",
                campo("DE_BENEFICIARIO", "Beneficiário", true),
                campo("DT_TRANSFERENCIA", "Data (aaaa-mm-dd)", true),
                campo("VL_TRANSFERENCIA", "Valor", true));
    }
}
