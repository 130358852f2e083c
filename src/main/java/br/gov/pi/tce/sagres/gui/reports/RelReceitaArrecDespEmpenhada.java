package br.gov.pi.tce.sagres.gui.reports;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;

/**
 * Demonstrativo da receita arrecadada e da despesa empenhada no mês.
 */
public class RelReceitaArrecDespEmpenhada extends RelGeral {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada;

    public RelReceitaArrecDespEmpenhada(JFrame jFrame) {
        super(jFrame, "relReceitaArrecDespEmpenhada");
        relReceitaArrecDespEmpenhada = this;
        jFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                relReceitaArrecDespEmpenhada = null;
            }
        });
    }
}
