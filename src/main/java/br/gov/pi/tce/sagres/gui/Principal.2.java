package br.gov.pi.tce.sagres.gui;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * Principal system class
 */
public class Principal extends javax.swing.JFrame {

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

    /** Initializes the form: toolbar, status panel and menus. */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        // Creates every component before any is configured, because later steps add components to
        // containers and wire listeners across them. The hidden, shown or accelerator state set
        // here is the state the frame opens with.
        jToolBar1 = new javax.swing.JToolBar();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPnPrincipal = new javax.swing.JPanel();
        jLbLogoTce = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTFCodigoUG = new javax.swing.JTextField();
        jTFNomeUG = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTFUsuario = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTFCompetencia = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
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
        jMenuItem14 = new javax.swing.JMenuItem();
        jMITratamentoDados = new javax.swing.JMenuItem();
        jMIBackup = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        // The item is hidden as soon as it is created but is still added to the Dados menu later.
        // It stays in the component tree and can be shown again with setVisible(true) without
        // rebuilding the menu.
        jMenuItem5.setVisible(false);
        jMenuItem2 = new javax.swing.JMenuItem();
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
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem7 = new javax.swing.JMenuItem();
        jMNRelMensais = new javax.swing.JMenu();
        jMIRelReceitaOrcamentaria = new javax.swing.JMenuItem();
        // Items under Relatórios Mensais get an explicit visibility right after construction. The
        // ones set to false are still added to the menu, so toggling these calls is the only
        // switch that controls which monthly reports appear.
        jMIRelReceitaOrcamentaria.setVisible(true);
        jMIRelReceitaExtraOrc = new javax.swing.JMenuItem();
        // Hidden, but still listed in the menu's components and still wired to its handler.
        jMIRelReceitaExtraOrc.setVisible(false);
        jMIRelDespesaExtraOrc = new javax.swing.JMenuItem();
        // Hidden, but still listed in the menu's components and still wired to its handler.
        jMIRelDespesaExtraOrc.setVisible(false);
        jMIRelEmpenhos = new javax.swing.JMenuItem();
        jMIRelEmpenhos.setVisible(true);
        jMIRelSaldoMensal = new javax.swing.JMenuItem();
        jMIRelReceitaArrecadada = new javax.swing.JMenuItem();
        jMIRelDespesaPagaFonte = new javax.swing.JMenuItem();
        jMIRelAtualizacoesOrc = new javax.swing.JMenuItem();
        jMIRelDespesaEmpenhada = new javax.swing.JMenuItem();
        jMIRelRestosPagar = new javax.swing.JMenuItem();
        jMIRelRestosPagar.setVisible(true);
        jMIDemExecucaoDespesa = new javax.swing.JMenuItem();
        jMIDemExecucaoDespesa.setVisible(true);
        jMIDemAnalitico = new javax.swing.JMenuItem();
        jMenuItem8 = new javax.swing.JMenuItem();
        jMIRemessaConferencia = new javax.swing.JMenuItem();
        jMNAjuda = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();

        // Closing the window runs the windowClosing listener registered below first; only then is
        // the frame disposed. Disposing does not by itself end the JVM while other windows or
        // non-daemon threads remain.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SAGRES 2016 - Tribunal de Contas do Estado de Pernambuco");
        setBackground(new java.awt.Color(255, 255, 255));
        // getResource returns null when the path is not on the classpath, and ImageIcon then fails
        // with a NullPointerException. Every "/img/..." path in this method must ship with the
        // classpath resources, or the frame cannot be built.
        setIconImage(new javax.swing.ImageIcon(
            getClass().getResource("/img/iconeTCE.jpg")).getImage());
        // Routes the close request to formWindowClosing before DISPOSE_ON_CLOSE takes effect.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // PAGE_AXIS stacks children top to bottom in the order they are added. The toolbar, then
        // the logo panel, then the status bar must keep that add order to keep this layout.
        getContentPane().setLayout(new javax.swing.BoxLayout(
                getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        // A non-floatable toolbar cannot be dragged out of the frame, so it stays first in the
        // vertical box.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/sair.png"))); // NOI18N
        jButton2.setText("Sair do Sistema");
        // Non-focusable toolbar buttons leave keyboard focus where it was when clicked. The F3
        // accelerator and menu mnemonics therefore keep working afterward.
        jButton2.setFocusable(false);
        // Text is placed to the right of the icon. The vertical position only matters if the
        // horizontal position becomes CENTER.
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/trocausuario.png"))); // NOI18N
        jButton3.setText("Trocar Usuário");
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        // This toolbar button is labelled like the Empenhos menu item, but it calls its own
        // handler, jButton1ActionPerformed. Changing one entry point does not change the other.
        jButton1.setText("Empenho");
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        getContentPane().add(jToolBar1);

        jPnPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        // This preferred size, 1024 x 800, is what pack() uses to size the frame. Together with
        // the toolbar and status bar, it makes the window taller than 800 pixels.
        jPnPrincipal.setPreferredSize(new java.awt.Dimension(1024, 800));
        // With default GridBagConstraints each child goes to the next cell in the same row and is
        // centered without stretching. The logo and jPanel2 therefore sit side by side in the
        // middle of the panel.
        jPnPrincipal.setLayout(new java.awt.GridBagLayout());

        jLbLogoTce.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/logoTCEPEInterno.png"))); // NOI18N
        jPnPrincipal.add(jLbLogoTce, new java.awt.GridBagConstraints());

        // jPanel2 gets no layout or children here, so it only takes a grid cell next to the logo.
        jPnPrincipal.add(jPanel2, new java.awt.GridBagConstraints());

        getContentPane().add(jPnPrincipal);

        // The status bar flows left to right from the left edge and wraps if the frame is narrower
        // than its fields.
        jPanel1.setLayout(new java.awt.FlowLayout(
                java.awt.FlowLayout.LEFT));

        jLabel1.setText("Unidade Gestora:");
        jPanel1.add(jLabel1);

        // Column counts set only the preferred width: 7 for the UG code, 20 for its name, 10 for
        // the user, 7 for the period and 5 for the version. Longer text scrolls inside the field
        // instead of widening it.
        jTFCodigoUG.setColumns(7);
        // Status fields are read-only for the user. Their content can only be set from code.
        jTFCodigoUG.setEditable(false);
        jPanel1.add(jTFCodigoUG);

        jTFNomeUG.setColumns(20);
        jTFNomeUG.setEditable(false);
        jPanel1.add(jTFNomeUG);

        jLabel2.setText("Usuário:");
        jPanel1.add(jLabel2);

        jTFUsuario.setColumns(10);
        jTFUsuario.setEditable(false);
        jPanel1.add(jTFUsuario);

        jLabel3.setText("Competência:");
        jPanel1.add(jLabel3);

        // This field is not editable, yet it has an action listener, which a JTextField fires on
        // Enter.
        jTFCompetencia.setEditable(false);
        jTFCompetencia.setColumns(7);
        jTFCompetencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFCompetenciaActionPerformed(evt);
            }
        });
        jPanel1.add(jTFCompetencia);

        jLabel4.setText("Versão:");
        jPanel1.add(jLabel4);

        jTFVersao.setColumns(5);
        jTFVersao.setEditable(false);
        jTFVersao.setHorizontalAlignment(
                javax.swing.SwingConstants.CENTER);
        // The version shown is fixed text set here, not read from elsewhere in this method.
        jTFVersao.setText("1.0");
        jTFVersao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFVersaoActionPerformed(evt);
            }
        });
        jPanel1.add(jTFVersao);

        getContentPane().add(jPanel1);

        // A mnemonic opens a top-level menu with Alt plus the letter. S, I, D, R and A are used
        // once each across the menu bar, so they do not clash.
        jMNSistema.setMnemonic('S');
        jMNSistema.setText("Sistema");

        jMIAlteracaoUsuarioUG.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/trocausuario.png"))); // NOI18N
        // Offers the same user/UG switch as the toolbar button, through a separate handler.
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

        jMbMenuPrincipal.add(jMNSistema);

        jMNInformes.setMnemonic('I');
        jMNInformes.setText("Informes");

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
        jMIRelacionamentoRecOrc.setText("Associação Códigos TCE -> UG");
        jMIRelacionamentoRecOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelacionamentoRecOrcActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIRelacionamentoRecOrc);

        jMIPrevisaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuInformes.png"))); // NOI18N
        jMIPrevisaoReceita.setText("Receita Fixada");
        jMIPrevisaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPrevisaoReceitaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrevisaoReceita);

        // A JSeparator added directly to a JMenu draws a divider between the surrounding items.
        // Its position follows add order.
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

        jMNInformes.add(jMNOrcamento);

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

        // F3 with no modifier triggers Empenhos from anywhere in the frame, even while the
        // Informes menu is closed. Other items that use F3 would compete for the same key.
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

        jMbMenuPrincipal.add(jMNInformes);

        // The Dados menu keeps this add order: file reading, separator, generation, separator,
        // then the maintenance items.
        jMNDados.setMnemonic('D');
        jMNDados.setText("Dados");

        jMIArquivosIntermediarios.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIArquivosIntermediarios.setText("Ler Arquivos Intermediários");
        jMIArquivosIntermediarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIArquivosIntermediariosActionPerformed(evt);
            }
        });
        jMNDados.add(jMIArquivosIntermediarios);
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

        jMenuItem14.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMenuItem14.setText("Validar dados cadastrados");
        jMenuItem14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });
        jMNDados.add(jMenuItem14);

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

        jMenuItem5.setText("Pessoa");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        // Added even though it is hidden, so it keeps its slot between Backup and the Derby
        // maintenance item.
        jMNDados.add(jMenuItem5);

        jMenuItem2.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/menuDados.png"))); // NOI18N
        jMenuItem2.setText("Manutenção (Derby)");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMNDados.add(jMenuItem2);

        jMbMenuPrincipal.add(jMNDados);

        jMNRelatorios.setMnemonic('R');
        jMNRelatorios.setText("Relatórios");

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

        jMenuItem1.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/img/graficos.png"))); // NOI18N
        jMenuItem1.setText("Receita Prevista");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMenuItem1);

        jMenuItem7.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMenuItem7.setText("Quadro de Detalhamento da Despesa");
        jMenuItem7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMenuItem7);

        // Submenus are built fully and then added to their parent. Items added to a submenu after
        // this point still appear, because the menu holds references, not copies.
        jMNRelatorios.add(jMNRelEspeciais);

        jMNRelMensais.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMNRelMensais.setText("Relatórios Mensais");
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

        jMIRelReceitaArrecadada.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecadada.setText("Receita Arrecadada e Despesa Empenhada");
        jMIRelReceitaArrecadada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecadadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecadada);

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

        jMenuItem8.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMenuItem8.setText("Receita Arrecadada");
        jMenuItem8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMenuItem8);

        jMIRemessaConferencia.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/graficos.png"))); // NOI18N
        jMIRemessaConferencia.setText("Resumo da Remessa (para conferência)");
        jMIRemessaConferencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRemessaConferenciaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRemessaConferencia);

        // Relatórios Mensais is itself a JMenu, so it shows as a cascading submenu under
        // Relatórios, not as a clickable item.
        jMNRelatorios.add(jMNRelMensais);

        jMbMenuPrincipal.add(jMNRelatorios);

        jMNAjuda.setMnemonic('A');
        jMNAjuda.setText("Ajuda");

        jMenuItem3.setIcon(new javax.swing.ImageIcon(getClass().getResource(
                "/img/browser.png"))); // NOI18N
        jMenuItem3.setText("Site do TCE");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMNAjuda.add(jMenuItem3);

        jMbMenuPrincipal.add(jMNAjuda);

        // The menu bar belongs to the frame, outside the content pane's BoxLayout, so it does not
        // take a slot in the vertical stack.
        setJMenuBar(jMbMenuPrincipal);
        jMbMenuPrincipal.getAccessibleContext().setAccessibleName("");

        // pack() runs last, after the menu bar and all three content rows exist. The frame's size
        // then includes the menu bar height and the 1024 x 800 main panel. Moving it earlier would
        // size the window without them.
        pack();
    }// </editor-fold>
    
}
