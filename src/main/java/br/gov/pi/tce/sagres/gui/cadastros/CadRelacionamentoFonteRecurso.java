/*
 * Maps each reference funding source to the unit's own code and description.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Associação das fontes de recurso do TCE às fontes da UG.
 */
public class CadRelacionamentoFonteRecurso extends Cadastro {

    public CadRelacionamentoFonteRecurso(JDialog jDialog) {
        // These unit codes label CadEmpenho's optional funding-source list; for example, code "01"
        // with description "Próprios" shows as "01 - Próprios".
        super(jDialog, "RELACIONAMENTOFONTERECURSO", "ID_RELFONTERECURSO",
                lista("ID_CODFONTERECURSO", "Fonte TCE", true, "CODIGO_FONTERECURSO", "ID_CODFONTERECURSO",
                        "NU_FONTERECURSO || ' - ' || DE_FONTERECURSO"),
                campo("NU_FONTERECURSOUG", "Código da UG", true),
                campo("DE_FONTERECURSOUG", "Descrição na UG", true));
    }
}
