/*
 * Puts two editors in tabs: one for budget-update norms and one for the updates each norm
 * authorizes. The second tab's norm list reads the first tab's table by ID_NORMAATUALIZACAO and
 * labels each option with NU_NORMA. A norm must therefore be saved before any update can point to
 * it.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.gui.Principal;
import java.awt.BorderLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Cadastro das normas de atualização orçamentária e das atualizações que cada uma autoriza.
 */
public class CadNormaAtualizacao extends JPanel {

    /**
     * Holds the open panel until the callback given to Principal.aoFechar sets it back to null.
     */
    public static CadNormaAtualizacao cadNormaAtualizacao;
    /**
     * Kept for getJFrame; both tab editors are built on this same frame.
     */
    private final JFrame jFrame;

    public CadNormaAtualizacao(JFrame jFrame) {
        super(new BorderLayout());
        this.jFrame = jFrame;
        JTabbedPane abas = new JTabbedPane();
        abas.addTab("Norma de Atualização", new Cadastro(jFrame, "NORMAATUALIZACAO", "ID_NORMAATUALIZACAO",
                Cadastro.campo("NU_NORMA", "Número da norma", true),
                Cadastro.campo("DT_NORMA", "Data (aaaa-mm-dd)", true),
                Cadastro.campo("DE_NORMA", "Ementa", false)));
        abas.addTab("Atualização Orçamentária", new Cadastro(jFrame, "ATUALIZACAOORCAMENTARIA", "ID_ATUALIZACAOORCAMENTARIA",
                Cadastro.lista("ID_NORMAATUALIZACAO", "Norma", true, "NORMAATUALIZACAO", "ID_NORMAATUALIZACAO", "NU_NORMA"),
                Cadastro.lista("ID_DOTACAO", "Dotação", true, "DOTACAO", "ID_DOTACAO",
                        Cadastro.DESCRICAO_DOTACAO),
                Cadastro.lista("ID_TIPOATUALIZACAO", "Tipo", true, "TIPO_ATUALIZACAOORCAMENTARIA", "ID_TIPOATUALIZACAO", "DE_TIPOATUALIZACAO"),
                Cadastro.campo("VL_ATUALIZACAO", "Valor", true)));
        add(abas);
        cadNormaAtualizacao = this;
        Principal.aoFechar(jFrame, () -> cadNormaAtualizacao = null);
    }

    public JFrame getJFrame() {
        return jFrame;
    }
}
