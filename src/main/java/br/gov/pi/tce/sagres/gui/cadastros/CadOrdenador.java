/*
 * Edits expense authorizers, each an agent and a budget unit with a start date and an optional end
 * date.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de ordenador de despesa.
 */
public class CadOrdenador extends Cadastro {

    public CadOrdenador(JDialog jDialog) {
        // The agent list's key column, ID_AGENTESPOLITICOS, must match CadAgentePolitico's key.
        super(jDialog, "ORDENADOR", "ID_ORDENADOR",
                lista("ID_AGENTEPOLITICO", "Agente político", true, "AGENTEPOLITICO", "ID_AGENTESPOLITICOS",
                        "NO_AGENTEPOLITICO"),
                lista("ID_UNORCAMENTARIA", "Unidade orçamentária", true, "UNIDADEORCAMENTARIA", "ID_UNORCAMENTARIA",
                        "NU_UNORCAMENTARIA || ' - ' || DE_UORCAMENTARIA"),
                campo("DT_INICIO", "Início (aaaa-mm-dd)", true),
                campo("DT_FINAL", "Fim (aaaa-mm-dd)", false));
    }
}
