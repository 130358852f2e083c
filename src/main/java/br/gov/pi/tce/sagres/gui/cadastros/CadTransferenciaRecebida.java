/*
 * Configures a Cadastro on TRANSFERENCIARECEBIDA with three required typed fields: the grantor,
 * the date typed as aaaa-mm-dd, and the value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de transferência recebida.
 */
public class CadTransferenciaRecebida extends Cadastro {

    public CadTransferenciaRecebida(JDialog jDialog) {
        super(jDialog, "TRANSFERENCIARECEBIDA", "ID_TRANSFERENCIARECEBIDA",
                campo("DE_CONCEDENTE", "Concedente", true),
                campo("DT_TRANSFERENCIA", "Data (aaaa-mm-dd)", true),
                campo("VL_TRANSFERENCIA", "Valor", true));
    }
}
