/*
 * Edits suppliers with a required name and CPF or CNPJ; CadEmpenho lists them by name.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de fornecedor.
 */
public class CadFornecedor extends Cadastro {

    public CadFornecedor(JDialog jDialog) {
        super(jDialog, "FORNECEDOR", "ID_FORNECEDOR",
                campo("NO_FORNECEDOR", "Nome", true),
                campo("NU_CPFCNPJ", "CPF/CNPJ", true));
    }
}
