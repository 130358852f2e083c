/*
 * Runs the login step: it fills the unit list from the reference database, then opens the chosen
 * unit's own database and hands over to Principal. main shows the window and calls conecta, which
 * prepares the reference schema, replaces the shared factory and loads the units. Clicking Entrar
 * or pressing Enter runs entra. It stores the credentials in ConfigDB, prepares the unit's schema,
 * gets or creates the UnidadeGestora and opens Principal.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2016.CodigoUGestora;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.utils.ConfigDB;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;
import java.util.Map;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Login window: the user types the database user and password and picks the UG; entering opens
 * the UG's database and the main window.
 */
public class Login extends JFrame {

    /**
     * Shared by entra and criaEsquema: the user and password typed at login are stored here and
     * read back for every schema connection.
     */
    public static ConfigDB configDB = new ConfigDB("sagres.properties");
    /** Factory of the reference database, which lists the UGs. */
    public static EntityManagerFactory entityManagerFactory;

    private final JTextField jTFUsuario = new JTextField(15);
    private final JPasswordField jPFSenha = new JPasswordField(15);
    /**
     * Holds the CodigoUGestora entities themselves, labelled by their toString, so entra can cast
     * the selected item back.
     */
    private final JComboBox<CodigoUGestora> jCBUnidadeGestora = new JComboBox<>();

    public Login() {
        super("Sagres 2016 - Acesso ao Sistema");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        JPanel campos = new JPanel(new GridLayout(0, 2, 5, 5));
        campos.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        campos.add(new JLabel("Usuário:"));
        campos.add(jTFUsuario);
        campos.add(new JLabel("Senha:"));
        campos.add(jPFSenha);
        campos.add(new JLabel("Unidade Gestora:"));
        campos.add(jCBUnidadeGestora);
        JButton jBEntrar = new JButton("Entrar");
        jBEntrar.addActionListener(evt -> entra());
        JButton jBSair = new JButton("Sair");
        jBSair.addActionListener(evt -> System.exit(0));
        JPanel botoes = new JPanel();
        botoes.add(jBEntrar);
        botoes.add(jBSair);
        getContentPane().add(campos, BorderLayout.CENTER);
        getContentPane().add(botoes, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(jBEntrar);
        pack();
        setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        Login login = new Login();
        login.setVisible(true);
        // Runs after the window is visible, so the list starts empty and fills once the reference
        // query returns; a failure shows an error dialog and leaves the window open.
        login.conecta();
    }

    /**
     * Opens the reference database, creating it on first use, and lists its UGs.
     */
    public void conecta() {
        try {
            Map<String, String> parametros = configDB.getParametrosBancoReferencia();
            // Runs the schema step over a separate ManipulaBD connection before the JPA factory is
            // created.
            criaEsquema(parametros, true);
            // Any previous factory is closed before it is replaced, so calling conecta again does
            // not leave an extra one open.
            if (entityManagerFactory != null) {
                entityManagerFactory.close();
            }
            entityManagerFactory = Persistence.createEntityManagerFactory("sagres", parametros);
            EntityManager em = entityManagerFactory.createEntityManager();
            // Ordered by codigoUG. An empty table leaves the combo empty, and entra then stops at
            // its warning.
            for (CodigoUGestora ug : em.createQuery("FROM CodigoUGestora ORDER BY codigoUG", CodigoUGestora.class).getResultList()) {
                jCBUnidadeGestora.addItem(ug);
            }
            em.close();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o banco de dados.\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Opens a ManipulaBD connection with ConfigDB's current user and password and with the URL and
     * driver from the given parameters, and passes bancoReferencia on to its criaEsquema.
     */
    private static void criaEsquema(Map<String, String> parametros, boolean bancoReferencia) throws Exception {
        ManipulaBD mBD = new ManipulaBD(configDB.getUsuario(), configDB.getSenha(), parametros.get("hibernate.connection.url"), parametros.get("hibernate.connection.driver_class"));
        try {
            mBD.criaEsquema(bancoReferencia);
        } finally {
            mBD.desconecta();
        }
    }

    /**
     * Opens the chosen UG's database with the typed user and password and shows the main window.
     */
    private void entra() {
        String usuario = jTFUsuario.getText().trim();
        CodigoUGestora codigoUG = (CodigoUGestora) jCBUnidadeGestora.getSelectedItem();
        // A blank or spaces-only user, or no selected unit, stops here with a warning; an empty
        // password is allowed.
        if (usuario.isEmpty() || codigoUG == null) {
            JOptionPane.showMessageDialog(this, "Informe o usuário e a unidade gestora.", "Atenção...", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The credentials must be stored before criaEsquema, which reads them from configDB for
        // its connection.
        configDB.setUsuario(usuario);
        configDB.setSenha(new String(jPFSenha.getPassword()));
        try {
            Map<String, String> parametros = configDB.getParametrosBancoUG();
            criaEsquema(parametros, false);
            EntityManagerFactory fabricaUG = Persistence.createEntityManagerFactory("sagres", parametros);
            UnidadeGestora ug = unidadeGestora(fabricaUG, codigoUG);
            // Stored in Principal's static fields before the main window is created.
            Principal.URL_BANCO_UG = parametros.get("hibernate.connection.url");
            Principal.DRIVER_BANCO = parametros.get("hibernate.connection.driver_class");
            dispose();
            new Principal(fabricaUG, ug, usuario).setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o banco de dados da unidade gestora.\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The UG's row in its own database, created from the reference row on the first entry.
     */
    private static UnidadeGestora unidadeGestora(EntityManagerFactory fabricaUG, CodigoUGestora codigoUG) {
        EntityManager em = fabricaUG.createEntityManager();
        // Looks up the unit by its reference code; if several rows match, the first one returned
        // is used.
        List<UnidadeGestora> lista = em.createQuery("FROM UnidadeGestora WHERE codigoUG = :codigoUG", UnidadeGestora.class)
                .setParameter("codigoUG", codigoUG.getCodigoUG()).getResultList();
        UnidadeGestora ug;
        // On the first entry, both the initial and the reference period come from the reference
        // row. For example, anoInicial 2016 and mesReferencia 3 give 3/2016 as both the initial
        // and the reference period.
        if (lista.isEmpty()) {
            ug = new UnidadeGestora();
            ug.setCodigoUG(codigoUG.getCodigoUG());
            ug.setDescricao(codigoUG.getDescricao());
            ug.setAnoInicial(codigoUG.getAnoInicial());
            ug.setMesInicial(codigoUG.getMesReferencia());
            ug.setAnoReferencia(codigoUG.getAnoInicial());
            ug.setMesReferencia(codigoUG.getMesReferencia());
            // The insert runs in its own transaction, so the generated ID_UGESTORA is set on ug
            // before it is returned.
            em.getTransaction().begin();
            em.persist(ug);
            em.getTransaction().commit();
        } else {
            ug = lista.get(0);
        }
        em.close();
        return ug;
    }
}
