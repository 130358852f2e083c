package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de ação (projeto, atividade ou operação especial).
 */
public class CadAcao extends Cadastro {

    public CadAcao(JDialog jDialog) {
        // ACAO rows fill the Ação list of CadDotacao as "NU_ACAO - DE_ACAO".
        super(jDialog, "ACAO", "ID_ACAO",
                campo("NU_ACAO", "Número", true),
                campo("DE_ACAO", "Descrição", true));
    }
}
