package br.gov.pi.tce.sagres.gui.reports;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;

/**
 * Demonstrativo analítico da despesa: os empenhos do mês com a classificação da dotação.
 */
public class RelDemAnalitico extends RelGeral {

    public static RelDemAnalitico relDemAnalitico;

    public RelDemAnalitico(JFrame jFrame) {
        super(jFrame, "relDemAnalitico");
        relDemAnalitico = this;
        jFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                relDemAnalitico = null;
            }
        });
    }
}
