package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Lançamento da receita orçamentária arrecadada no mês, por código de receita da UG.
 */
public class CadReceitaOrcamentaria extends Cadastro {

    public CadReceitaOrcamentaria(JDialog jDialog) {
        // Uses the same receita list as CadPrevisaoReceita, so arrecadado and previsto refer to
        // the same UG codes.
        super(jDialog, "RECEITAORCAMENTARIA", "ID_RECEITAORCAMENTARIA",
                lista("ID_RELRECEITAORCAMENTARIA", "Receita", true, "RELACIONAMENTORECEITAORCAMENTARIA", "ID_RELRECEITAORCAMENTARIA",
                        "NU_RECORCAMENTARIAUG || ' - ' || DE_RECEITAORCUG"),
                campo("VL_ARRECADADO", "Valor arrecadado", true));
    }
}
