/*
 * Edits forecast revenue values, one for each receipt picked from the unit's revenue code mapping.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da receita prevista por código de receita da UG.
 */
public class CadPrevisaoReceita extends Cadastro {

    public CadPrevisaoReceita(JDialog jDialog) {
        // The list reads RELACIONAMENTORECEITAORCAMENTARIA, which
        // CadRelacionamentoReceitaOrcamentaria fills, so each option shows the unit's own code and
        // description.
        super(jDialog, "PREVISAORECEITA", "ID_PREVISAORECEITA",
                lista("ID_RELRECEITAORCAMENTARIA", "Receita", true, "RELACIONAMENTORECEITAORCAMENTARIA", "ID_RELRECEITAORCAMENTARIA",
                        "NU_RECORCAMENTARIAUG || ' - ' || DE_RECEITAORCUG"),
                campo("VL_PREVISTO", "Valor previsto", true));
    }
}
