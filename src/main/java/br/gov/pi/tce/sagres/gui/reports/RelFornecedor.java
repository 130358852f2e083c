/*
 * Opens the supplier report of the chosen competence through RelGeral's query path, with no extra
 * parameters.
 */
package br.gov.pi.tce.sagres.gui.reports;

import javax.swing.JFrame;

/**
 * Relatório dos fornecedores da UG cadastrados no mês/ano escolhido.
 */
public class RelFornecedor extends RelGeral {

    public RelFornecedor(JFrame jFrame) {
        // The query has no WHERE, so RelGeral inserts one on the quoted year and month columns
        // just before its ORDER BY, and fills reports/relFornecedor.jrxml.
        super(jFrame, "relFornecedor", null,
                "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, FORNECEDOR.NO_FORNECEDOR AS FORNECEDOR_NO_FORNECEDOR, "
                + "FORNECEDOR.NU_CPFCNPJ AS FORNECEDOR_NU_CPFCNPJ, FORNECEDOR.DT_MESREFERENCIA AS MES_REFERENCIA, "
                + "FORNECEDOR.DT_ANOREFERENCIA AS ANO_REFERENCIA "
                + "FROM TCE.FORNECEDOR FORNECEDOR INNER JOIN TCE.UGESTORA UGESTORA ON FORNECEDOR.ID_UGESTORA = UGESTORA.ID_UGESTORA "
                + "ORDER BY FORNECEDOR.NO_FORNECEDOR",
                "FORNECEDOR.\"DT_ANOREFERENCIA\"", "FORNECEDOR.\"DT_MESREFERENCIA\"");
    }
}
