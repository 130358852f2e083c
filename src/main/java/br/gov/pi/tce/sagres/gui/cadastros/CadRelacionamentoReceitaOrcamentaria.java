/*
 * Maps each reference revenue code to the unit's own code and description.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Associação dos códigos de receita orçamentária do TCE aos códigos da UG.
 */
public class CadRelacionamentoReceitaOrcamentaria extends Cadastro {

    public CadRelacionamentoReceitaOrcamentaria(JDialog jDialog) {
        // Rows here feed the revenue lists of CadPrevisaoReceita and CadReceitaOrcamentaria, which
        // show the unit's code and description joined by " - ".
        super(jDialog, "RELACIONAMENTORECEITAORCAMENTARIA", "ID_RELRECEITAORCAMENTARIA",
                lista("ID_CODRECORCAMENTARIA", "Código TCE", true, "CODIGO_RECEITAORCAMENTARIA", "ID_CODRECORCAMENTARIA",
                        "NU_RECEITAORCTCE || ' - ' || DE_RECEITAORCTCE"),
                campo("NU_RECORCAMENTARIAUG", "Código da UG", true),
                campo("DE_RECEITAORCUG", "Descrição na UG", true));
    }
}
