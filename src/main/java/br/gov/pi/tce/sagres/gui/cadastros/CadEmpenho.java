/*
 * Edits commitments in a frame, linking each one to an appropriation, a supplier and, optionally,
 * a funding source.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JFrame;

/**
 * Cadastro de empenho: dotação, fornecedor, número, data, valor empenhado e valor pago.
 */
public class CadEmpenho extends Cadastro {

    /**
     * Points to the open instance, or to null once the callback passed to Principal.aoFechar has
     * run.
     */
    public static CadEmpenho cadEmpenho;

    public CadEmpenho(JFrame jFrame) {
        // The appropriation label comes from the shared DESCRICAO_DOTACAO expression, which
        // CadNormaAtualizacao also uses, so both lists show the same text.
        super(jFrame, "EMPENHO", "ID_EMPENHO",
                campo("NU_EMPENHO", "Número", true),
                campo("DT_EMPENHO", "Data (aaaa-mm-dd)", true),
                lista("ID_DOTACAO", "Dotação (programa.ação.elemento)", true, "DOTACAO", "ID_DOTACAO",
                        DESCRICAO_DOTACAO),
                lista("ID_FORNECEDOR", "Fornecedor", true, "FORNECEDOR", "ID_FORNECEDOR",
                        "NO_FORNECEDOR"),
                lista("ID_RELFONTERECURSO", "Fonte de recurso", false, "RELACIONAMENTOFONTERECURSO", "ID_RELFONTERECURSO",
                        "NU_FONTERECURSOUG || ' - ' || DE_FONTERECURSOUG"),
                campo("VL_EMPENHO", "Valor empenhado", true),
                campo("VL_PAGO", "Valor pago", false));
        cadEmpenho = this;
        Principal.aoFechar(jFrame, () -> cadEmpenho = null);
    }
}
