/*
 * Main window opened after login. It builds a toolbar, a read-only status line and a menu bar
 * whose items open data-entry panels, operational tools and reports in new dialogs or frames
 * through showJDialog and showJFrame. The constructor stores the EntityManagerFactory and the
 * chosen UnidadeGestora in static fields that the rest of the class reads. It then brings the UG
 * database up to date in a fixed order. verificaAtualizacaoBanco walks a stored version number
 * through upgrade steps, atualizaCodigoUGestora copies code records from the login database, and
 * atualizaUGsAdministrativas creates any missing administrative units. Upgrade helpers built on
 * ManipulaBD open their own connections from Login.configDB and catch their own failures.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2016.CodigoBanco;
import br.gov.pi.tce.sagres.entity.v2016.CodigoSubFuncao;
import br.gov.pi.tce.sagres.entity.v2016.CodigoSubelemento;
import br.gov.pi.tce.sagres.entity.v2016.CodigoUGestora;
import br.gov.pi.tce.sagres.entity.v2016.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2016.VersaoBanco;
import br.gov.pi.tce.sagres.gui.cadastros.CadAcao;
import br.gov.pi.tce.sagres.gui.cadastros.CadAgentePolitico;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroGeral;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadDividaFundada;
import br.gov.pi.tce.sagres.gui.cadastros.CadDividaFundadaOutraOperacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadDotacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadElencoContas;
import br.gov.pi.tce.sagres.gui.cadastros.CadEmpenho;
import br.gov.pi.tce.sagres.gui.cadastros.CadFornecedor;
import br.gov.pi.tce.sagres.gui.cadastros.CadGestor;
import br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrcamento;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrdenador;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrevisaoReceita;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrograma;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoFonteRecurso;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRemuneracaoAgentesEletivos;
import br.gov.pi.tce.sagres.gui.cadastros.CadRestoInscrito;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoInicial;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoMensalConciliacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldosContasContabeis;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldosContasCorrentes;
import br.gov.pi.tce.sagres.gui.cadastros.CadTecnicoResponsavel;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaConcedida;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.cadastros.CadUnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.operacional.OpeBackup;
import br.gov.pi.tce.sagres.gui.operacional.OpeExportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeImportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeManutencaoDerbyDB;
import br.gov.pi.tce.sagres.gui.operacional.OpeTratamentoDados;
import br.gov.pi.tce.sagres.gui.operacional.OpeValidacao;
import br.gov.pi.tce.sagres.gui.reports.RelDemAnalitico;
import br.gov.pi.tce.sagres.gui.reports.RelFornecedor;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.gui.reports.RelReceitaArrecDespEmpenhada;
import br.gov.pi.tce.sagres.utils.ExibeRelThread;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class Principal extends javax.swing.JFrame {
    /**
     * Platform path separator, read once from the system properties: "/" on Unix-like systems and
     * "\" on Windows. It is public and static, so any class can read it.
     */
    public static final String SEPARADOR_DIRETORIO = (System.getProperty("file.separator"));
    /**
     * Factory for the UG database, set by the constructor. Every JPA access in this class goes
     * through it, except lookups in the login database, which use Login.entityManagerFactory. The
     * Sair and Trocar usuário handlers close it. After that, createEntityManager on it throws
     * IllegalStateException under the JPA rules.
     */
    public static EntityManagerFactory entityManagerFactory;
    /**
     * Unit the user logged into, assigned by the constructor. atualizaCodigoUGestora,
     * atualizaUGsAdministrativas, existeCodigoUgAdm and the Remessa report read its code or
     * reference month from this field, so it has to be set before any of them runs.
     */
    public static UnidadeGestora unidadeGestora;
    /**
     * Connection URL of the UG database. In this class only the Tabelas Internas report reads it,
     * and nothing here assigns it, so that report gets whatever value other code stored, or null
     * if none was stored.
     */
    public static String URL_BANCO_UG;
    /**
     * Driver class name paired with URL_BANCO_UG. It is also read only by the Tabelas Internas
     * handler and is not assigned in this class.
     */
    public static String DRIVER_BANCO;
    /**
     * Version text shown in the status line and appended to every title built by showJDialog and
     * showJFrame. For example, "Backup - Sagres 2016" becomes "Backup - Sagres 2016 v.2.3". The
     * version chain in verificaAtualizacaoBanco also ends at "2.3", but as separate literals, so
     * raising one does not raise the other.
     */
    public static String VERSAO_SAGRES = "2.3";
    
    public Principal(EntityManagerFactory entityManagerFactory, UnidadeGestora ug, String usuario) {
        // Assigned before anything else because the three update calls at the end of the
        // constructor create EntityManagers from this static field.
        Principal.entityManagerFactory = entityManagerFactory;
        initComponents();

        // The status fields are filled only after initComponents has created them, otherwise these
        // calls would hit null fields.
        jTFCodigoUG.setText(ug.getCodigoUG());
        jTFNomeUG.setText(ug.getDescricao());
        // Competence is shown as month/year. A unit at month 13 of 2016 shows "13/2016", which is
        // the same month value jMIRemessaConferenciaActionPerformed tests for.
        jTFCompetencia.setText(ug.getMesReferencia()+"/"+ug.getAnoReferencia());
        jTFUsuario.setText(usuario);
        // Shows the same text that showJDialog and showJFrame append to child window titles.
        jTFVersao.setText(VERSAO_SAGRES);
        
        // Maximized after pack() in initComponents has sized the frame, so the packed size only
        // applies when the user restores the window.
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Must be set before the calls below. atualizaCodigoUGestora and
        // atualizaUGsAdministrativas query by this unit's code and would fail on a null field.
        unidadeGestora = ug;

        // Order matters. The version chain runs first: it updates code tables and ends with
        // corrigirDuplicidade, which removes repeated administrative codes. The two copies from
        // the login database then run against that cleaned state.
        verificaAtualizacaoBanco(ug);
        // Copies parent UG codes and administrative codes that share the unit's first three code
        // characters. It runs in its own transaction, separate from the version update above.
        atualizaCodigoUGestora();
        // Runs after the code copy and creates UnidadeGestoraAdm rows for the exact unit code. An
        // exception raised inside its try block is caught there, so the window is still built.
        atualizaUGsAdministrativas();

    }

    private JButton jBEmpenho;
    private JButton jBSairSistema;
    private JButton jBTrocarUsuario;
    private JLabel jLbUnidadeGestora;
    private JLabel jLbUsuario;
    private JLabel jLbCompetencia;
    private JLabel jLbVersao;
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
    private JMenuItem jMIRelReceitaArrecDespEmpenhada;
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
    private JMenuItem jMIRelReceitaPrevista;
    private JMenuItem jMIValidarDados;
    private JMenuItem jMIManutencaoDerby;
    private JMenuItem jMISiteTCE;
    private JMenuItem jMIPessoa;
    private JMenuItem jMIRelQDD;
    private JMenuItem jMIRelReceitaArrecadada;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPnPrincipal;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator7;
    /**
     * Read-only status fields filled by the constructor. jTFCompetencia is also handed out through
     * getJTFCompetencia.
     */
    private JTextField jTFCodigoUG;
    private JTextField jTFCompetencia;
    private JTextField jTFNomeUG;
    private JTextField jTFUsuario;
    private JTextField jTFVersao;
    private JToolBar jToolBar1;





    /** Initializes the form: toolbar, status panel and menus. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Every component is created first and configured afterwards. The order of the add calls
        // further down, not this creation order, decides where items appear in the toolbar, panels
        // and menus.
        jToolBar1 = new javax.swing.JToolBar();
        jBSairSistema = new javax.swing.JButton();
        jBTrocarUsuario = new javax.swing.JButton();
        jBEmpenho = new javax.swing.JButton();
        jPnPrincipal = new javax.swing.JPanel();
        jLbLogoTce = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLbUnidadeGestora = new javax.swing.JLabel();
        jTFCodigoUG = new javax.swing.JTextField();
        jTFNomeUG = new javax.swing.JTextField();
        jLbUsuario = new javax.swing.JLabel();
        jTFUsuario = new javax.swing.JTextField();
        jLbCompetencia = new javax.swing.JLabel();
        jTFCompetencia = new javax.swing.JTextField();
        jLbVersao = new javax.swing.JLabel();
        jTFVersao = new javax.swing.JTextField();
        jMbMenuPrincipal = new javax.swing.JMenuBar();
        jMNSistema = new javax.swing.JMenu();
        jMIAlteracaoUsuarioUG = new javax.swing.JMenuItem();
        jMISairSistema = new javax.swing.JMenuItem();
        jMNInformes = new javax.swing.JMenu();
        jMNInformesGerais = new javax.swing.JMenu();
        jMIUnidadeGestora = new javax.swing.JMenuItem();
        jMIAgentePolitico = new javax.swing.JMenuItem();
        jMIResponsavelTecnico = new javax.swing.JMenuItem();
        jMIGestor = new javax.swing.JMenuItem();
        jMIOrdenador = new javax.swing.JMenuItem();
        jMIElencoContas = new javax.swing.JMenuItem();
        jMNOrcamento = new javax.swing.JMenu();
        jMIFundamentacaoLegal = new javax.swing.JMenuItem();
        jMIRelacionamentoRecOrc = new javax.swing.JMenuItem();
        jMIPrevisaoReceita = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JSeparator();
        jMIUnidadeOrcamentaria = new javax.swing.JMenuItem();
        jMIPrograma = new javax.swing.JMenuItem();
        jMIAcao = new javax.swing.JMenuItem();
        jMIDespesaFixada = new javax.swing.JMenuItem();
        jMITransferenciaRecebida = new javax.swing.JMenuItem();
        jMITransferenciaConcedida = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMIContasBancarias = new javax.swing.JMenuItem();
        jMISaldoInicioExercicio = new javax.swing.JMenuItem();
        jMISaldoMesSeguinte = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jMIAtualizacaoOrcamentaria = new javax.swing.JMenuItem();
        jMIReceitaOrcamentaria = new javax.swing.JMenuItem();
        jMIFornecedores = new javax.swing.JMenuItem();
        jMIEmpenho = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMNMovtoExtraOrcamento = new javax.swing.JMenu();
        jMIReceita = new javax.swing.JMenuItem();
        jMIDespesa = new javax.swing.JMenuItem();
        jMIRestoAPagar = new javax.swing.JMenuItem();
        jMIContribuicaoPrevidenciaria = new javax.swing.JMenuItem();
        jMIDividaFundada = new javax.swing.JMenuItem();
        jMIDividaFundadaOutraOpCredito = new javax.swing.JMenuItem();
        jMIRelacionamentoFonteRecurso = new javax.swing.JMenuItem();
        jMIRemuneracaoAgentesEletivos = new javax.swing.JMenuItem();
        jMISaldosContabeis = new javax.swing.JMenuItem();
        jMISaldosCorrentes = new javax.swing.JMenuItem();
        jMNDados = new javax.swing.JMenu();
        jMIArquivosIntermediarios = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jMIGerarInformacoesTCE = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jMIValidarDados = new javax.swing.JMenuItem();
        jMITratamentoDados = new javax.swing.JMenuItem();
        jMIBackup = new javax.swing.JMenuItem();
        jMIPessoa = new javax.swing.JMenuItem();
        // Pessoa is created hidden. It is still added to the Dados menu below, and its handler has
        // an empty body.
        jMIPessoa.setVisible(false);
        jMIManutencaoDerby = new javax.swing.JMenuItem();
        jMNRelatorios = new javax.swing.JMenu();
        jMNRelEspeciais = new javax.swing.JMenu();
        jMIUnidadeOrc = new javax.swing.JMenuItem();
        jMIProgramas = new javax.swing.JMenuItem();
        jMIAcoes = new javax.swing.JMenuItem();
        jMIRelContaBancaria = new javax.swing.JMenuItem();
        jMIRelReceitaOrc = new javax.swing.JMenuItem();
        jMIRelReceitaExtra = new javax.swing.JMenuItem();
        jMIRelDespesaExtra = new javax.swing.JMenuItem();
        jMIRelFornecedor = new javax.swing.JMenuItem();
        jMIRelAgPolitico = new javax.swing.JMenuItem();
        jMIOrdenadorDespesa = new javax.swing.JMenuItem();
        jMITabelasInternas = new javax.swing.JMenuItem();
        jMIRelReceitaPrevista = new javax.swing.JMenuItem();
        jMIRelQDD = new javax.swing.JMenuItem();
        jMNRelMensais = new javax.swing.JMenu();
        jMIRelReceitaOrcamentaria = new javax.swing.JMenuItem();
        // Of the monthly reports, only the extra-budget revenue and expense items are hidden. The
        // setVisible(true) calls only restate the default for the others.
        jMIRelReceitaOrcamentaria.setVisible(true);
        jMIRelReceitaExtraOrc = new javax.swing.JMenuItem();
        jMIRelReceitaExtraOrc.setVisible(false);
        jMIRelDespesaExtraOrc = new javax.swing.JMenuItem();
        jMIRelDespesaExtraOrc.setVisible(false);
        jMIRelEmpenhos = new javax.swing.JMenuItem();
        jMIRelEmpenhos.setVisible(true);
        jMIRelSaldoMensal = new javax.swing.JMenuItem();
        jMIRelReceitaArrecDespEmpenhada = new javax.swing.JMenuItem();
        jMIRelDespesaPagaFonte = new javax.swing.JMenuItem();
        jMIRelAtualizacoesOrc = new javax.swing.JMenuItem();
        jMIRelDespesaEmpenhada = new javax.swing.JMenuItem();
        jMIRelRestosPagar = new javax.swing.JMenuItem();
        jMIRelRestosPagar.setVisible(true);
        jMIDemExecucaoDespesa = new javax.swing.JMenuItem();
        jMIDemExecucaoDespesa.setVisible(true);
        jMIDemAnalitico = new javax.swing.JMenuItem();
        jMIRelReceitaArrecadada = new javax.swing.JMenuItem();
        jMIRemessaConferencia = new javax.swing.JMenuItem();
        jMNAjuda = new javax.swing.JMenu();
        jMISiteTCE = new javax.swing.JMenuItem();

        // Closing the frame disposes it. The windowClosing listener added below also runs
        // formWindowClosing, which closes the factory and ends the JVM, so the window's close
        // button behaves like Sair do Sistema.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SAGRES 2016 - Tribunal de Contas do Estado de Pernambuco");
        setBackground(new java.awt.Color(255, 255, 255));
        // Loaded from the classpath root. showJFrame loads the same icon path for every child
        // frame.
        setIconImage(new javax.swing.ImageIcon(
            getClass().getResource("/img/iconeTCE.jpg")).getImage());
        // windowClosing fires when the user asks to close, before the DISPOSE_ON_CLOSE default
        // acts.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // PAGE_AXIS stacks the children top to bottom in add order: toolbar, logo panel, then the
        // status panel jPanel1.
        getContentPane().setLayout(new javax.swing.BoxLayout(
                getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        // A fixed toolbar: it cannot be dragged out of the frame. Rollover highlights a button
        // under the pointer.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jBSairSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/sair.png"))); // NOI18N
        jBSairSistema.setText("Sair do Sistema");
        jBSairSistema.setFocusable(false);
        jBSairSistema.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBSairSistema.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Button and Sistema menu item share the exit path, because jBSairSistemaActionPerformed
        // forwards to jMISairSistemaActionPerformed.
        jBSairSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBSairSistemaActionPerformed(evt);
            }
        });
        jToolBar1.add(jBSairSistema);

        jBTrocarUsuario.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/trocausuario.png"))); // NOI18N
        jBTrocarUsuario.setText("Trocar Usuário");
        jBTrocarUsuario.setFocusable(false);
        jBTrocarUsuario.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBTrocarUsuario.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Forwards to jMIAlteracaoUsuarioUGActionPerformed, the same handler as the Trocar usuário
        // / Unidade Gestora menu item.
        jBTrocarUsuario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBTrocarUsuarioActionPerformed(evt);
            }
        });
        jToolBar1.add(jBTrocarUsuario);

        jBEmpenho.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        // This toolbar button is labelled like the Empenhos menu item, but it calls its own
        // handler, jBEmpenhoActionPerformed. Changing one entry point does not change the other.
        jBEmpenho.setText("Empenho");
        jBEmpenho.setFocusable(false);
        jBEmpenho.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jBEmpenho.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // jBEmpenhoActionPerformed passes straight to jMIEmpenhoActionPerformed, so the button,
        // the menu item and F3 all open the same Empenho screen.
        jBEmpenho.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBEmpenhoActionPerformed(evt);
            }
        });
        jToolBar1.add(jBEmpenho);

        // Toolbar first, so it is the top row in the PAGE_AXIS layout.
        getContentPane().add(jToolBar1);

        jPnPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        // This preferred size drives the size pack() computes before the constructor maximizes the
        // frame.
        jPnPrincipal.setPreferredSize(new java.awt.Dimension(1024, 800));
        jPnPrincipal.setLayout(new java.awt.GridBagLayout());

        jLbLogoTce.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/logoTCEPEInterno.png"))); // NOI18N
        // The logo and the empty jPanel2 sit side by side in cells with default constraints. With
        // zero weights, GridBagLayout centers the group in the panel.
        jPnPrincipal.add(jLbLogoTce, new java.awt.GridBagConstraints());

        // jPanel2 is added with no children, so it takes only its minimal cell next to the logo.
        jPnPrincipal.add(jPanel2, new java.awt.GridBagConstraints());

        // Middle row of the frame, between toolbar and status line.
        getContentPane().add(jPnPrincipal);

        // Status line: labels and read-only fields flow left to right from the panel's left edge.
        jPanel1.setLayout(new java.awt.FlowLayout(
                java.awt.FlowLayout.LEFT));

        jLbUnidadeGestora.setText("Unidade Gestora:");
        jPanel1.add(jLbUnidadeGestora);

        // setColumns sets each field's width in character columns: 7 for the UG code, 20 for its
        // name, 10 for the user.
        jTFCodigoUG.setColumns(7);
        jTFCodigoUG.setEditable(false);
        jPanel1.add(jTFCodigoUG);

        jTFNomeUG.setColumns(20);
        jTFNomeUG.setEditable(false);
        jPanel1.add(jTFNomeUG);

        jLbUsuario.setText("Usuário:");
        jPanel1.add(jLbUsuario);

        jTFUsuario.setColumns(10);
        jTFUsuario.setEditable(false);
        jPanel1.add(jTFUsuario);

        jLbCompetencia.setText("Competência:");
        jPanel1.add(jLbCompetencia);

        // Read-only field with an attached listener. jTFCompetenciaActionPerformed has an empty
        // body, so the listener causes nothing.
        jTFCompetencia.setEditable(false);
        jTFCompetencia.setColumns(7);
        jTFCompetencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFCompetenciaActionPerformed(evt);
            }
        });
        jPanel1.add(jTFCompetencia);

        jLbVersao.setText("Versão:");
        jPanel1.add(jLbVersao);

        jTFVersao.setColumns(5);
        jTFVersao.setEditable(false);
        jTFVersao.setHorizontalAlignment(
                javax.swing.SwingConstants.CENTER);
        // Overwritten by the constructor right after initComponents returns.
        jTFVersao.setText("1.0");
        jTFVersao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFVersaoActionPerformed(evt);
            }
        });
        jPanel1.add(jTFVersao);

        // Added last, so the status line is the bottom row of the frame.
        getContentPane().add(jPanel1);

        // Mnemonics S, I, D, R and A are set on the five top menus and open them from the keyboard
        // with the look-and-feel's mnemonic modifier. The items inside carry no mnemonics.
        jMNSistema.setMnemonic('S');
        jMNSistema.setText("Sistema");

        jMIAlteracaoUsuarioUG.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/trocausuario.png"))); // NOI18N
        // This item and the Trocar Usuário toolbar button both end in
        // jMIAlteracaoUsuarioUGActionPerformed.
        jMIAlteracaoUsuarioUG.setText("Trocar usuário / Unidade Gestora");
        jMIAlteracaoUsuarioUG.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAlteracaoUsuarioUGActionPerformed(evt);
            }
        });
        jMNSistema.add(jMIAlteracaoUsuarioUG);

        jMISairSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/sair.png"))); // NOI18N
        jMISairSistema.setText("Sair do Sistema");
        jMISairSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISairSistemaActionPerformed(evt);
            }
        });
        jMNSistema.add(jMISairSistema);

        // Sistema is added first, so it is the leftmost menu.
        jMbMenuPrincipal.add(jMNSistema);

        jMNInformes.setMnemonic('I');
        jMNInformes.setText("Informes");

        // Informes Gerais is a submenu. The five items added to it below open the screens for
        // unit, political agent, technician, manager and ordenador.
        jMNInformesGerais.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMNInformesGerais.setText("Informes Gerais");

        jMIUnidadeGestora.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIUnidadeGestora.setText("Unidade Gestora");
        jMIUnidadeGestora.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeGestoraActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIUnidadeGestora);

        jMIAgentePolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIAgentePolitico.setText("Agente Político");
        jMIAgentePolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAgentePoliticoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIAgentePolitico);

        jMIResponsavelTecnico.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIResponsavelTecnico.setText("Responsável Técnico");
        jMIResponsavelTecnico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIResponsavelTecnicoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIResponsavelTecnico);

        jMIGestor.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIGestor.setText("Gestor");
        jMIGestor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGestorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIGestor);

        jMIOrdenador.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIOrdenador.setText("Ordenador");
        jMIOrdenador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIOrdenador);

        // The general submenu goes in before the loose items, so it is the first entry of
        // Informes.
        jMNInformes.add(jMNInformesGerais);

        jMIElencoContas.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIElencoContas.setText("Elenco Contas");
        jMIElencoContas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIElencoContasActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIElencoContas);

        // Orçamento submenu. jSeparator7 splits it into legal basis, code association and revenue
        // first, then unit, program, action, dotação and the two transfers.
        jMNOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMNOrcamento.setText("Orçamento");

        jMIFundamentacaoLegal.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIFundamentacaoLegal.setText("Fundamentação Legal");
        jMIFundamentacaoLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFundamentacaoLegalActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIFundamentacaoLegal);

        jMIRelacionamentoRecOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        // The label speaks of associating TCE codes with UG codes. The handler opens
        // CadRelacionamentoReceitaOrcamentaria.
        jMIRelacionamentoRecOrc.setText("Associação Códigos TCE -> UG");
        jMIRelacionamentoRecOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelacionamentoRecOrcActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIRelacionamentoRecOrc);

        jMIPrevisaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        // Labelled Receita Fixada, while the dialog it opens is titled Cadastro de Receita
        // Prevista.
        jMIPrevisaoReceita.setText("Receita Fixada");
        jMIPrevisaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPrevisaoReceitaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrevisaoReceita);

        // A JSeparator added to a JMenu lands in its popup menu like an item.
        jMNOrcamento.add(jSeparator7);

        jMIUnidadeOrcamentaria.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIUnidadeOrcamentaria.setText("Unidade Orçamentária");
        jMIUnidadeOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcamentariaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIUnidadeOrcamentaria);

        jMIPrograma.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIPrograma.setText("Programa");
        jMIPrograma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrograma);

        jMIAcao.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIAcao.setText("Ação (Projeto/Atividade/Op. Especial)");
        jMIAcao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcaoActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIAcao);

        jMIDespesaFixada.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIDespesaFixada.setText("Despesa Fixada - Dotação");
        jMIDespesaFixada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaFixadaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIDespesaFixada);

        jMITransferenciaRecebida.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMITransferenciaRecebida.setText("Transferência Recebida");
        jMITransferenciaRecebida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaRecebidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaRecebida);

        jMITransferenciaConcedida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMITransferenciaConcedida.setText("Transferência Concedida");
        jMITransferenciaConcedida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaConcedidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaConcedida);

        // Orçamento becomes the third entry of Informes, after Informes Gerais and Elenco Contas.
        jMNInformes.add(jMNOrcamento);

        // Separators split Informes into groups: submenus, bank accounts and balances, then budget
        // updates through empenhos, then the extra-budget submenu and the items after it.
        jMNInformes.add(jSeparator1);

        jMIContasBancarias.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIContasBancarias.setText("Contas Bancárias");
        jMIContasBancarias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContasBancariasActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContasBancarias);

        jMISaldoInicioExercicio.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMISaldoInicioExercicio.setText("Saldo do Início do Exercício");
        jMISaldoInicioExercicio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoInicioExercicioActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoInicioExercicio);

        jMISaldoMesSeguinte.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMISaldoMesSeguinte.setText("Saldo para o Mês Seguinte");
        jMISaldoMesSeguinte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoMesSeguinteActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoMesSeguinte);

        jMNInformes.add(jSeparator2);

        jMIAtualizacaoOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIAtualizacaoOrcamentaria.setText("Norma Atualização / Atualização Orçamentária");
        jMIAtualizacaoOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAtualizacaoOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIAtualizacaoOrcamentaria);

        jMIReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceitaOrcamentaria.setText("Lançamento da Receita Orçamentária");
        jMIReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIReceitaOrcamentaria);

        jMIFornecedores.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIFornecedores.setText("Fornecedor");
        jMIFornecedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFornecedoresActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIFornecedores);

        // F3 with no modifier opens Empenhos from anywhere in this window, because menu
        // accelerators are bound by the menu bar for the whole window.
        jMIEmpenho.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        jMIEmpenho.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIEmpenho.setText("Empenhos");
        jMIEmpenho.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIEmpenhoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIEmpenho);

        jMNInformes.add(jSeparator3);

        // Movimento Extra-Orçamentário holds only the revenue and expense entries. Restos a Pagar
        // and the items after it sit directly in Informes.
        jMNMovtoExtraOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNMovtoExtraOrcamento.setText("Movimento Extra-Orçamentário");

        jMIReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIReceita.setText("Lançamento de Receita");
        jMIReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIReceita);

        jMIDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIDespesa.setText("Lançamento de Despesa");
        jMIDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIDespesa);

        // The submenu goes in after the third separator and before Restos a Pagar.
        jMNInformes.add(jMNMovtoExtraOrcamento);

        jMIRestoAPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIRestoAPagar.setText("Restos a Pagar");
        jMIRestoAPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRestoAPagarActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIRestoAPagar);

        jMIContribuicaoPrevidenciaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIContribuicaoPrevidenciaria.setText("Contribuição Previdenciária");
        jMIContribuicaoPrevidenciaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContribuicaoPrevidenciariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContribuicaoPrevidenciaria);

        jMIDividaFundada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDividaFundada.setText("Dívida Fundada");
        jMIDividaFundada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDividaFundadaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIDividaFundada);

        jMIDividaFundadaOutraOpCredito.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDividaFundadaOutraOpCredito.setText("Dívida Fundada para Outras Operações de Crédito");
        jMIDividaFundadaOutraOpCredito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDividaFundadaOutraOpCreditoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIDividaFundadaOutraOpCredito);

        jMIRelacionamentoFonteRecurso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIRelacionamentoFonteRecurso.setText("Relacionamento Fonte Recurso");
        jMIRelacionamentoFonteRecurso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelacionamentoFonteRecursoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIRelacionamentoFonteRecurso);

        jMIRemuneracaoAgentesEletivos.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIRemuneracaoAgentesEletivos.setText("Remuneração de Agentes Eletivos");
        jMIRemuneracaoAgentesEletivos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRemuneracaoAgentesEletivosActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIRemuneracaoAgentesEletivos);

        jMISaldosContabeis.setIcon(new javax.swing.ImageIcon(getClass().getResource(
            "/img/menuInformes.png"))); // NOI18N
        jMISaldosContabeis.setText("Saldos Contas Contábeis");
        jMISaldosContabeis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldosContabeisActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldosContabeis);

        jMISaldosCorrentes.setIcon(new javax.swing.ImageIcon(getClass().getResource(
            "/img/menuInformes.png"))); // NOI18N
        jMISaldosCorrentes.setText("Saldos Contas Correntes");
        jMISaldosCorrentes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldosCorrentesActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldosCorrentes);

        // Informes is the second top menu, after Sistema.
        jMbMenuPrincipal.add(jMNInformes);

        jMNDados.setMnemonic('D');
        jMNDados.setText("Dados");

        // Dados menu: import, export, validation, treatment, backup, the hidden Pessoa item and
        // database maintenance. Two separators isolate import and export from the rest.
        jMIArquivosIntermediarios.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIArquivosIntermediarios.setText("Ler Arquivos Intermediários");
        jMIArquivosIntermediarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIArquivosIntermediariosActionPerformed(evt);
            }
        });
        jMNDados.add(jMIArquivosIntermediarios);
        // Separates reading intermediate files from generating the export.
        jMNDados.add(jSeparator4);

        jMIGerarInformacoesTCE.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMIGerarInformacoesTCE.setText("Gerar Informações para o TCE");
        jMIGerarInformacoesTCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGerarInformacoesTCEActionPerformed(evt);
            }
        });
        jMNDados.add(jMIGerarInformacoesTCE);

        jMNDados.add(jSeparator5);

        jMIValidarDados.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMIValidarDados.setText("Validar dados cadastrados");
        jMIValidarDados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIValidarDadosActionPerformed(evt);
            }
        });
        jMNDados.add(jMIValidarDados);

        jMITratamentoDados.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMITratamentoDados.setText("Tratamento de Dados");
        jMITratamentoDados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITratamentoDadosActionPerformed(evt);
            }
        });
        jMNDados.add(jMITratamentoDados);

        jMIBackup.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMIBackup.setText("Backup");
        jMIBackup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIBackupActionPerformed(evt);
            }
        });
        jMNDados.add(jMIBackup);

        // Pessoa has no icon, unlike the other Dados items, and stays hidden because of the
        // setVisible(false) call above.
        jMIPessoa.setText("Pessoa");
        jMIPessoa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPessoaActionPerformed(evt);
            }
        });
        jMNDados.add(jMIPessoa);

        jMIManutencaoDerby.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMIManutencaoDerby.setText("Manutenção (Derby)");
        jMIManutencaoDerby.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIManutencaoDerbyActionPerformed(evt);
            }
        });
        jMNDados.add(jMIManutencaoDerby);

        // Dados is the third top menu.
        jMbMenuPrincipal.add(jMNDados);

        jMNRelatorios.setMnemonic('R');
        jMNRelatorios.setText("Relatórios");

        // Relatórios Especiais, filled below with mostly SQL-backed reports built through
        // RelGeral.
        jMNRelEspeciais.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMNRelEspeciais.setText("Relatórios Especiais");

        jMIUnidadeOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIUnidadeOrc.setText("Unidades Orçamentárias");
        jMIUnidadeOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIUnidadeOrc);

        jMIProgramas.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIProgramas.setText("Programas");
        jMIProgramas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIProgramas);

        jMIAcoes.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIAcoes.setText("Ações");
        jMIAcoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcoesActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIAcoes);

        jMIRelContaBancaria.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelContaBancaria.setText("Contas Bancárias");
        jMIRelContaBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelContaBancariaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelContaBancaria);

        jMIRelReceitaOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrc.setText("Códigos de Receita Orçamentária");
        jMIRelReceitaOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaOrc);

        jMIRelReceitaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaExtra.setText("Códigos de Receita Extra - Orçamentária");
        jMIRelReceitaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaExtraActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaExtra);

        jMIRelDespesaExtra.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelDespesaExtra.setText("Códigos de Despesa Extra - Orçamentária");
        jMIRelDespesaExtra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaExtraActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelDespesaExtra);

        jMIRelFornecedor.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelFornecedor.setText("Fornecedores");
        jMIRelFornecedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelFornecedorActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelFornecedor);

        jMIRelAgPolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelAgPolitico.setText("Agentes Políticos");
        jMIRelAgPolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAgPoliticoActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelAgPolitico);

        jMIOrdenadorDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIOrdenadorDespesa.setText("Ordenadores de Despesa");
        jMIOrdenadorDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorDespesaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIOrdenadorDespesa);

        jMITabelasInternas.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMITabelasInternas.setText("Tabelas Internas");
        jMITabelasInternas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITabelasInternasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMITabelasInternas);

        jMIRelReceitaPrevista.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaPrevista.setText("Receita Prevista");
        jMIRelReceitaPrevista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaPrevistaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaPrevista);

        jMIRelQDD.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelQDD.setText("Quadro de Detalhamento da Despesa");
        jMIRelQDD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelQDDActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelQDD);

        // The special reports submenu comes before the monthly one inside Relatórios.
        jMNRelatorios.add(jMNRelEspeciais);

        jMNRelMensais.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMNRelMensais.setText("Relatórios Mensais");
        // The listener sits on a JMenu. Its handler body is empty, so nothing runs besides opening
        // the submenu.
        jMNRelMensais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMNRelMensaisActionPerformed(evt);
            }
        });

        jMIRelReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrcamentaria.setText("Receita Orçamentária");
        jMIRelReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaOrcamentaria);

        jMIRelReceitaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaExtraOrc.setText("Receita Extra - Orçamentária");
        jMIRelReceitaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaExtraOrc);

        jMIRelDespesaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelDespesaExtraOrc.setText("Despesa Extra - Orçamentária");
        jMIRelDespesaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaExtraOrc);

        jMIRelEmpenhos.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelEmpenhos.setText("Relação de Empenhos");
        jMIRelEmpenhos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelEmpenhosActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelEmpenhos);

        jMIRelSaldoMensal.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelSaldoMensal.setText("Saldo Mensal");
        jMIRelSaldoMensal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelSaldoMensalActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelSaldoMensal);

        jMIRelReceitaArrecDespEmpenhada.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecDespEmpenhada.setText("Receita Arrecadada e Despesa Empenhada");
        jMIRelReceitaArrecDespEmpenhada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecDespEmpenhadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecDespEmpenhada);

        jMIRelDespesaPagaFonte.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelDespesaPagaFonte.setText("Despesa Paga por Fonte de Recurso");
        jMIRelDespesaPagaFonte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaPagaFonteActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaPagaFonte);

        jMIRelAtualizacoesOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelAtualizacoesOrc.setText("Atualizações Orçamentárias");
        jMIRelAtualizacoesOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAtualizacoesOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelAtualizacoesOrc);

        jMIRelDespesaEmpenhada.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelDespesaEmpenhada.setText("Despesa Empenhada Paga no Mês");
        jMIRelDespesaEmpenhada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaEmpenhadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaEmpenhada);

        jMIRelRestosPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelRestosPagar.setText("Restos a Pagar");
        jMIRelRestosPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelRestosPagarActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelRestosPagar);

        jMIDemExecucaoDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIDemExecucaoDespesa.setText("Demonstrativo da Execução da Despesa Orçamentária");
        jMIDemExecucaoDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDemExecucaoDespesaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIDemExecucaoDespesa);

        jMIDemAnalitico.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIDemAnalitico.setText("Demonstrativo Analítico");
        jMIDemAnalitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDemAnaliticoActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIDemAnalitico);

        jMIRelReceitaArrecadada.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecadada.setText("Receita Arrecadada");
        jMIRelReceitaArrecadada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecadadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecadada);

        // One item opens both the ordinary and the month-13 summary; its handler picks the report
        // file.
        jMIRemessaConferencia.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRemessaConferencia.setText("Resumo da Remessa (para conferência)");
        jMIRemessaConferencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRemessaConferenciaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRemessaConferencia);

        // Relatórios Mensais becomes the second entry of Relatórios.
        jMNRelatorios.add(jMNRelMensais);

        jMbMenuPrincipal.add(jMNRelatorios);

        jMNAjuda.setMnemonic('A');
        jMNAjuda.setText("Ajuda");

        // Ajuda holds one item, which opens the site in the system browser when the platform
        // allows it.
        jMISiteTCE.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/browser.png"))); // NOI18N
        jMISiteTCE.setText("Site do TCE");
        jMISiteTCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISiteTCEActionPerformed(evt);
            }
        });
        jMNAjuda.add(jMISiteTCE);

        jMbMenuPrincipal.add(jMNAjuda);

        // Installs the menu bar on the frame, above the content pane and outside the BoxLayout.
        setJMenuBar(jMbMenuPrincipal);
        // Empty accessible name, so assistive tools get no label for the menu bar.
        jMbMenuPrincipal.getAccessibleContext().setAccessibleName("");

        // pack() sizes the frame from the preferred sizes above; the constructor then maximizes
        // it.
        pack();
    }// </editor-fold>
    



    /**
     * Reached from the windowClosing event. It passes null because jMISairSistemaActionPerformed
     * never reads its event.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        jMISairSistemaActionPerformed(null);
    }//GEN-LAST:event_formWindowClosing

    /**
     * The Empenho screen is kept as one instance. When CadEmpenho.cadEmpenho is non-null, that
     * screen is shown and raised instead of building a second one. The F3 item and the toolbar
     * button both arrive here.
     */
    private void jMIEmpenhoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIEmpenhoActionPerformed
        JFrame jFrame;
        if (CadEmpenho.cadEmpenho != null) {
            CadEmpenho.cadEmpenho.setVisible(true);
            // getJFrame gives the window holding the panel. toFront raises it above the main
            // frame, which matters because that JFrame is not modal and can sit behind it.
            CadEmpenho.cadEmpenho.getJFrame().toFront();
        } else {
            // A non-modal JFrame, so the user can keep working in the main window while the
            // Empenho screen is open. showJFrame returns as soon as the frame is shown.
            jFrame = new JFrame("Cadastro de Empenho - Sagres 2016");
            showJFrame(new CadEmpenho(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIEmpenhoActionPerformed

    private void jMIAgentePoliticoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAgentePoliticoActionPerformed
        final JDialog jDialog;
        // Modal dialog owned by this frame. setVisible inside showJDialog blocks until the dialog
        // closes, and the main window takes no input meanwhile. There is no reuse check, so every
        // choice builds a fresh CadAgentePolitico.
        jDialog = new JDialog(this, "Cadastro de Agente Político - Sagres 2016", true);
        showJDialog(new CadAgentePolitico(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIAgentePoliticoActionPerformed

    private void jMIGestorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIGestorActionPerformed
        JDialog jDialog;
        // Same reuse check as for Empenho, keyed on CadGestor.cadGestor. A new Gestor screen goes
        // into a modal JDialog rather than a JFrame.
        if (CadGestor.cadGestor != null) {
            CadGestor.cadGestor.setVisible(true);
            CadGestor.cadGestor.getJFrame().toFront();
        } else {
            // Owned by this frame, so disposing the main window also disposes this dialog.
            jDialog = new JDialog(this, "Cadastro de Gestor - Sagres 2016", true);
            showJDialog(new CadGestor(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIGestorActionPerformed

    private void jMIOrdenadorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIOrdenadorActionPerformed
        // Built on every call with no check for an open instance. The dialog is modal, so the
        // handler returns only after it is closed.
        final JDialog jDialog = new JDialog(this, "Cadastro de Ordenador - Sagres 2016", true);
        showJDialog(new CadOrdenador(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIOrdenadorActionPerformed

    private void jMIResponsavelTecnicoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIResponsavelTecnicoActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Técnico Responsável - Sagres 2016", true);
        showJDialog(new CadTecnicoResponsavel(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIResponsavelTecnicoActionPerformed

    private void jMIElencoContasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIElencoContasActionPerformed
        JDialog jDialog;
        // The Elenco Contas item opens the accounting-account screen in a new modal dialog each
        // time.
        jDialog = new JDialog(this, "Cadastro de Conta Contábil - Sagres 2016", true);
        showJDialog(new CadElencoContas(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIElencoContasActionPerformed

    private void jMIUnidadeGestoraActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeGestoraActionPerformed
        JDialog jDialog;
        jDialog = new JDialog(this, "Cadastro de Unidade Gestora - Sagres 2016", true);
        // The Unidade Gestora item opens the general registration panel CadCadastroGeral, not a
        // class named after the unit.
        showJDialog(new CadCadastroGeral(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIUnidadeGestoraActionPerformed

    private void jMIContasBancariasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIContasBancariasActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Conta Bancária - Sagres 2016", true);
        // The Contas Bancárias item; the panel class is CadCadastroConta.
        showJDialog(new CadCadastroConta(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIContasBancariasActionPerformed

    private void jMIFundamentacaoLegalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIFundamentacaoLegalActionPerformed
        // Fundamentação Legal opens CadOrcamento, titled Cadastro de Orçamento.
        final JDialog jDialog = new JDialog(this, "Cadastro de Orçamento - Sagres 2016", true);
        showJDialog(new CadOrcamento(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIFundamentacaoLegalActionPerformed

    private void jMISaldoInicioExercicioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMISaldoInicioExercicioActionPerformed
        // Saldo do Início do Exercício opens CadSaldoInicial in a new modal dialog.
        final JDialog jDialog = new JDialog(this, "Cadastro de Saldo Inicial - Sagres 2016", true);
        showJDialog(new CadSaldoInicial(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMISaldoInicioExercicioActionPerformed

    private void jMISaldoMesSeguinteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMISaldoMesSeguinteActionPerformed
        // Saldo para o Mês Seguinte opens CadSaldoMensalConciliacao, whose title names both the
        // monthly balance and the bank reconciliation.
        final JDialog jDialog = new JDialog(this, "Cadastro de Saldo Mensal e Conciliação Bancária - Sagres 2016", true);
        showJDialog(new CadSaldoMensalConciliacao(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMISaldoMesSeguinteActionPerformed

    private void jMIAtualizacaoOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAtualizacaoOrcamentariaActionPerformed
        JFrame jFrame;
        // Norma de Atualização uses a non-modal JFrame with the same reuse rule as Empenho, keyed
        // on CadNormaAtualizacao.cadNormaAtualizacao.
        if (CadNormaAtualizacao.cadNormaAtualizacao != null) {
            CadNormaAtualizacao.cadNormaAtualizacao.setVisible(true);
            CadNormaAtualizacao.cadNormaAtualizacao.getJFrame().toFront();
        } else {

            jFrame = new JFrame("Cadastro de Norma de Atualização - Sagres 2016");
            showJFrame(new CadNormaAtualizacao(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIAtualizacaoOrcamentariaActionPerformed

    private void jMIFornecedoresActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIFornecedoresActionPerformed
        // Fornecedor entry screen. The Fornecedores report in Relatórios Especiais is a separate
        // class, RelFornecedor.
        final JDialog jDialog = new JDialog(this, "Cadastro de Fornecedores - Sagres 2016", true);
        showJDialog(new CadFornecedor(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIFornecedoresActionPerformed

    private void jMIRelacionamentoRecOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelacionamentoRecOrcActionPerformed
        // The title spells out what the menu label shortens: associating the TCE revenue codes
        // with the UG's own codes.
        final JDialog jDialog = new JDialog(this, "Associação de códigos da receita orçamentária do TCE / UG - Sagres 2016", true);
        showJDialog(new CadRelacionamentoReceitaOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIRelacionamentoRecOrcActionPerformed

    private void jMIPrevisaoReceitaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIPrevisaoReceitaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Prevista - Sagres 2016", true);
        showJDialog(new CadPrevisaoReceita(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIPrevisaoReceitaActionPerformed

    private void jMIReceitaOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIReceitaOrcamentariaActionPerformed
        // Lançamento da Receita Orçamentária opens CadReceitaOrcamentaria in a new modal dialog.
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Orçamentária - Sagres 2016", true);
        showJDialog(new CadReceitaOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIReceitaOrcamentariaActionPerformed

    private void jMIReceitaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIReceitaActionPerformed
        // Lançamento de Receita in the extra-budget submenu; the dialog title names it
        // extra-budget revenue.
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Extra Orçamentária - Sagres 2016", true);
        showJDialog(new CadReceitaExtra(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIReceitaActionPerformed

    private void jMIDespesaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIDespesaActionPerformed
        // Lançamento de Despesa in the same submenu; the panel is CadDespesaExtra.
        final JDialog jDialog = new JDialog(this, "Cadastro de Despesa Extra Orçamentária - Sagres 2016", true);
        showJDialog(new CadDespesaExtra(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIDespesaActionPerformed

    private void jMIUnidadeOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeOrcamentariaActionPerformed
        // Unidade Orçamentária screen, a new modal dialog each time.
        final JDialog jDialog = new JDialog(this, "Cadastro de Unidade Orçamentária - Sagres 2016", true);
        showJDialog(new CadUnidadeOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIUnidadeOrcamentariaActionPerformed

    private void jMIProgramaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIProgramaActionPerformed
        JDialog jDialog;
        // Programa reuses CadPrograma.cadPrograma when it is set; otherwise a new modal dialog is
        // built.
        if (CadPrograma.cadPrograma != null) {
            CadPrograma.cadPrograma.setVisible(true);
            CadPrograma.cadPrograma.getJFrame().toFront();
        } else {
            jDialog = new JDialog(this, "Cadastro de Programa - Sagres 2016", true);
            showJDialog(new CadPrograma(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIProgramaActionPerformed

    private void jMIAcaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAcaoActionPerformed
        // The Ação screen covers projects, activities and special operations, as both the label
        // and the title say.
        final JDialog jDialog = new JDialog(this, "Cadastro de Ação (Projeto / Atividade / Op. Especial) - Sagres 2016", true);
        showJDialog(new CadAcao(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIAcaoActionPerformed

    private void jMIDespesaFixadaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIDespesaFixadaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Dotação - Sagres 2016", true);
        // Any exception while building or showing the dotação screen is shown to the user.
        try {
            showJDialog(new CadDotacao(jDialog), jDialog, getClass());
        } catch (Exception ex) {
            // The message appends ex.getMessage(). For an exception built without a message that
            // is null, and string concatenation then prints "null" on the second line.
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o cadastro de dotação.\n" + ex.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_jMIDespesaFixadaActionPerformed

    private void jMIRestoAPagarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRestoAPagarActionPerformed
        JFrame jFrame;
        // Restos inscritos: a non-modal JFrame reused through CadRestoInscrito.cadRestoInscrito.
        if (CadRestoInscrito.cadRestoInscrito != null) {
            CadRestoInscrito.cadRestoInscrito.setVisible(true);
            CadRestoInscrito.cadRestoInscrito.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Cadastro de Empenhos de Restos Inscritos - Sagres 2016");
            showJFrame(new CadRestoInscrito(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRestoAPagarActionPerformed

    private void jMIArquivosIntermediariosActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIArquivosIntermediariosActionPerformed
        JDialog jDialog;
        // Import reuse check. A new import screen goes into a modal dialog owned by this frame.
        if (OpeImportacao.opeImportacao != null) {
            OpeImportacao.opeImportacao.setVisible(true);
            OpeImportacao.opeImportacao.getJFrame().toFront();
        } else {
            // Modal, so no other menu item can be used until the import dialog is closed.
            jDialog = new JDialog(this, "Importação de Dados - Sagres 2016", true);
            showJDialog(new OpeImportacao(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIArquivosIntermediariosActionPerformed

    /**
     * Most items of Relatórios Especiais follow one shape. The handler checks RelGeral.aberto with
     * the window title; otherwise it builds a JFrame with that title, a SQL text without a WHERE
     * clause, and the names of its year and month columns, and hands them to RelGeral with a
     * report name and no parameter map.
     */
    private void jMIUnidadeOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeOrcActionPerformed
        final JFrame jFrame;
        // RelGeral.relGeral is one slot shared by every report in this menu: an open window of this
        // report is reused, one of another report is closed, and the query below then applies.
        if (RelGeral.aberto("Unidade Orçamentária - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            // The same title literal is used for the aberto check and for the new frame.
            // showJFrame later appends " v." and the version to the frame title.
            jFrame = new JFrame("Unidade Orçamentária - Sagres 2016");
            // The LEFT JOIN keeps units whose ID_UGESTORAADM has no matching UGESTORA row, with a
            // null UG description. The month and year come from UNIDADEORCAMENTARIA although they
            // are aliased UGESTORA_*.
            String query = "SELECT UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA FROM TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM";
            // Quoted column references naming the year and month columns of the
            // UNIDADEORCAMENTARIA alias used in the query above. They are passed to RelGeral with
            // it.
            String atributoAno = "UNIDADEORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "UNIDADEORCAMENTARIA.\"DT_MESREFERENCIA\"";
            // The third argument is null: this report gets no parameter map, unlike the monthly
            // reports, which pass MES_REFERENCIA and ANO_REFERENCIA.
            RelGeral relGeral = new RelGeral(jFrame, "relUnidadeOrcamentaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIUnidadeOrcActionPerformed

    private void jMIProgramasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIProgramasActionPerformed
        final JFrame jFrame;
        // An open Unidade Orçamentária, Ação or other report is closed and the Programa report
        // opened in its place.
        if (RelGeral.aberto("Programa - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Programa - Sagres 2016");

            // With the INNER JOIN, a program is listed only when its ID_UGESTORA matches a
            // UGESTORA row. The aliases are plain names such as NUMERO_PROGRAMA instead of
            // TABLE_COLUMN.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE, "
                    + "PROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA, "
                    + "PROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA, "
                    + "PROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA, "
                    + "PROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA";
            // Year and month columns belong to PROGRAMA, the same columns selected as
            // ANO_REFERENCIA and MES_REFERENCIA.
            String atributoAno = "PROGRAMA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "PROGRAMA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relPrograma", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIProgramasActionPerformed

    private void jMIAcoesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAcoesActionPerformed
        final JFrame jFrame;
        // Same shared RelGeral.relGeral slot as the other report handlers: only an open Ação
        // report is reused.
        if (RelGeral.aberto("Ação - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Ação - Sagres 2016");
            // Actions are joined to their UG by ID_UGESTORA, and the action number is exposed as
            // CODIGO. The trailing space at the end of the text is harmless.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA, "
                    + "ACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA, ACAO.DE_ACAO AS DESCRICAO_ACAO, "
                    + "ACAO.DT_MESREFERENCIA AS MES_REFERENCIA, ACAO.NU_ACAO AS CODIGO "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA ";
            String atributoAno = "ACAO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ACAO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relAcao", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIAcoesActionPerformed

    private void jMIRelContaBancariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelContaBancariaActionPerformed
        final JFrame jFrame;
        // Reuses RelGeral.relGeral only when it holds the bank account report, before reaching
        // the query below.
        if (RelGeral.aberto("Conta Bancária - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Conta Bancária - Sagres 2016");
            // Three-table inner join: an account missing its bank in CODIGO_BANCO or its
            // administrative unit in UGESTORAADM is left out. The first column is the
            // administrative unit's description, aliased UGESTORA_DE_UGESTORA.
            String query = "SELECT UGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA, "
                    + "CADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA, CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, "
                    + "CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, CADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA, "
                    + "CADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA "
                    + "FROM TCE.CODIGO_BANCO CODIGO_BANCO INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO "
                    + "INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM";
            String atributoAno = "CADASTROCONTA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "CADASTROCONTA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relContaBancaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRelContaBancariaActionPerformed

    private void jMIRelReceitaOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelReceitaOrcActionPerformed
        final JFrame jFrame;
        // As in the other report handlers, an open window of this report short-circuits this, so
        // the revenue code query is only used when it is not registered.
        if (RelGeral.aberto("Código Receita Orçamentária - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Código Receita Orçamentária - Sagres 2016");
            // Each row pairs a TCE revenue code with the UG's own code and description.
            // Relationships whose TCE code row is missing are dropped by the inner join.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "CODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE, "
                    + "CODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.NU_RECORCAMENTARIAUG AS CODIGO_UG, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DE_RECEITAORCUG AS DESCRICAO_CODIGO_UG "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.RELACIONAMENTORECEITAORCAMENTARIA RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORA "
                    + "INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA";
            // The year and month columns handed over belong to the relationship table. They are
            // the same columns selected under the UGESTORA_DT_* aliases.
            String atributoAno = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relCodigoReceitaOrcamentaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRelReceitaOrcActionPerformed



    /**
     * Método que gera Relatorio Código Receita Extra Orçamentária
     */
    private void jMIRelReceitaExtraActionPerformed(ActionEvent evt){
        // Only one report window exists at a time. If this report is already open it is brought
        // to the front; a different one is closed and the report for this menu item is built.
        if(RelGeral.aberto("Código Receita Extra Orçamentária - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Código Receita Extra Orçamentária - Sagres 2016");

            // ELENCOCONTA is matched on both the account id and the UG id, so an account row of
            // another UG with the same id does not join. Month and year come from
            // RELACIONAMENTORECEITAEXTRA.
            String queryRelatorio = "SELECT "+
                    "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "+
                    "RELACIONAMENTORECEITAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "+
                    "RELACIONAMENTORECEITAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "+
                    "CODIGO_RECEITAEXTRA.NU_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, "+
                    "CODIGO_RECEITAEXTRA.DE_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_DE_ITEMRECEITAEXTRATCE, "+
                    "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "+
                    "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "+
                    "FROM "+
                    "TCE.CODIGO_RECEITAEXTRA CODIGO_RECEITAEXTRA "+
                    "INNER JOIN TCE.RELACIONAMENTORECEITAEXTRA RELACIONAMENTORECEITAEXTRA ON CODIGO_RECEITAEXTRA.ID_CODRECEITAEXTRA = RELACIONAMENTORECEITAEXTRA.ID_CODRECEITAEXTRA "+
                    "INNER JOIN TCE.UGESTORA UGESTORA ON RELACIONAMENTORECEITAEXTRA.ID_UGESTORA = UGESTORA.ID_UGESTORA "+
                    "INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON RELACIONAMENTORECEITAEXTRA.ID_ELENCOCONTAS = ELENCOCONTA.ID_ELENCOCONTAS AND UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA";

            // Year and month columns of the relationship table, in quoted form.
            String atributoAno = "RELACIONAMENTORECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relCodigoReceitaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Relatorio Codigo Despesa Extra Orçamentaria
     */
    private void jMIRelDespesaExtraActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Código Despesa Extra Orçamentaria - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // This title spells Orçamentaria without the accent, and the aberto check above uses
            // the identical spelling.
            JFrame janela = new JFrame("Código Despesa Extra Orçamentaria - Sagres 2016");

            // Same shape as the extra-budget revenue code query, but joined from the other end: UG
            // to account, account and UG to relationship, relationship to the TCE expense code.
            String queryRelatorio = "SELECT "+
                    "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "+
                    "RELACIONAMENTODESPESAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "+
                    "RELACIONAMENTODESPESAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "+
                    "CODIGO_DESPESAEXTRA.NU_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, "+
                    "CODIGO_DESPESAEXTRA.DE_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_DE_ITEMDESPESAEXTRATCE, "+
                    "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "+
                    "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "+
                    "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA "+
                    "INNER JOIN TCE.RELACIONAMENTODESPESAEXTRA RELACIONAMENTODESPESAEXTRA ON ELENCOCONTA.ID_ELENCOCONTAS = RELACIONAMENTODESPESAEXTRA.ID_ELENCOCONTAS "+
                    "AND UGESTORA.ID_UGESTORA = RELACIONAMENTODESPESAEXTRA.ID_UGESTORA "+
                    "INNER JOIN TCE.CODIGO_DESPESAEXTRA CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.ID_CODDESPESASEXTRA = CODIGO_DESPESAEXTRA.ID_CODDESPESASEXTRA";

            String atributoAno = "RELACIONAMENTODESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTODESPESAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relCodigoDespesaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Menu de Relatorios Mensais, sem ação própria
     */
    private void jMNRelMensaisActionPerformed(ActionEvent evt){

    }

    /**
     * Método que gera Receitas Extra Orçamentária
     */
    private void jMIRelReceitaExtraOrcActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Receita Extra Orçamentária - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Receita Extra Orçamentária - Sagres 2016");

            // Unlike the code reports, this one lists amounts (VL_LANCAMENTOEXTRA per entry) and
            // quotes every identifier. Month and year displayed come from UGESTORA, while the
            // columns handed over below belong to RECEITAEXTRA.
            String queryRelatorio = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, " +
                    "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, " +
                    "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, " +
                    "TIPO_RECEITA_LANCADA.\"NU_TIPORECEITALANCADA\" AS TIPO_RECEITA_LANCADA_NU_TIPORECEITALANCADA, " +
                    "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, " +
                    "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, " +
                    "CODIGO_RECEITAEXTRA.\"NU_ITEMRECEITAEXTRATCE\" AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, " +
                    "RECEITAEXTRA.\"VL_LANCAMENTOEXTRA\" AS RECEITAEXTRA_VL_LANCAMENTOEXTRA " +
                    "FROM \"TCE\".\"UGESTORA\" UGESTORA " +
                    "INNER JOIN \"TCE\".\"RELACIONAMENTORECEITAEXTRA\" RELACIONAMENTORECEITAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTORECEITAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"RECEITAEXTRA\" RECEITAEXTRA ON RELACIONAMENTORECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" = RECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = RECEITAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"TIPO_RECEITA_LANCADA\" TIPO_RECEITA_LANCADA ON RECEITAEXTRA.\"ID_TIPORECEITALANCADA\" = TIPO_RECEITA_LANCADA.\"ID_TIPORECEITALANCADA\" " +
                    "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\" AND ELENCOCONTA.\"ID_ELENCOCONTAS\" = RELACIONAMENTORECEITAEXTRA.\"ID_ELENCOCONTAS\" " +
                    "INNER JOIN \"TCE\".\"CODIGO_RECEITAEXTRA\" CODIGO_RECEITAEXTRA ON RELACIONAMENTORECEITAEXTRA.\"ID_CODRECEITAEXTRA\" = CODIGO_RECEITAEXTRA.\"ID_CODRECEITAEXTRA\"";

            // Year and month columns of RECEITAEXTRA, not of UGESTORA whose values the SELECT
            // shows.
            String atributoAno = "RECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RECEITAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relReceitaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Despesas Extra Orçamentária
     */
    private void jMIRelDespesaExtraOrcActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Despesa Extra Orçamentária - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Despesa Extra Orçamentária - Sagres 2016");

            // Every join is inner, so an expense entry appears only with its relationship, TCE
            // code, account and TIPO_REGISTRO_DESPEXTRA row. The UG-to-account condition sits in
            // the last ON clause; for inner joins that selects the same rows as placing it with
            // the ELENCOCONTA join.
            String queryRelatorio = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, " +
                    "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, " +
                    "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, " +
                    "TIPO_REGISTRO_DESPEXTRA.\"NU_REGISTRODESPEXTRA\" AS TIPO_REGISTRO_DESPEXTRA_NU_REGISTRODESPEXTRA, " +
                    "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, " +
                    "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, " +
                    "CODIGO_DESPESAEXTRA.\"NU_ITEMDESPESAEXTRATCE\" AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, " +
                    "DESPESAEXTRA.\"VL_LANCAMENTOEXTRA\" AS DESPESAEXTRA_VL_LANCAMENTOEXTRA " +
                    "FROM \"TCE\".\"UGESTORA\" UGESTORA " +
                    "INNER JOIN \"TCE\".\"RELACIONAMENTODESPESAEXTRA\" RELACIONAMENTODESPESAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTODESPESAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"CODIGO_DESPESAEXTRA\" CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_CODDESPESASEXTRA\" = CODIGO_DESPESAEXTRA.\"ID_CODDESPESASEXTRA\" " +
                    "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON RELACIONAMENTODESPESAEXTRA.\"ID_ELENCOCONTAS\" = ELENCOCONTA.\"ID_ELENCOCONTAS\" " +
                    "INNER JOIN \"TCE\".\"DESPESAEXTRA\" DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" = DESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = DESPESAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"TIPO_REGISTRO_DESPEXTRA\" TIPO_REGISTRO_DESPEXTRA ON DESPESAEXTRA.\"ID_ATUALIZACAODESPEXTRA\" = TIPO_REGISTRO_DESPEXTRA.\"ID_ATUALIZACAODESPEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\"";

            // Year and month columns of DESPESAEXTRA.
            String atributoAno = "DESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "DESPESAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relDespesaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Relação de Empenhos
     */
    private void jMIRelEmpenhosActionPerformed(ActionEvent evt){

        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Relação de Empenhos")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // This title has no " - Sagres 2016" suffix, unlike the other reports, and the aberto
            // check above uses the same short text.
            JFrame janela = new JFrame("Relação de Empenhos");

            // Monthly reports use the seven-argument RelGeral with no SQL of their own: query and
            // year/month column names are empty, and the last argument repeats the report name.
            // What data the report gets is decided by RelGeral and the report file named here.
            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            // Raw Map. MES_REFERENCIA and ANO_REFERENCIA are present with null values, so the keys
            // exist even though this handler sets no month or year.
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            // The report name appears twice, as the second and the last argument.
            RelGeral relGeral = new RelGeral(janela, "relRelacaoEmpenhos", parametros, queryRelatorio, atributoAno, atributoMes, "relRelacaoEmpenhos");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Backup
     */
    private void jMIBackupActionPerformed(ActionEvent evt){
        // Backup is offered only for the embedded database. Any other configuration gets an
        // informational message and no dialog.
        if(!Login.configDB.isBancoEmbutido()){
            JOptionPane.showMessageDialog(this,"O Backup do banco de dados para usuários do Sagres 2016 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.",
                    "Operação não disponível...",JOptionPane.INFORMATION_MESSAGE);
        }else{
            JDialog dialog = new JDialog(this,"Backup - Sagres 2016",true);
            showJDialog(new OpeBackup(dialog),dialog,this.getClass());
        }
    }

    /**
     * Método trocar usuário e UG
     */
    private void jMIAlteracaoUsuarioUGActionPerformed(ActionEvent evt){
        // The factory is closed before the login screen opens, so any EntityManager requested from
        // it afterwards fails.
        entityManagerFactory.close();
        // dispose() also disposes the dialogs this frame owns. The JFrames opened from the menus
        // have no owner and stay open.
        dispose();

        // Inicia a tela de login
        Login login = new Login();
        // login.conecta is called after the login window is shown. A Principal built after the new
        // login sets the static fields again.
        login.setVisible(true);

        // Faz a conexão com a fonte de dados
        login.conecta();
    }

    /**
     * Método para encerrar o sistema
     */
    private void jMISairSistemaActionPerformed(ActionEvent evt){
        // The UG factory is closed before exit. System.exit ends the JVM, so child frames and any
        // running report thread end with it.
        entityManagerFactory.close();
        dispose();
        // Exit status 0, whether reached from the menu, the toolbar or the window's close button.
        System.exit(0);
    }

    /**
     * Método para exportar informações
     */
    private void jMIGerarInformacoesTCEActionPerformed(ActionEvent evt){
        // Export keeps one instance in OpeExportacao.opeExportacao. When it is set, that screen is
        // shown and raised.
        if(OpeExportacao.opeExportacao!=null){
            OpeExportacao.opeExportacao.setVisible(true);
            OpeExportacao.opeExportacao.getJFrame().toFront();
        }else{
            JDialog dialog = new JDialog(this,"Exportação dos dados para o TCE - Sagres 2016",true);
            // Unlike most panels, OpeExportacao also receives this frame as a second argument.
            showJDialog(new OpeExportacao(dialog,this),dialog,this.getClass());
        }
    }

    /**
     * Método para Tratamento dos dados
     */
    private void jMITratamentoDadosActionPerformed(ActionEvent evt){
        // Tratamento de Dados also gets this frame. There is no reuse check, so a new panel is
        // built each time.
        JDialog dialog = new JDialog(this,"Tratamento de Dados - Sagres 2016",true);
        showJDialog(new OpeTratamentoDados(dialog,this),dialog,this.getClass());
    }

    /**
     * The toolbar exit button runs exactly the menu's exit path.
     */
    private void jBSairSistemaActionPerformed(ActionEvent evt){
        jMISairSistemaActionPerformed(null);
    }

    private void jBTrocarUsuarioActionPerformed(ActionEvent evt){
        jMIAlteracaoUsuarioUGActionPerformed(null);
    }

    /**
     * Delegates to the menu handler, so the button follows the same CadEmpenho reuse rule as F3
     * and the menu item.
     */
    private void jBEmpenhoActionPerformed(ActionEvent evt){
        jMIEmpenhoActionPerformed(null);
    }

    private void jMIRelReceitaOrcamentariaActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Receita Orçamentária - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // Receita Orçamentária monthly report, in the same no-SQL form as Relação de Empenhos,
            // with report name relReceitaOrcamentaria given twice below.
            JFrame janela = new JFrame("Receita Orçamentária - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relReceitaOrcamentaria", parametros, queryRelatorio, atributoAno, atributoMes, "relReceitaOrcamentaria");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método para Validar os dados cadastrados
     */
    private void jMIValidarDadosActionPerformed(ActionEvent evt){
        // Validation screen in a modal dialog; nothing is kept between runs.
        JDialog dialog = new JDialog(this,"Validação dos dados cadastrados - Sagres 2016",true);
        showJDialog(new OpeValidacao(dialog),dialog,this.getClass());
    }

    /**
     * Método que gera Demonstrativo Despesa Empenhada e Paga no Mês
     */
    private void jMIRelDespesaEmpenhadaActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Despesa Empenhada e Paga no Mês - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // The title reads "Despesa Empenhada e Paga no Mês", while the menu label reads
            // "Despesa Empenhada Paga no Mês". The aberto check uses the title.
            JFrame janela = new JFrame("Despesa Empenhada e Paga no Mês - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDespesaEmpenhadaPagaNoMes", parametros, queryRelatorio, atributoAno, atributoMes, "relDespesaEmpenhadaPagaNoMes");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Despesa Paga por Fonte de Recursos
     */
    private void jMIRelDespesaPagaFonteActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Despesa Paga por Fonte de Recursos - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // Expense paid by funding source, in the no-SQL form, report
            // relDemonstrativoDespesaPagaFonteRecurso.
            JFrame janela = new JFrame("Despesa Paga por Fonte de Recursos - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDemonstrativoDespesaPagaFonteRecurso", parametros, queryRelatorio, atributoAno, atributoMes, "relDemonstrativoDespesaPagaFonteRecurso");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Demonstrativo das Atualizações Orçamentárias
     */
    private void jMIRelAtualizacoesOrcActionPerformed(ActionEvent evt){
        // An open window of this report is reused; another report's window is closed and this
        // one built.
        if(RelGeral.aberto("Demonstrativo das Atualizações Orçamentárias - Sagres 2016")){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            // Budget updates statement, in the no-SQL form, report
            // relDemonstrativoAtualizacaoOrcamentaria.
            JFrame janela = new JFrame("Demonstrativo das Atualizações Orçamentárias - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDemonstrativoAtualizacaoOrcamentaria", parametros, queryRelatorio, atributoAno, atributoMes, "relDemonstrativoAtualizacaoOrcamentaria");
            showJFrame(relGeral,janela,this.getClass());
        }
    }




    /**
     * The Fornecedores report is its own class, RelFornecedor, built from the frame alone with no
     * query given here, yet its open check still goes through RelGeral.aberto.
     */
    private void jMIRelFornecedorActionPerformed(java.awt.event.ActionEvent evt) {
        // Only one report window is kept open at a time through the static RelGeral.relGeral. If
        // it holds this report it is brought to the front; another report's window is closed and
        // this one is built.
        if (RelGeral.aberto("Fornecedores - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Fornecedores - Sagres 2016");
            // Only the frame is passed; the title that aberto is asked about is the one set on
            // that frame.
            RelFornecedor relFornecedor = new RelFornecedor(frame);
            showJFrame(relFornecedor, frame, getClass());
        }
    }

    /**
     * Restos a Pagar uses the no-SQL RelGeral form with report name relRestosPagar.
     */
    private void jMIRelRestosPagarActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.aberto("Restos a Pagar - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            // The title is what tells this window apart from the other RelGeral reports, since
            // all of them share the same static slot and RelGeral.aberto compares it.
            JFrame frame = new JFrame("Restos a Pagar - Sagres 2016");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relRestosPagar", parametros, query, atributoAno, atributoMes, "relRestosPagar");
            showJFrame(relGeral, frame, getClass());

        }
    }

    /**
     * Expense execution statement, in the same form, with report
     * relDemonExecucaoDespesaOrcamentaria.
     */
    private void jMIDemExecucaoDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.aberto("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2016");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDemonExecucaoDespesaOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonExecucaoDespesaOrcamentaria");
            showJFrame(relGeral, frame, getClass());

        }
    }

    /**
     * This report keeps its own static instance in RelReceitaArrecDespEmpenhada instead of going
     * through RelGeral.aberto, so its reuse does not depend on RelGeral.relGeral.
     */
    private void jMIRelReceitaArrecDespEmpenhadaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada != null) {
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.setVisible(true);
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.getJFrame().toFront();
        } else {
            // The frame title says Despesa Lançada, while the menu item says Despesa Empenhada.
            JFrame frame = new JFrame("Receita Arrecadada e Despesa Lançada - Sagres 2016");
            RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = new RelReceitaArrecDespEmpenhada(frame);
            showJFrame(relReceitaArrecDespEmpenhada, frame, getClass());
        }
    }

    private void jMIRelAgPoliticoActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.aberto("Agentes Políticos - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Agentes Políticos - Sagres 2016");
            // Lists agents with CPF, RG and e-mail columns. An agent appears only when its UG row
            // and agent-type row both exist, because both joins are inner.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF, AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG, AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO";
            String atributoAno = "AGENTEPOLITICO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "AGENTEPOLITICO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relAgentesPoliticos", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, frame, getClass());
        }
    }

    private void jMIOrdenadorDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.aberto("Ordenadores de Despesa - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Ordenadores de Despesa - Sagres 2016");
            // An ordenador row appears only when its agent, UG and unidade orçamentária all match.
            // The UG must equal both the agent's and the ordenador's ID_UGESTORA.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO, ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF FROM TCE.AGENTEPOLITICO AGENTEPOLITICO INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA";
            String atributoAno = "ORDENADOR.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ORDENADOR.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relOrdenadoresDeDespesas", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, frame, getClass());

        }
    }

    /**
     * Tabelas Internas bypasses RelGeral and the open-window check. Each choice creates a new
     * ExibeRelThread, which connects with URL_BANCO_UG and DRIVER_BANCO rather than through the
     * JPA factory.
     */
    private void jMITabelasInternasActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            Map parametros = new HashMap();
            // SUBREPORT_DIR is the relative path "reports/", the same prefix as the report path
            // passed below.
            parametros.put("SUBREPORT_DIR", "reports/");

            // The constructor argument and the path below name the same report, relListaTabelas.
            ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
            exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, URL_BANCO_UG, DRIVER_BANCO, "usr_tce_sagres", "<DB_PASSWORD>");
            // start() returns at once. An exception thrown later inside the thread does not reach
            // the catch below, which covers only setup and the call to start.
            exibeRel.start();

        } catch (Exception e) {
            // The stack trace goes to the console, which the message text points the user to.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível criar o arquivo com os dados. Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Receita Prevista groups previsões by UG, month, year and revenue code and sums VL_PREVISTO.
     * Two query texts exist because the embedded database gets substr and the other gets
     * substring.
     */
    private void jMIRelReceitaPrevistaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.aberto("Receita Prevista - Sagres 2016")) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Prevista - Sagres 2016");
            // isBancoEmbutido picks only the SQL text. Both branches build relReceitaPrevista with
            // the same prevRec year and month columns.
            if (Login.configDB.isBancoEmbutido()) {
                // The CASE labels each code by its first two characters. '17210104' gives prefix
                // '17' and 'Transferências Correntes'; a code starting '72' gives 'Receita de
                // Contribuições'. Prefixes not listed, such as '18' or '93', leave descricao NULL.
                // LEFT joins keep previsões that have no relationship or code; these are grouped
                // under a NULL UG and code.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substr(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, "
                        + "(case when substr(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '90' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '98' then 'Dedução de Receitas de Capital' "
                        + "end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor "
                        + "from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, substr(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                // Same report name and null parameter map as the other branch.
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                showJFrame(relGeral, frame, getClass());
            } else {
                // Besides substring, this text differs in the last branch: every code starting
                // with '9' gets 'Dedução de Receitas'. So '92...' and '97...' share one label here
                // but get separate ones in the embedded text, and '93...' gets a label here but
                // NULL there.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substring(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, "
                        + "(case when substring(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,1) = '9' then 'Dedução de Receitas'"
                        + "end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor "
                        + "from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, substring(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                showJFrame(relGeral, frame, getClass());
            }

        }

    }






	/**
	 * Help link: builds a fixed URI and hands it to the desktop browser through java.awt.Desktop.
	 */
	private void jMISiteTCEActionPerformed(ActionEvent evt) {
		try {
			// The browser is opened only where the Desktop API supports browsing. Otherwise nothing
			// happens, and both exceptions are ignored, so the user sees no error.
			URI uri = new URI("http://www.portal-fiscal.example");
			Desktop desktop = null;
			// isDesktopSupported is checked before getDesktop, which throws
			// UnsupportedOperationException on platforms without desktop support. The BROWSE check
			// covers desktops that cannot open a browser.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				desktop = Desktop.getDesktop();
			}
			if (desktop != null) {
				desktop.browse(uri);
			}
		} catch (IOException ignorar) {
		} catch (URISyntaxException ignorar) {
		}
	}

	/**
	 * Demonstrativo Analítico keeps its own static instance, like RelReceitaArrecDespEmpenhada.
	 * RelDemAnalitico receives only the frame.
	 */
	private void jMIDemAnaliticoActionPerformed(ActionEvent evt) {
		if (RelDemAnalitico.relDemAnalitico != null) {
			RelDemAnalitico.relDemAnalitico.setVisible(true);
			RelDemAnalitico.relDemAnalitico.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Demonstrativo Analítico - Sagres 2016");
			RelDemAnalitico relDemAnalitico = new RelDemAnalitico(frame);
			showJFrame(relDemAnalitico, frame, getClass());
		}
	}

	/**
	 * Empty handler for the Pessoa item, which initComponents hides.
	 */
	private void jMIPessoaActionPerformed(ActionEvent evt) {

	}

	private void jMIRelQDDActionPerformed(ActionEvent evt) {
		// RelGeral.relGeral is one shared instance for the QDD, Receita Arrecadada, Remessa and
		// Saldo Mensal menus. An open QDD comes to the front; another of these reports is closed
		// and the QDD built.
		if (RelGeral.aberto("Quadro de Detalhamento da Despesa - Sagres 2016")) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame(
					"Quadro de Detalhamento da Despesa - Sagres 2016");
			// Lists each dotação with its unit, function, subfunction, program, action, economic
			// category, nature, modality, element and budgeted VL_ORCADO. Only the UG join is
			// LEFT, so a dotação missing any other code row drops out, while one without a UG
			// stays with null codUG and descUG.
			String query = "select uo.NU_UNORCAMENTARIA codUO, uo.DE_UORCAMENTARIA descUO, ug.NU_UGESTORA codUG, ug.DE_UGESTORA descUG, do.DT_ANOREFERENCIA anoRef, do.DT_MESREFERENCIA mesRef, "
					+ "cf.NU_FUNCAO as funcao, csf.NU_SUBFUNCAO as subfuncao, pr.NU_PROGRAMA as programa, ac.NU_ACAO as acao, ac.DE_ACAO as descAcao, cce.NU_CATECONOMICA as catEconomica, "
					+ "cnd.NU_NATDESPESA as natDespesa, cmd.NU_MODALIDADEDESPESA as modDespesa, ced.NU_ELEMENTODESPESA as eleDespesa, ced.DE_ELEMENTO as descEleDespesa, "
					+ "do.VL_ORCADO as vlDotacao from tce.UNIDADEORCAMENTARIA uo join tce.DOTACAO do on uo.ID_UNORCAMENTARIA = do.ID_UNORCAMENTARIA left join tce.UGESTORA ug on do.ID_UGESTORA = ug.ID_UGESTORA "
					+ "join tce.CODIGO_FUNCAO cf on do.ID_CODFUNCAO = cf.ID_CODFUNCAO join tce.CODIGO_SUBFUNCAO csf on do.ID_CODSUBFUNCAO = csf.ID_CODSUBFUNCAO "
					+ "join tce.PROGRAMA pr on do.ID_PROGRAMA = pr.ID_PROGRAMA join tce.ACAO ac on do.ID_ACAO = ac.ID_ACAO "
					+ "join tce.CODIGO_CATEGORIAECONOMICA cce on do.ID_CODCATECONOMICA = cce.ID_CODCATECONOMICA "
					+ "join tce.CODIGO_NATUREZADESPESA cnd on do.ID_CODNATDESPESA = cnd.ID_CODNATDESPESA "
					+ "join tce.CODIGO_MODALIDADEDESPESA cmd on do.ID_MODALIDADEDESPESA = cmd.ID_MODALIDADEDESPESA "
					+ "join tce.CODIGO_ELEMENTODESPESA ced on do.ID_CODELEMENTODESPESA = ced.ID_CODELEMENTODESPESA";
			String atributoAno = "do.\"DT_ANOREFERENCIA\"";
			String atributoMes = "do.\"DT_MESREFERENCIA\"";
			// No parameter map; the year and month columns are those of the dotação alias do.
			RelGeral relGeral = new RelGeral(frame, "relQDD", null, query,
					atributoAno, atributoMes);
			showJFrame(relGeral, frame, getClass());
		}
	}

	/**
	 * Receita Arrecadada, in the no-SQL monthly form, report relReceitaArrecadada.
	 */
	private void jMIRelReceitaArrecadadaActionPerformed(ActionEvent evt) {
		if (RelGeral.aberto("Receita Arrecadada - Sagres 2016")) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Receita Arrecadada - Sagres 2016");
			String query = "";
			String atributoAno = "";
			String atributoMes = "";
			Map parametros = new HashMap();
			parametros.put("MES_REFERENCIA", null);
			parametros.put("ANO_REFERENCIA", null);
			RelGeral relGeral = new RelGeral(frame, "relReceitaArrecadada",
					parametros, query, atributoAno, atributoMes,
					"relReceitaArrecadada");
			showJFrame(relGeral, frame, getClass());
		}
	}

	/**
	 * Maintenance applies only to the embedded database. Otherwise a message is shown and the
	 * method returns before any dialog is made.
	 */
	private void jMIManutencaoDerbyActionPerformed(ActionEvent evt) {
		if (!Login.configDB.isBancoEmbutido()) {
			JOptionPane
					.showMessageDialog(
							this,
							"A manutenção do banco de dados para usuários do Sagres 2016 em Sql Server\n"
									+ "é de responsabilidade do DBA da instituição onde o sistema está instalado.",
							"Operação não disponível...",
							JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		JDialog dialog = new JDialog(this, "Manutenção - Sagres 2016", true);
		showJDialog(new OpeManutencaoDerbyDB(dialog), dialog, getClass());
	}

	/**
	 * Received and granted transfers each get a new modal dialog. Both titles are spelled
	 * "Tranferência".
	 */
	private void jMITransferenciaRecebidaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Tranferência Recebida - Sagres 2016", true);
		showJDialog(new CadTransferenciaRecebida(dialog), dialog, getClass());
	}

	private void jMITransferenciaConcedidaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Tranferência Concedida - Sagres 2016", true);
		showJDialog(new CadTransferenciaConcedida(dialog), dialog, getClass());
	}

	/**
	 * Relacionamento Fonte Recurso opens CadRelacionamentoFonteRecurso in a new modal dialog.
	 */
	private void jMIRelacionamentoFonteRecursoActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Relacionamento Fonte de Recurso - Sagres 2016",
				true);
		showJDialog(new CadRelacionamentoFonteRecurso(dialog), dialog,
				getClass());
	}

	/**
	 * Balances of accounting accounts and, in the next handler, of current accounts use two
	 * separate panel classes.
	 */
	private void jMISaldosContabeisActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Saldos Contas Contábeis - Sagres 2016", true);
		showJDialog(new CadSaldosContasContabeis(dialog), dialog, getClass());
	}

	private void jMISaldosCorrentesActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Saldos Contas Correntes - Sagres 2016", true);
		showJDialog(new CadSaldosContasCorrentes(dialog), dialog, getClass());
	}

	/**
	 * Contribuição Previdenciária; no reuse check, a new dialog per choice.
	 */
	private void jMIContribuicaoPrevidenciariaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Contribuição Previdenciária - Sagres 2016", true);
		showJDialog(new CadContribuicaoPrevidenciaria(dialog), dialog,
				getClass());
	}

	/**
	 * This handler and the Outras Operações de Crédito handler below open two different debt
	 * screens: CadDividaFundada and CadDividaFundadaOutraOperacao.
	 */
	private void jMIDividaFundadaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Dívida Fundada - Sagres 2016", true);
		showJDialog(new CadDividaFundada(dialog), dialog, getClass());
	}

	/**
	 * The title is built by concatenating two literals into one string.
	 */
	private void jMIRemuneracaoAgentesEletivosActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro da Remuneração de Agentes Eletivos " + "- Sagres 2016", true);
		showJDialog(new CadRemuneracaoAgentesEletivos(dialog), dialog,
				getClass());
	}

	/**
	 * Dívida Fundada for other credit operations, in a modal dialog.
	 */
	private void jMIDividaFundadaOutraOpCreditoActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Dívida Fundada Outra Operação Crédito - Sagres 2016",
				true);
		showJDialog(new CadDividaFundadaOutraOperacao(dialog), dialog,
				getClass());
	}

	/**
	 * Remessa summary: the report file depends on the logged-in unit's reference month.
	 */
	private void jMIRemessaConferenciaActionPerformed(ActionEvent evt) {
		if (RelGeral.aberto("Remessa para conferência - Sagres 2016")) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame(
					"Remessa para conferência - Sagres 2016");
			String query = "";
			String atributoAno = "";
			String atributoMes = "";
			String nomeArquivoJasper;
			// Month 13 selects relResumoRemessa13, and any other month selects relResumoRemessa. A
			// unit at 13/2016 gets the first; one at 5/2016 gets the second. The window title is
			// the same for both.
			if (unidadeGestora.getMesReferencia().shortValue() == 13) {
				nomeArquivoJasper = "relResumoRemessa13";
			} else {
				nomeArquivoJasper = "relResumoRemessa";
			}
			Map parametros = new HashMap();
			parametros.put("MES_REFERENCIA", null);
			parametros.put("ANO_REFERENCIA", null);
			// The chosen name is passed both as the report name and as the last argument.
			RelGeral relGeral = new RelGeral(frame, nomeArquivoJasper,
					parametros, query, atributoAno, atributoMes,
					nomeArquivoJasper);
			showJFrame(relGeral, frame, getClass());
		}
	}

	/**
	 * Empty handlers for the read-only competence and version fields.
	 */
	private void jTFCompetenciaActionPerformed(ActionEvent evt) {

	}

	private void jTFVersaoActionPerformed(ActionEvent evt) {

	}

	/**
	 * Saldo Mensal: one row per monthly balance, with its bank, account and reconciled total.
	 */
	private void jMIRelSaldoMensalActionPerformed(ActionEvent evt) {
		if (RelGeral.aberto("Saldo Mensal - Sagres 2016")) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Saldo Mensal - Sagres 2016");
			// CONCILIACOES sums reconciliations with a sign: types numbered 4 and 5 are
			// subtracted, the others added. Entries of 100 (type 1) and 30 (type 4) give 100 - 30
			// = 70. With no reconciliation, the LEFT JOIN yields one null row, SUM is NULL and the
			// CASE returns 0.00. Balances that share every grouped column collapse into one row.
			String query = "SELECT "
					+ "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
					+ "SALDOMENSAL.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
					+ "SALDOMENSAL.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
					+ "CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, "
					+ "CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, "
					+ "CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA, "
					+ "SALDOMENSAL.VL_SALDO AS SALDO_DO_EXTRATO, "
					+ "(CASE WHEN SUM(CONCILIACAOBANCARIA.VL_CONCILIADO) IS "
					+ "NULL THEN 0.00 ELSE SUM((case when "
					+ "tipo_conciliacao.NU_TIPOCONCILIACAO in (4,5) then "
					+ "CONCILIACAOBANCARIA.VL_CONCILIADO * -1 ELSE "
					+ "CONCILIACAOBANCARIA.VL_CONCILIADO end))END) AS "
					+ "CONCILIACOES FROM TCE.SALDOMENSAL SALDOMENSAL "
					+ "LEFT JOIN TCE.CONCILIACAOBANCARIA CONCILIACAOBANCARIA ON "
					+ "SALDOMENSAL.ID_SALDOMENSAL = "
					+ "CONCILIACAOBANCARIA.ID_SALDOMENSAL "
					+ "LEFT JOIN TCE.TIPO_CONCILIACAO TIPO_CONCILIACAO ON "
					+ "CONCILIACAOBANCARIA.ID_TIPOCONCILIACAO = "
					+ "TIPO_CONCILIACAO.ID_TIPOCONCILIACAO "
					+ "INNER JOIN TCE.UGESTORA UGESTORA "
					+ "ON SALDOMENSAL.ID_UGESTORA = UGESTORA.ID_UGESTORA "
					+ "LEFT JOIN TCE.CADASTROCONTA CADASTROCONTA "
					+ "ON SALDOMENSAL.ID_CADASTROCONTAS = "
					+ "CADASTROCONTA.ID_CADASTROCONTAS "
					+ "LEFT JOIN TCE.CODIGO_BANCO CODIGO_BANCO ON "
					+ "CADASTROCONTA.ID_BANCO = CODIGO_BANCO.ID_BANCO "
					+ "GROUP BY UGESTORA.DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA, "
					+ "SALDOMENSAL.DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO, "
					+ "CADASTROCONTA.NU_CONTA, CADASTROCONTA.DE_CONTA, "
					+ "SALDOMENSAL.VL_SALDO ";
			// Year and month columns of SALDOMENSAL, selected above under UGESTORA_DT_* aliases.
			String atributoAno = "SALDOMENSAL.\"DT_ANOREFERENCIA\"";
			String atributoMes = "SALDOMENSAL.\"DT_MESREFERENCIA\"";
			RelGeral relGeral = new RelGeral(frame, "relSaldoMensal", null,
					query, atributoAno, atributoMes);
			showJFrame(relGeral, frame, getClass());
		}
	}

	/**
	 * Used by every dialog handler. The order matters for modal dialogs: setVisible blocks, so
	 * everything is configured before it, and this method returns only after the dialog has been
	 * closed and disposed.
	 */
	public static JDialog showJDialog(JPanel jPanel, JDialog dialog,
			Class<?> classe) {
		dialog.setContentPane(jPanel);
		// Closing disposes the dialog, which is what fires windowClosed for listeners added
		// through aoFechar.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Appends the version to whatever title the caller gave, e.g. "Cadastro de Gestor - Sagres
		// 2016 v.2.3".
		dialog.setTitle(dialog.getTitle() + " v." + VERSAO_SAGRES);
		dialog.pack();
		// A null argument centers the window on the screen rather than over this frame.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		return dialog;
	}

	/**
	 * Same steps for non-modal frames, where setVisible returns at once. The icon is set after the
	 * frame is already shown.
	 */
	public static JFrame showJFrame(JPanel jPanel, JFrame frame, Class<?> classe) {
		frame.setContentPane(jPanel);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The appended version is also part of the frame title that the report windows carry.
		frame.setTitle(frame.getTitle() + " v." + VERSAO_SAGRES);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// The leading "/" makes the path absolute, so getResource looks at the classpath root
		// whatever package classe is in.
		frame.setIconImage(new ImageIcon(classe.getResource("/img/iconeTCE.jpg"))
				.getImage());
		return frame;
	}

	/**
	 * Runs the action once the window is closed; the screens held in a static field clear it so.
	 */
	public static void aoFechar(java.awt.Window janela, Runnable acao) {
		// windowClosed fires once the window is disposed, which DISPOSE_ON_CLOSE from showJDialog
		// and showJFrame does on the close button. Hiding a window with setVisible(false) does not
		// fire it.
		janela.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent evt) {
				// Runs on the event dispatch thread, where Swing delivers window events.
				acao.run();
			}
		});
	}

	/**
	 * Returns the live component, so a caller that changes its text changes what the status line
	 * shows.
	 */
	public JTextField getJTFCompetencia() {
		return jTFCompetencia;
	}
	
	/**
	 * Called once per start from the constructor. The first VersaoBanco row holds the schema
	 * version as text. Each test below raises it by one step, and since each test sees the number
	 * the previous one set, a database at any listed version reaches "2.3" in one call.
	 */
	private void verificaAtualizacaoBanco(UnidadeGestora ug) {
		// The transaction begins before the try. Changes to the version row are written only at
		// the commit at the end.
		EntityManager em = entityManagerFactory.createEntityManager();
		em.getTransaction().begin();
		try {
			VersaoBanco versaoBanco = null;
			// Only the first row returned is used. The query has no ORDER BY, so if there are
			// several rows the database decides which one comes first.
			List listaVersao = em.createQuery("FROM VersaoBanco")
						.getResultList();
			if (listaVersao.size() > 0) {
				versaoBanco = (VersaoBanco) listaVersao.get(0);
			} else {
				// An empty table means a new install. A "1.0" row is persisted and flushed, so its
				// insert is sent before it runs through every step below.
				versaoBanco = new VersaoBanco();
				versaoBanco.setNumero("1.0");
				versaoBanco.setDescricao("Instalação do Sistema.");
				em.persist(versaoBanco);
				em.flush();
			}
			
			// Exact string comparison: a value such as "1.00" matches no step and is left as it
			// is. A null numero throws here and ends in the catch below.
			if (versaoBanco.getNumero().equals("1.0")) {
				// Step helpers use their own ManipulaBD connections, outside this JPA transaction,
				// and catch their own errors. The rollback below therefore does not undo what they
				// changed.
				atualizaSistemaVersao1_2();
				versaoBanco.setDescricao("Atualização do sistema.");
				versaoBanco.setNumero("1.1");
			}
			
			// The step from 1.1 to 1.2 changes only the number; no data work runs.
			if (versaoBanco.getNumero().equals("1.1")) {
				versaoBanco.setDescricao("Atualização do sistema.");
				versaoBanco.setNumero("1.2");
			}
			
			// Example: a database at "1.2" runs atualizaSistemaVersao1_3 and becomes "1.3". It
			// then matches the next test at once, runs atualizaSistemaVersao1_4, and continues
			// upward.
			if (versaoBanco.getNumero().equals("1.2")) {
				atualizaSistemaVersao1_3();
				versaoBanco.setNumero("1.3");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.3")) {
				atualizaSistemaVersao1_4();
				versaoBanco.setNumero("1.4");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			// From 1.4 the work depends on the data, not just the number: the subelement and
			// subfunção changes run only when their checks find the target row missing.
			if (versaoBanco.getNumero().equals("1.4")) {
				if (codigoSubElementoDespesaDesatualizado()) {
					atualizaCodigoSubElementoDespesa();
				}
				if (codigoSubFuncaoDesatualizado()) {
					atualizaCodigoSubFuncao();
				}
				versaoBanco.setNumero("1.5");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			// From 1.5 to 2.3 each step only renames the version. For example, "1.7" passes
			// through 1.8, 1.9, 2.0, 2.1 and 2.2 and ends at "2.3".
			if (versaoBanco.getNumero().equals("1.5")) {
				versaoBanco.setNumero("1.6");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.6")) {
				versaoBanco.setNumero("1.7");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.7")) {
				versaoBanco.setNumero("1.8");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.8")) {
				versaoBanco.setNumero("1.9");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.9")) {
				versaoBanco.setNumero("2.0");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.0")) {
				versaoBanco.setNumero("2.1");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.1")) {
				versaoBanco.setNumero("2.2");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.2")) {
				versaoBanco.setNumero("2.3");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			// persist on an entity that is already managed (found, or persisted above) does
			// nothing by itself. Its new number and description reach the database at commit.
			em.persist(versaoBanco);
			// Runs on every start, whatever the version, inside this try. An exception from its
			// native query lands in the catch below and rolls back the version change as well.
			corrigirDuplicidade();
		} catch (Exception e) {
			// On failure the method returns quietly. The stored version keeps its old value, so
			// the same steps run again at the next start.
			em.getTransaction().rollback();
			em.close();
			return;
		}
		try {
			// Commits the new number. The finally closes the EntityManager whether commit succeeds
			// or throws.
			em.getTransaction().commit();
		} finally {
			em.close();
		}
	}
	
	/**
	 * Step for version 1.0: only the chart-of-accounts flag update.
	 */
	private void atualizaSistemaVersao1_2() {
		atualizaPlanoConta();
	}
	
	/**
	 * Step for version 1.3, in this order: chart-of-accounts flags again, the description of two
	 * revenue codes, insertion of two missing revenue codes, then the bank code. Each helper
	 * catches its own errors, so a failure in one does not skip the next.
	 */
	private void atualizaSistemaVersao1_4() {
		atualizaPlanoConta();
		atualizaCodigoReceitaOrcamentaria();
		verificaCodigoReceitaOrcamentaria();
		insereCodigoBanco();
	}
	




    /**
     * Step for version 1.2: sets ST_ESCRITURADA to 1 on the accounts whose unpunctuated numbers
     * are 45223 and 45224. Running it again changes nothing.
     */
    private void atualizaSistemaVersao1_3() {
        ManipulaBD mBD = null;
        Statement stm = null;

        try {
            // Connection built from the login configuration: user, password, and the URL and
            // driver entries stored under the hibernate.connection.* keys.
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            String sqlUpdate = "UPDATE TCE.PLANO_CONTA SET ST_ESCRITURADA = 1 WHERE NU_CONTA_SEM_PONTOS IN ('45223','45224')";
            mBD.executeUpdate(sqlUpdate);
            // desconecta runs here and again in finally. The catches inside finally absorb any
            // error from that second close, including the case where mBD was never created.
            mBD.desconecta();

        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Public, and run at the end of verificaAtualizacaoBanco. It finds administrative codes stored
     * more than once in tce.Codigo_UGestoraAdm and deletes one row per repeated number through a
     * separate ManipulaBD connection.
     */
    public void corrigirDuplicidade() {
        EntityManager em = entityManagerFactory.createEntityManager();
        // Para cada código de UG administrativa repetido, remove o registro de maior id.
        List lista = em.createNativeQuery("SELECT MIN(id_CodUGestoraAdm), MAX(id_CodUGestoraAdm) FROM tce.Codigo_UGestoraAdm GROUP BY nu_CodUGestoraAdm HAVING COUNT(nu_CodUGestoraAdm) > 1 ").getResultList();
        // The EntityManager is closed as soon as the ids are read; the deletes do not go through
        // JPA.
        em.close();

        // getResultList returns a list, empty when there are no duplicates. The loop then does
        // nothing, but a connection is still opened and committed.
        if (lista != null) {
            ManipulaBD mBD = null;
            try {

                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));

                // Each element is an Object[] of {MIN id, MAX id}, and l[1] is deleted. If number
                // '002001' is stored with ids 5 and 9, row 9 is removed. With three copies (ids 5,
                // 7, 9), one run removes only 9, and 7 goes at the next start.
                for (Object o : lista) {
                    Object[] l = (Object[]) o;
                    mBD.executeUpdate(" DELETE FROM tce.Codigo_UGestoraAdm WHERE id_CodUGestoraAdm = " + l[1]);
                }
                // One explicit commit after all deletes. An exception before it skips the commit
                // and goes to printStackTrace.
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The connection is closed even when a delete failed; errors from closing are
                    // dropped.
                    mBD.desconecta();
                } catch (Exception ex) {
                }
            }
        }

    }

    /**
     * Atualiza a descrição das receitas orçamentárias 17210103 e 77210103.
     */
    private void atualizaCodigoReceitaOrcamentaria() {
        // Step for version 1.3. It changes only DE_RECEITAORCTCE and leaves the two code numbers
        // as they are.
        ManipulaBD mBD = null;
        Statement stm = null;

        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // The same description is set on both codes. The text contains double quotes, written
            // as \" in the Java string, while the SQL literal itself is delimited by single
            // quotes.
            String sqlUpdate = "UPDATE TCE.CODIGO_RECEITAORCAMENTARIA SET DE_RECEITAORCTCE = 'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"d\"- cota dezembro)' WHERE NU_RECEITAORCTCE IN('17210103','77210103')";
            mBD.executeUpdate(sqlUpdate);
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Seeds unit '002008' and its administrative codes, and acts only when the logged-in unit's
     * code is '002008'. On a database without that UGESTORA row, the first call inserts it and
     * stops. The administrative codes '002008' and '002001' to '002007' are inserted on a later
     * call, once the count finds the unit.
     */
    private void inserirUGsPajeu(UnidadeGestora ug) {
        ManipulaBD mBD = null;
        Statement stm = null;
        int resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // COUNT without GROUP BY always returns one row, so rs.next() is true and resultado is
            // 0 or more.
            String sqlSelect = "SELECT COUNT(ID_UGESTORA) AS ExisteUGestora FROM TCE.UGESTORA WHERE NU_UGESTORA = '002008'";
            ResultSet rs = mBD.consulta(sqlSelect);
            if (rs.next()) {
                int resultado = rs.getInt("ExisteUGestora");
                if (resultado == 0) {
                    // The unit code is tested in both branches, so for any other logged-in unit
                    // this method writes nothing.
                    if (ug.getCodigoUG().equals("002008")) {
                        // Inserted with reference year 2016, month 1 and ST_CE '0'.
                        String sqlInsert = "insert into tce.UGESTORA(DT_ANOINICIAL,DT_ANOREFERENCIA,NU_UGESTORA,DE_UGESTORA,DT_MESINICIAL,DT_MESREFERENCIA,ST_CE)values (2016,2016,'002008','Consórcio de Integração dos Municipios do Pajeú',1,1,'0')";
                        mBD.executeUpdate(sqlInsert);
                    }
                } else {
                    if (ug.getCodigoUG().equals("002008")) {
                        //cadastra as UGestorasAdm, caso não exista.
                        String sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002008'";
                        ResultSet rsAdm = mBD.consulta(sqlSelectAdm);

                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                // Every administrative code is linked to ID_UGESTORA 1, whatever
                                // id the '002008' unit has in this database.
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Consórcio de Integração dos Municipios do Pajeú','002008',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            // resultadoAdm is reset so the next check starts from 0. Each later
                            // block repeats the same count-then-insert for one code.
                            resultadoAdm = 0;
                        }
                        // Same count-then-insert for code '002001'; the next five blocks cover
                        // '002002' to '002007'.
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002001'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Afogados da Ingazeira','002001',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002002'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Câmara Municipal de Afogados da Ingazeira','002002',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002003'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Autarquia Educacional de Afogados da Ingazeira','002003',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002004'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Instituto de Previdência dos Servidores Municipais de Afogados da Ingazeira','002004',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002005'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Saúde de Afogados da Ingazeira','002005',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002006'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Educação de Afogados da Ingazeira','002006',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002007'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Assistência Social de Afogados da Ingazeira','002007',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                    }
                }
            }

            // One connection serves all checks and inserts here, and it is closed again in
            // finally.
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Step for version 1.3: inserts revenue codes '17210104' and '77210104' with fixed ids 1013
     * and 1014 and parent ids 212 and 652, each only if it is absent.
     */
    private void verificaCodigoReceitaOrcamentaria() {
        ManipulaBD mBD = null;
        Statement stm = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // Each code is counted on its own, so the one that is missing is inserted.
            String sqlSelect = "SELECT SUM(CASE WHEN NU_RECEITAORCTCE = '17210104' THEN 1 ELSE 0 END) AS ExisteCodigoReceita, SUM(CASE WHEN NU_RECEITAORCTCE = '77210104' THEN 1 ELSE 0 END) AS ExisteCodigoReceita2 FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE IN ('17210104','77210104')";
            ResultSet rs = mBD.consulta(sqlSelect);
            // With neither code present, the WHERE leaves no rows, SUM returns NULL, and getInt
            // reads SQL NULL as 0, so both are inserted. If only '17210104' is present, the counts
            // are 1 and 0 and only the '77210104' row is added.
            if (rs.next()) {
                int resultado = rs.getInt("ExisteCodigoReceita");
                int resultado2 = rs.getInt("ExisteCodigoReceita2");
                if (resultado == 0) {
                    String sqlInsert1 = "INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA (ID_CODRECORCAMENTARIA, ST_ANALITICO, DE_RECEITAORCTCE, NU_RECEITAORCTCE, ID_CODRECORCAMENTARIAPAI)VALUES (1013, 1,'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"e\"- cota julho)', '17210104', 212)";
                    mBD.executeUpdate(sqlInsert1);
                }
                if (resultado2 == 0) {
                    String sqlInsert2 = "INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA (ID_CODRECORCAMENTARIA, ST_ANALITICO, DE_RECEITAORCTCE, NU_RECEITAORCTCE, ID_CODRECORCAMENTARIAPAI)VALUES (1014, 1,'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"e\"- cota julho)', '77210104', 652)";
                    mBD.executeUpdate(sqlInsert2);
                }
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Adds bank number '096' when the JPQL lookup finds none. The lookup uses JPA and the insert
     * uses a ManipulaBD connection.
     */
    private void insereCodigoBanco() {
        ManipulaBD mBD = null;
        Statement stm = null;
        EntityManager em = entityManagerFactory.createEntityManager();

        try {
            // JPQL on the CodigoBanco entity, with the number as a string literal, so '096' must
            // match exactly, leading zero included.
            List<CodigoBanco> lista = em.createQuery("FROM CodigoBanco where numero = '096'").getResultList();
            if (lista == null || lista.isEmpty()) {
                // The EntityManager is closed in both branches before any ManipulaBD work starts.
                em.close();
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                String sqlInsert1 = "INSERT INTO TCE.CODIGO_BANCO (NM_BANCO, NU_BANCO) VALUES ('Banco BM&FBOVESPA S.A', '096')";
                mBD.executeUpdate(sqlInsert1);
                mBD.desconecta();
            } else {
                em.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                // Closing again is harmless; this closes it when the query above throws.
                em.close();
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }




    /**
     * Sets ST_ESCRITURADA to 1 for five accounts given by full dotted number. It is used by the
     * 1.0 and 1.3 steps, and running it twice gives the same result.
     */
    private void atualizaPlanoConta() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE ");
            sql.append("TCE.PLANO_CONTA ");
            sql.append("SET ");
            sql.append("ST_ESCRITURADA = 1 ");
            // The list spans two append calls; the closing parenthesis is in the second.
            sql.append("WHERE NU_CONTA IN ( '1.2.1.3.1.02.01', '1.2.1.3.1.02.02', '6.1.1.1.0.00.00', ");
            sql.append("'6.1.1.2.0.00.00', '6.1.1.3.0.00.00' )");
            mBD.executeUpdate(sql.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Copies from the login database into the UG database each administrative code whose parent UG
     * code starts with the same three characters as the current unit, together with that parent UG
     * code, skipping those already present.
     */
    private void atualizaCodigoUGestora() {
        // emPrinc reads the login database and em writes the UG database. Both are closed in
        // finally.
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        Query consulta = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG like :codigoUG");
        // Unit '002008' gives the LIKE pattern '002%', which matches parents '002001' through
        // '002008'. The code needs at least three characters, or substring throws before the try.
        consulta.setParameter("codigoUG", unidadeGestora.getCodigoUG().substring(0, 3) + "%");
        // The results are entities of the login database. The loop copies their fields into new
        // objects instead of merging them directly.
        List<CodigoUGestoraAdm> lista2 = consulta.getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista2) {
                CodigoUGestoraAdm codigoUGestoraAdm = new CodigoUGestoraAdm();
                codigoUGestoraAdm.setDescricao(c.getDescricao());
                codigoUGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                codigoUGestoraAdm.setStatus(c.getStatus());
                codigoUGestoraAdm.setCodigoUnidadeGestora(c.getCodigoUnidadeGestora());
                // Ids are copied too, so merge targets the same primary key in the UG database as
                // in the login database.
                codigoUGestoraAdm.setIdCodUGestora(c.getIdCodUGestora());
                CodigoUGestora codigoUGestora = new CodigoUGestora();
                codigoUGestora.setCodigoUG(c.getCodigoUnidadeGestora().getCodigoUG());
                codigoUGestora.setDescricao(c.getCodigoUnidadeGestora().getDescricao());
                codigoUGestora.setLiberada(c.getCodigoUnidadeGestora().getLiberada());
                codigoUGestora.setMesReferencia(c.getCodigoUnidadeGestora().getMesReferencia());
                codigoUGestora.setAnoInicial(c.getCodigoUnidadeGestora().getAnoInicial());
                codigoUGestora.setIdCodUGestora(c.getCodigoUnidadeGestora().getIdCodUGestora());
                codigoUGestora.setSerial(c.getCodigoUnidadeGestora().getSerial());
                // Presence is checked by business number, not by id. Under JPA's default AUTO
                // flush mode, earlier merges in this transaction are flushed before these queries,
                // so a parent UG shared by several administrative codes is merged once.
                if (!existeUG(em, codigoUGestora)) {
                    em.merge(codigoUGestora);
                }
                if (!existeUGAdm(em, codigoUGestoraAdm)) {
                    em.merge(codigoUGestoraAdm);
                }
            }
            // One transaction covers the whole loop: any exception rolls back every merge made
            // here.
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            em.close();
            emPrinc.close();
        }
    }

    /**
     * True when any CodigoUGestoraAdm reachable from the given EntityManager has this numeroUGAdm;
     * the parent UG is not compared.
     */
    private boolean existeUGAdm(EntityManager em, CodigoUGestoraAdm c) {
        boolean existeUGAdm = false;
        Query consulta = em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numeroUGAdm");
        consulta.setParameter("numeroUGAdm", c.getNumeroUGAdm());
        List<CodigoUGestoraAdm> lista = consulta.getResultList();
        if (lista.isEmpty()) {
            existeUGAdm = false;
        } else {
            existeUGAdm = true;
        }
        return existeUGAdm;
    }

    /**
     * True when a CodigoUGestora with the same codigoUG exists, whatever its id.
     */
    private boolean existeUG(EntityManager em, CodigoUGestora c) {
        boolean existeUG = false;
        Query consulta = em.createQuery("From CodigoUGestora where codigoUG = :codigoUG");
        consulta.setParameter("codigoUG", c.getCodigoUG());
        List<CodigoUGestora> lista = consulta.getResultList();
        existeUG = lista.isEmpty() ? false : true;
        return existeUG;
    }

    /**
     * Creates a UnidadeGestoraAdm in the UG database for each administrative code that the login
     * database lists under exactly the current unit's code, skipping numbers already present. New
     * rows are tied to the static unidadeGestora.
     */
    private void atualizaUGsAdministrativas() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // Exact match on the code, unlike the three-character LIKE in atualizaCodigoUGestora.
        Query consulta = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG = :codigoUG");
        consulta.setParameter("codigoUG", unidadeGestora.getCodigoUG());
        List<CodigoUGestoraAdm> lista = consulta.getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista) {
                // existeUgAdm uses getSingleResult. Two stored rows with the same number make it
                // throw NonUniqueResultException, which is not a NoResultException and so escapes
                // its catch; the transaction here is then rolled back.
                if (!existeUgAdm(c.getNumeroUGAdm(), em)) {
                    UnidadeGestoraAdm unidadeGestoraAdm = new UnidadeGestoraAdm();
                    unidadeGestoraAdm.setDescricao(c.getDescricao());
                    unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                    unidadeGestoraAdm.setStatus(c.getStatus());
                    // Links to the static field, which the constructor set before this method
                    // runs.
                    unidadeGestoraAdm.setUnidadeGestora(unidadeGestora);
                    em.persist(unidadeGestoraAdm);
                }
            }
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            em.close();
            emPrinc.close();
        }
}

    /**
     * Works in the reverse direction of atualizaUGsAdministrativas. For each administrative unit
     * in the UG database whose number the login database does not list for the current unit, it
     * deletes that unit through removeUGAdministrativa, which uses its own connection.
     */
    private void atualizaUGsAdministrativasBDPrincipal() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // Reads every UnidadeGestoraAdm in the UG database, with no filter by unit.
        Query consulta = em.createQuery("From UnidadeGestoraAdm");
        List<UnidadeGestoraAdm> lista = consulta.getResultList();
        try {
            for (UnidadeGestoraAdm c : lista) {
                // The check runs against the login database through emPrinc; the delete goes
                // through a separate connection per number.
                if (!existeCodigoUgAdm(c.getNumeroUGAdm(), emPrinc)) {
                    removeUGAdministrativa(c.getNumeroUGAdm());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        } finally {
            em.close();
            emPrinc.close();
        }
    }

    /**
     * Returns false only through NoResultException; one matching row returns true.
     */
    private boolean existeUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            UnidadeGestoraAdm ugAdm = (UnidadeGestoraAdm) em.createQuery("From UnidadeGestoraAdm where numeroUGAdm = :numeroUGAdm")
                    .setParameter("numeroUGAdm", numeroUGAdm).getSingleResult();
            existeUgAdm = true;
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    /**
     * getResultList gives an empty list rather than throwing when nothing matches, so the answer
     * comes from isEmpty. The number must exist under the current unit's code.
     */
    private boolean existeCodigoUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            List<CodigoUGestoraAdm> ugAdm = em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numeroUGAdm and "
                    + " codigoUnidadeGestora.codigoUG = :codigoUG")
                    .setParameter("numeroUGAdm", numeroUGAdm)
                    .setParameter("codigoUG", unidadeGestora.getCodigoUG()).getResultList();
            existeUgAdm = !ugAdm.isEmpty();
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    /**
     * Deletes every UGestoraAdm row with the given number, through a ManipulaBD connection of its
     * own.
     */
    private void removeUGAdministrativa(String codigoUGAdm) {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            stm = mBD.getConnection().createStatement();
            mBD.executeUpdate("DELETE FROM tce.UGestoraAdm WHERE nu_CodUGestoraAdm = '" + codigoUGAdm + "'");
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Adds subelement '999' ('SEM SUBELEMENTO') under element '06', with an id one above the
     * current maximum. A maximum of 812 gives id 813, and an empty table gives 0, so id 1. If no
     * element numbered '06' exists, the INSERT ... SELECT adds nothing.
     */
    private void atualizaCodigoSubElementoDespesa() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // The maximum is read on a separate connection opened inside
            // ultimoIdentificadorCodigoSubElementoDespesa.
            int ultimoCodigo = ultimoIdentificadorCodigoSubElementoDespesa();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO TCE.CODIGO_SUBELEMENTO (ID_CODSUBELEMENTO, DE_CONTEUDO, DE_SUBELEMENTO, NU_SUBELEMENTO, ID_CODELEMENTODESPESA) ");
            // ++ultimoCodigo increments before appending, so the SQL text carries max + 1.
            sql.append("SELECT ").append(++ultimoCodigo).append(", '','SEM SUBELEMENTO','999', ");
            sql.append("E.ID_CODELEMENTODESPESA FROM  TCE.CODIGO_ELEMENTODESPESA E ");
            sql.append("WHERE E.NU_ELEMENTODESPESA = '06'");
            mBD.executeUpdate(sql.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Adds subfunções 608 and 609, then deletes 601 to 604, as three separate statements in this
     * order. An error in one skips the statements after it.
     */
    private void atualizaCodigoSubFuncao() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ultimoIdentificadorCodigoSubElementoDespesa();
            StringBuilder sql = new StringBuilder();
            // The INSERT names no id column, so any id comes from the table's own default.
            sql.append("INSERT INTO TCE.CODIGO_SUBFUNCAO (DE_SUBFUNCAO, NU_SUBFUNCAO) VALUES ('Promoção da Produção Agropecuária',608)");
            mBD.executeUpdate(sql.toString());
            StringBuilder sql2 = new StringBuilder();
            sql2.append("INSERT INTO TCE.CODIGO_SUBFUNCAO (DE_SUBFUNCAO, NU_SUBFUNCAO) VALUES ('Defesa Agropecuária',609)");
            mBD.executeUpdate(sql2.toString());
            StringBuilder sql3 = new StringBuilder();
            // The delete runs after both inserts, so the old numbers go only once the new ones
            // have been added.
            sql3.append("DELETE FROM TCE.CODIGO_SUBFUNCAO WHERE NU_SUBFUNCAO IN (601,602,603, 604)");
            mBD.executeUpdate(sql3.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Reads MAX(ID_CODSUBELEMENTO) on its own connection. Returns 0 when the table is empty (NULL
     * read as 0) or when the query fails.
     */
    private int ultimoIdentificadorCodigoSubElementoDespesa() {
        Statement stm = null;
        ManipulaBD mBD = null;
        int ultimoCodigo = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ResultSet rs = mBD.consulta("SELECT MAX(S.ID_CODSUBELEMENTO) as ultimoCodigo FROM TCE.CODIGO_SUBELEMENTO S ");
            if (rs.next()) {
                ultimoCodigo = rs.getInt("ultimoCodigo");
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
        return ultimoCodigo;
    }

    /**
     * Same pattern for CODIGO_SUBFUNCAO: returns its highest id, or 0 on an empty table or a
     * failed query.
     */
    private int ultimoIdentificadorCodigoSubFuncao() {
        Statement stm = null;
        ManipulaBD mBD = null;
        int ultimoCodigo = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ResultSet rs = mBD.consulta("SELECT MAX(S.ID_CODSUBFUNCAO) as ultimoCodigo FROM TCE.CODIGO_SUBFUNCAO S ");
            if (rs.next()) {
                ultimoCodigo = rs.getInt("ultimoCodigo");
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
        return ultimoCodigo;
    }

    /**
     * True when no subelement is linked to element number '06'. verificaAtualizacaoBanco uses it
     * to decide whether atualizaCodigoSubElementoDespesa runs.
     */
    private boolean codigoSubElementoDespesaDesatualizado() {
        EntityManager em = entityManagerFactory.createEntityManager();
        Query consulta = em.createQuery("FROM CodigoSubelemento where codigoElementoDespesa.numero = '06'");
        List<CodigoSubelemento> lista = consulta.getResultList();
        if (lista == null || lista.isEmpty()){
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }
        
    /**
     * True when subfunção 608 is absent, which is the first row atualizaCodigoSubFuncao inserts.
     */
    private boolean codigoSubFuncaoDesatualizado() {
        EntityManager em = entityManagerFactory.createEntityManager();
        Query consulta = em.createQuery("FROM CodigoSubFuncao where numero = 608");
        List<CodigoSubFuncao> lista = consulta.getResultList();
        if (lista == null || lista.isEmpty()){
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }
}
