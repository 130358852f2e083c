/*
 * Edits the budget law. Its number and date are required and the publication date is optional; the
 * labels ask for year-month-day dates.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da fundamentação legal do orçamento (lei orçamentária).
 */
public class CadOrcamento extends Cadastro {

    public CadOrcamento(JDialog jDialog) {
        super(jDialog, "ORCAMENTO", "ID_ORCAMENTO",
                campo("NU_LEI", "Número da lei", true),
                campo("DT_LEI", "Data da lei (aaaa-mm-dd)", true),
                campo("DT_PUBLICACAO", "Data da publicação (aaaa-mm-dd)", false));
    }
}
