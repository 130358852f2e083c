/*
 * Report panel filled from reports/relReceitaArrecDespEmpenhada.jrxml, whose own query reads the
 * month and year parameters.
 */
package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JFrame;

/**
 * Demonstrativo da receita arrecadada e da despesa empenhada no mês.
 */
public class RelReceitaArrecDespEmpenhada extends RelGeral {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada;

    public RelReceitaArrecDespEmpenhada(JFrame jFrame) {
        // This constructor leaves RelGeral.relGeral untouched; this class's own static slot is
        // used instead.
        super(jFrame, "relReceitaArrecDespEmpenhada");
        relReceitaArrecDespEmpenhada = this;
        Principal.aoFechar(jFrame, () -> relReceitaArrecDespEmpenhada = null);
    }
}
