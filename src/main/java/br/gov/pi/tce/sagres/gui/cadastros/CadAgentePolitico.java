/*
 * Edits the political agent table, keyed by ID_AGENTESPOLITICOS, with a type picked from
 * TIPO_AGENTEPOLITICO by its description.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro de agente político.
 */
public class CadAgentePolitico extends Cadastro {

    public CadAgentePolitico(JDialog jDialog) {
        // CadOrdenador's agent list reads this table by the same key, so the plural key column
        // name must stay as it is.
        super(jDialog, "AGENTEPOLITICO", "ID_AGENTESPOLITICOS",
                campo("NO_AGENTEPOLITICO", "Nome", true),
                lista("ID_TIPOAGENTEPOLITICO", "Tipo", true, "TIPO_AGENTEPOLITICO", "ID_TIPOAGENTEPOLITICO",
                        "DE_TIPOAGENTEPOLITICO"),
                campo("NU_CPF", "CPF", true),
                campo("NU_RG", "RG", false),
                campo("NM_EMAIL", "E-mail", false));
    }
}
