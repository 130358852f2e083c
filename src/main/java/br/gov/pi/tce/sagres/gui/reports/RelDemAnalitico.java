package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JFrame;

/**
 * Demonstrativo analítico da despesa: os empenhos do mês com a classificação da dotação.
 */
public class RelDemAnalitico extends RelGeral {

    /**
     * This slot is its own, not relGeral, so RelGeral.aberto never closes this window. It is
     * cleared when the window closes.
     */
    public static RelDemAnalitico relDemAnalitico;

    public RelDemAnalitico(JFrame jFrame) {
        super(jFrame, "relDemAnalitico");
        relDemAnalitico = this;
        Principal.aoFechar(jFrame, () -> relDemAnalitico = null);
    }
}
