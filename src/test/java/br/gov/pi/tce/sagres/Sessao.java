package br.gov.pi.tce.sagres;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ConfigDB;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Test support: a session opened through Login, as a user would, on new databases under
 * target/banco-teste, and the ways a user reaches windows, fields, buttons and messages.
 */
public final class Sessao {

    private Sessao() {
    }

    /** The main window of the session, logging in on new databases on first use. */
    public static synchronized Principal principal() throws Exception {
        // While this is null, the databases are rebuilt from empty; afterwards every call reuses
        // them.
        if (Login.entityManagerFactory == null) {
            File banco = new File("target/banco-teste");
            // Whatever an earlier run left is deleted, so the session starts on new databases.
            apaga(banco);
            Properties propriedades = new Properties();
            propriedades.load(new FileReader("sagres.properties"));
            for (String chave : propriedades.stringPropertyNames()) {
                // Every value containing "banco/" is pointed at the test folder: "x banco/ug"
                // becomes "x target/banco-teste/ug". sagres.properties itself is not changed.
                propriedades.setProperty(chave, propriedades.getProperty(chave).replace("banco/", "target/banco-teste/"));
            }
            banco.mkdirs();
            propriedades.store(new FileWriter("target/banco-teste.properties"), null);
            Login.configDB = new ConfigDB("target/banco-teste.properties");
        }
        // A disposed main window can still appear in Frame.getFrames(), hence the isDisplayable
        // check.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Principal && frame.isDisplayable()) {
                return (Principal) frame;
            }
        }
        return entra("gestor");
    }

    /** Shows a new Login, types the user and enters; returns the main window it opens. */
    public static Principal entra(String usuario) {
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
        // The user goes into the first text field of the login window, and no password is typed.
        componentes(login, JTextField.class).get(0).setText(usuario);
        // doClick runs the listeners on this thread, so the main window must exist once it
        // returns.
        botao(login, "Entrar").doClick();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Principal && frame.isDisplayable()) {
                return (Principal) frame;
            }
        }
        throw new AssertionError("Principal não foi aberta");
    }

    private static void apaga(File arquivo) {
        File[] filhos = arquivo.listFiles();
        if (filhos != null) {
            for (File filho : filhos) {
                apaga(filho);
            }
        }
        // Children are deleted first, because File.delete fails on a non-empty directory. Failures
        // are ignored.
        arquivo.delete();
    }

    /** Inserts a row stamped with the session's UG and competence; returns its key. */
    public static int insere(String tabela, String colunas, Object... valores) throws Exception {
        return insere(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia(), tabela, colunas, valores);
    }

    /** Inserts a row stamped with the session's UG and the given competence; returns its key. */
    public static int insere(int mes, int ano, String tabela, String colunas, Object... valores) throws Exception {
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        try {
            // Example: insere("X", "A, B", 1, 2) gives "INSERT INTO TCE.X (A, B, ID_UGESTORA,
            // DT_MESREFERENCIA, DT_ANOREFERENCIA) VALUES (?, ?, ?, ?, ?)". colunas must name as
            // many columns as there are values.
            String sql = "INSERT INTO TCE." + tabela + " (" + colunas + ", ID_UGESTORA, DT_MESREFERENCIA, DT_ANOREFERENCIA) VALUES ("
                    + String.join(", ", Collections.nCopies(valores.length + 3, "?")) + ")";
            PreparedStatement ps = mBD.getConnection().prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.setInt(valores.length + 1, Principal.unidadeGestora.getId());
            ps.setInt(valores.length + 2, mes);
            ps.setInt(valores.length + 3, ano);
            ps.executeUpdate();
            java.sql.ResultSet rs = ps.getGeneratedKeys();
            // The table must generate a key. With none, next() is false and getInt throws.
            rs.next();
            return rs.getInt(1);
        } finally {
            mBD.desconecta();
        }
    }

    /** A single number read from the UG's database. */
    public static int conta(String sql) throws Exception {
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        try {
            java.sql.ResultSet rs = mBD.consulta(sql);
            // This reads the first column of the first row. An empty result throws.
            rs.next();
            return rs.getInt(1);
        } finally {
            mBD.desconecta();
        }
    }

    /** Clicks the menu item at the path and returns the new window it shows (modal ones included). */
    public static Window abre(String... caminho) throws Exception {
        // Windows that were open before the click are excluded, so only a new one is returned.
        List<Window> antes = new ArrayList<>(Arrays.asList(Window.getWindows()));
        JMenuItem item = item(principal().getJMenuBar(), caminho);
        // Clicked on the event thread: a click from another thread can be lost to the menu's own state.
        SwingUtilities.invokeLater(item::doClick);
        // The wait is at most 200 polls of 50 ms, about 10 s plus the lookups.
        for (int i = 0; i < 200; i++) {
            for (Window janela : Window.getWindows()) {
                if (janela.isShowing() && !antes.contains(janela)) {
                    // Lets the events of the opening, such as a tab being shown, finish first.
                    Thread.sleep(200);
                    // An empty invokeAndWait returns once every event queued so far has run.
                    SwingUtilities.invokeAndWait(() -> { });
                    return janela;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("Nenhuma janela aberta por " + Arrays.toString(caminho));
    }

    /** The menu item at the path of menu texts; null when absent. */
    public static JMenuItem item(MenuElement menu, String... caminho) {
        for (MenuElement filho : menu.getSubElements()) {
            boolean ehItem = filho instanceof JMenuItem;
            // Elements that are not items, such as a menu's popup, are searched with the same
            // path, since they have no text of their own.
            if (ehItem && !((JMenuItem) filho).getText().equals(caminho[0])) {
                continue;
            }
            // JMenu is a JMenuItem, so the last step of the path may also name a submenu.
            if (ehItem && caminho.length == 1) {
                return (JMenuItem) filho;
            }
            JMenuItem achado = item(filho, ehItem ? Arrays.copyOfRange(caminho, 1, caminho.length) : caminho);
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }

    /** Every component of the type under the container, in order. */
    public static <T extends Component> List<T> componentes(Container raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        // The search is depth-first, with each parent before its children.
        for (Component filho : raiz.getComponents()) {
            if (tipo.isInstance(filho)) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(componentes((Container) filho, tipo));
            }
        }
        return lista;
    }

    public static AbstractButton botao(Container raiz, String texto) {
        for (AbstractButton botao : componentes(raiz, AbstractButton.class)) {
            if (texto.equals(botao.getText())) {
                return botao;
            }
        }
        throw new AssertionError("Botão ausente: " + texto);
    }

    /** Types the value in the field beside the label, or picks the list entry that contains it. */
    public static void preenche(Container raiz, String rotulo, String valor) {
        for (JLabel label : componentes(raiz, JLabel.class)) {
            // " *" is removed so a required field's label matches: "Nome *" matches "Nome".
            if (label.getText().replace(" *", "").equals(rotulo)) {
                Container pai = label.getParent();
                // The editor must be the component right after the label in the same parent.
                // Anything that is not a text field is taken to be a combo box.
                Component editor = pai.getComponent(Arrays.asList(pai.getComponents()).indexOf(label) + 1);
                if (editor instanceof JTextField) {
                    ((JTextField) editor).setText(valor);
                    return;
                }
                JComboBox<?> lista = (JComboBox<?>) editor;
                for (int i = 0; i < lista.getItemCount(); i++) {
                    // && binds before ||. An empty value picks the first entry; otherwise the
                    // first entry containing the value is picked, so with entries 10 and then 1,
                    // the value "1" picks 10.
                    if (String.valueOf(lista.getItemAt(i)).contains(valor) && !valor.isEmpty() || valor.isEmpty() && i == 0) {
                        lista.setSelectedIndex(i);
                        return;
                    }
                }
                throw new AssertionError("Item ausente na lista " + rotulo + ": " + valor);
            }
        }
        throw new AssertionError("Campo ausente: " + rotulo);
    }

    /** The rows of the first table under the container, each as its cells joined by " | ". */
    public static List<String> linhas(Container raiz) {
        // This is the first table in depth order. With no table, get(0) throws.
        JTable tabela = componentes(raiz, JTable.class).get(0);
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < tabela.getRowCount(); i++) {
            List<String> celulas = new ArrayList<>();
            for (int j = 0; j < tabela.getColumnCount(); j++) {
                // Indices are view indices, so a sorted or reordered table gives its rows as
                // shown.
                celulas.add(String.valueOf(tabela.getValueAt(i, j)));
            }
            linhas.add(String.join(" | ", celulas));
        }
        return linhas;
    }

    /** Runs the action and returns the text of the message it shows, closing it; null if none. */
    public static String mensagem(Runnable acao) throws InterruptedException {
        Throwable[] erro = {null};
        // The action runs on its own thread so that a modal message it shows cannot block this
        // loop.
        Thread execucao = new Thread(() -> {
            try {
                acao.run();
            } catch (Throwable e) {
                erro[0] = e;
            }
        });
        execucao.start();
        Window aviso = null;
        String texto = null;
        // A message closed the instant it shows can keep its caller waiting: it is closed again
        // until the action returns.
        while (execucao.isAlive()) {
            // Once a message is found no window is searched again, so only the first message's
            // text is returned.
            for (Window janela : aviso == null ? Window.getWindows() : new Window[0]) {
                List<JOptionPane> paineis = componentes(janela, JOptionPane.class);
                if (janela.isShowing() && !paineis.isEmpty()) {
                    aviso = janela;
                    // A message that is not a string is returned as its toString.
                    texto = String.valueOf(paineis.get(0).getMessage());
                }
            }
            if (aviso != null) {
                aviso.dispose();
            }
            // There is no time limit: an action that never returns keeps this loop running.
            execucao.join(50);
        }
        if (erro[0] != null) {
            // Whatever the action threw fails the caller, wrapped in an AssertionError.
            throw new AssertionError(erro[0]);
        }
        return texto;
    }
}
