/*
 * Edits the monthly pension contribution: the entity's name plus the employee and employer
 * amounts, all three required.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da contribuição previdenciária do mês.
 */
public class CadContribuicaoPrevidenciaria extends Cadastro {

    public CadContribuicaoPrevidenciaria(JDialog jDialog) {
        // The key column is ID_CONTRIBUICAO, not a name built from the table's name.
        super(jDialog, "CONTRIBUICAOPREVIDENCIARIA", "ID_CONTRIBUICAO",
                campo("DE_ENTIDADE", "Entidade previdenciária", true),
                campo("VL_SERVIDOR", "Contribuição do servidor", true),
                campo("VL_PATRONAL", "Contribuição patronal", true));
    }
}
