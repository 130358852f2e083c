package br.gov.pi.tce.sagres.gui.cadastros;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Cadastro das normas de atualização orçamentária e das atualizações que cada uma autoriza.
 */
public class CadNormaAtualizacao extends JPanel {

    public static CadNormaAtualizacao cadNormaAtualizacao;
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
                        "(SELECT P.NU_PROGRAMA FROM TCE.PROGRAMA P WHERE P.ID_PROGRAMA = TCE.DOTACAO.ID_PROGRAMA) || '.' || (SELECT A.NU_ACAO FROM TCE.ACAO A WHERE A.ID_ACAO = TCE.DOTACAO.ID_ACAO) || '.' || (SELECT E.NU_ELEMENTODESPESA FROM TCE.CODIGO_ELEMENTODESPESA E WHERE E.ID_CODELEMENTODESPESA = TCE.DOTACAO.ID_CODELEMENTODESPESA)"),
                Cadastro.lista("ID_TIPOATUALIZACAO", "Tipo", true, "TIPO_ATUALIZACAOORCAMENTARIA", "ID_TIPOATUALIZACAO", "DE_TIPOATUALIZACAO"),
                Cadastro.campo("VL_ATUALIZACAO", "Valor", true)));
        add(abas);
        cadNormaAtualizacao = this;
        jFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                cadNormaAtualizacao = null;
            }
        });
    }

    public JFrame getJFrame() {
        return jFrame;
    }
}
