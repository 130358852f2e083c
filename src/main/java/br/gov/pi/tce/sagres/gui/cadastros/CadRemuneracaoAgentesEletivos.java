/*
 * Configures a Cadastro on table REMUNERACAOAGENTEELETIVO with a required agent, chosen from
 * AGENTEPOLITICO by its name, and a required typed remuneration value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da remuneração dos agentes eletivos.
 */
public class CadRemuneracaoAgentesEletivos extends Cadastro {

    public CadRemuneracaoAgentesEletivos(JDialog jDialog) {
        super(jDialog, "REMUNERACAOAGENTEELETIVO", "ID_REMUNERACAO",
                lista("ID_AGENTEPOLITICO", "Agente político", true, "AGENTEPOLITICO", "ID_AGENTESPOLITICOS",
                        "NO_AGENTEPOLITICO"),
                campo("VL_REMUNERACAO", "Remuneração", true));
    }
}
