package br.gov.pi.tce.sagres.gui;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import javax.persistence.EntityManagerFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * Main application window. It publishes the session's entity manager factory and the selected
 * UnidadeGestora through static fields, so a second Principal replaces the values every other
 * reader sees.
 */
public class Principal extends javax.swing.JFrame {
    /**
     * Taken from the running platform, so paths built with it use the host's separator, for
     * example "\" on Windows and "/" elsewhere.
     */
    public static final String SEPARADOR_DIRETORIO = (System.getProperty("file.separator"));
    public static EntityManagerFactory entityManagerFactory;
    public static UnidadeGestora unidadeGestora;
    public static String URL_BANCO_UG;
    public static String DRIVER_BANCO;
    /**
     * Shown in the toolbar's version field. Changing this value changes what every new window
     * displays.
     */
    public static String VERSAO_SAGRES = "2.3";
    
    /**
     * The caller must pass a non-null ug, because its fields are read right away to fill the
     * header.
     */
    public Principal(EntityManagerFactory entityManagerFactory, UnidadeGestora ug, String usuario) {
        // This is assigned before initComponents and before the checks below, so code that reads
        // the static factory during setup already finds this session's factory.
        Principal.entityManagerFactory = entityManagerFactory;
        initComponents();

        jTFCodigoUG.setText(ug.getCodigoUG());
        jTFNomeUG.setText(ug.getDescricao());
        // Competence is shown as month/year, for example month 3 and year 2016 give "3/2016".
        // There is no zero padding, since the values are joined as they are.
        jTFCompetencia.setText(ug.getMesReferencia()+"/"+ug.getAnoReferencia());
        jTFUsuario.setText(usuario);
        jTFVersao.setText(VERSAO_SAGRES);
        
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        // The static ug is only set after the window is built and filled. Anything that reads
        // Principal.unidadeGestora during initComponents still sees the previous value, or null on
        // first use.
        unidadeGestora = ug;

        // The database update check runs before atualizaUGsAdministrativas. The administrative
        // units are then refreshed against the checked database for this ug.
        verificaAtualizacaoBanco(ug);
        atualizaUGsAdministrativas();

    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLbLogoTce;
    private JMenuItem jMIAcao;
    private JMenuItem jMIAcoes;
    private JMenuItem jMIAgentePolitico;
    private JMenuItem jMIAlteracaoUsuarioUG;
    private JMenuItem jMIArquivosIntermediarios;
    private JMenuItem jMIAtualizacaoOrcamentaria;
    private JMenuItem jMIBackup;
    private JMenuItem jMIContasBancarias;
    private JMenuItem jMIContribuicaoPrevidenciaria;
    private JMenuItem jMIDemAnalitico;
    private JMenuItem jMIDemExecucaoDespesa;
    private JMenuItem jMIDespesa;
    private JMenuItem jMIDespesaFixada;
    private JMenuItem jMIDividaFundada;
    private JMenuItem jMIDividaFundadaOutraOpCredito;
    private JMenuItem jMIElencoContas;
    private JMenuItem jMIEmpenho;
    private JMenuItem jMIFornecedores;
    private JMenuItem jMIFundamentacaoLegal;
    private JMenuItem jMIGerarInformacoesTCE;
    private JMenuItem jMIGestor;
    private JMenuItem jMIOrdenador;
    private JMenuItem jMIOrdenadorDespesa;
    private JMenuItem jMIPrevisaoReceita;
    private JMenuItem jMIPrograma;
    private JMenuItem jMIProgramas;
    private JMenuItem jMIReceita;
    private JMenuItem jMIReceitaOrcamentaria;
    private JMenuItem jMIRelAgPolitico;
    private JMenuItem jMIRelAtualizacoesOrc;
    private JMenuItem jMIRelContaBancaria;
    private JMenuItem jMIRelDespesaEmpenhada;
    private JMenuItem jMIRelDespesaExtra;
    private JMenuItem jMIRelDespesaExtraOrc;
    private JMenuItem jMIRelDespesaPagaFonte;
    private JMenuItem jMIRelEmpenhos;
    private JMenuItem jMIRelFornecedor;
    private JMenuItem jMIRelReceitaArrecadada;
    private JMenuItem jMIRelReceitaExtra;
    private JMenuItem jMIRelReceitaExtraOrc;
    private JMenuItem jMIRelReceitaOrc;
    private JMenuItem jMIRelReceitaOrcamentaria;
    private JMenuItem jMIRelRestosPagar;
    private JMenuItem jMIRelSaldoMensal;
    private JMenuItem jMIRelacionamentoFonteRecurso;
    private JMenuItem jMIRelacionamentoRecOrc;
    private JMenuItem jMIRemessaConferencia;
    private JMenuItem jMIRemuneracaoAgentesEletivos;
    private JMenuItem jMIResponsavelTecnico;
    private JMenuItem jMIRestoAPagar;
    private JMenuItem jMISairSistema;
    private JMenuItem jMISaldoInicioExercicio;
    private JMenuItem jMISaldoMesSeguinte;
    private JMenuItem jMISaldosContabeis;
    private JMenuItem jMISaldosCorrentes;
    private JMenuItem jMITabelasInternas;
    private JMenuItem jMITransferenciaConcedida;
    private JMenuItem jMITransferenciaRecebida;
    private JMenuItem jMITratamentoDados;
    private JMenuItem jMIUnidadeGestora;
    private JMenuItem jMIUnidadeOrc;
    private JMenuItem jMIUnidadeOrcamentaria;
    private JMenu jMNAjuda;
    private JMenu jMNDados;
    private JMenu jMNInformes;
    private JMenu jMNInformesGerais;
    private JMenu jMNMovtoExtraOrcamento;
    private JMenu jMNOrcamento;
    private JMenu jMNRelEspeciais;
    private JMenu jMNRelMensais;
    private JMenu jMNRelatorios;
    private JMenu jMNSistema;
    private JMenuBar jMbMenuPrincipal;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPnPrincipal;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator7;
    private JTextField jTFCodigoUG;
    private JTextField jTFCompetencia;
    private JTextField jTFNomeUG;
    private JTextField jTFUsuario;
    private JTextField jTFVersao;
    private JToolBar jToolBar1;

}
