/*
 * Drives the login window and the main window through their real Swing components, using the
 * Sessao helpers to find text fields, buttons and menu items and to read any message a click
 * raises. Each test calls Sessao.principal() for the main window it works on. Several tests
 * dispose that window or reopen Login, so a test does not keep an earlier test's window. Database
 * effects of an entry are read back with COUNT queries through Sessao.conta. The exit paths are
 * checked by swapping in a security manager that turns System.exit into an exception carrying the
 * requested status.
 */
package br.gov.pi.tce.sagres.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.Sessao;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/**
 * Login, the main window's header, the database update on entry and the Sistema and Ajuda menus.
 */
public class PrincipalTest {

    /**
     * Collects the text of every JTextField in the window, in the order Sessao.componentes returns
     * them. The login test expects UG code, UG name, user, competence and database version in that
     * order, and the user-switch test reads index 2. Adding a text field to the header shifts
     * these indexes.
     */
    private static List<String> cabecalho(Principal principal) {
        List<String> textos = new ArrayList<>();
        for (JTextField campo : Sessao.componentes(principal, JTextField.class)) {
            textos.add(campo.getText());
        }
        return textos;
    }

    /**
     * Frame.getFrames can also return Login frames from earlier entries that are no longer
     * showing, so isShowing picks the one currently on screen. If none is showing, the test fails
     * with an AssertionError instead of returning null.
     */
    private static Login loginAberto() {
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof Login && frame.isShowing()) {
                return (Login) frame;
            }
        }
        throw new AssertionError("Login não está aberto");
    }

    @Test
    public void loginListaAUGRecusaUsuarioVazioEAbreAPrincipal() throws Exception {
        // The test starts from a bare Login, so the main window opened by earlier tests is closed
        // first.
        Sessao.principal().dispose();
        Login login = new Login();
        login.setVisible(true);
        // After conecta, the first combo box is expected to hold the single UG, already selected.
        login.conecta();
        assertEquals("201001 - Prefeitura Municipal de Exemplo", String.valueOf(Sessao.componentes(login, JComboBox.class).get(0).getSelectedItem()));
        // The user field is still empty here, so Entrar must be refused with a message and the
        // window must stay open.
        assertEquals("Informe o usuário e a unidade gestora.", Sessao.mensagem(() -> Sessao.botao(login, "Entrar").doClick()));
        assertTrue(login.isDisplayable());
        // Field 0 is the user and field 1 the password, in the order Sessao.componentes returns
        // them.
        Sessao.componentes(login, JTextField.class).get(0).setText("gestor");
        Sessao.componentes(login, JTextField.class).get(1).setText("senha");
        Sessao.botao(login, "Entrar").doClick();
        // A successful entry disposes Login, so isDisplayable turns false.
        assertFalse(login.isDisplayable());
        assertEquals(List.of("201001", "Prefeitura Municipal de Exemplo", "gestor", "1/2016", "2.3"), cabecalho(Sessao.principal()));
    }

    @Test
    public void entradaAtualizaOBancoECopiaAsUGsAdministrativasUmaSoVez() throws Exception {
        // Obtaining the main window is enough to run the entry, and with it the database update
        // these queries inspect.
        Sessao.principal();
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.VERSAOBANCO WHERE NU_VERSAO = '2.3'"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_BANCO WHERE NU_BANCO = '096'"));
        // Both receipt codes must exist, so the count is 2, not 1.
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE IN ('17210104', '77210104')"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE = '17210103' AND DE_RECEITAORCTCE LIKE '%cota dezembro)'"));
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_SUBFUNCAO WHERE NU_SUBFUNCAO IN (608, 609)"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_SUBELEMENTO S JOIN TCE.CODIGO_ELEMENTODESPESA E ON S.ID_CODELEMENTODESPESA = E.ID_CODELEMENTODESPESA WHERE E.NU_ELEMENTODESPESA = '06' AND S.NU_SUBELEMENTO = '999'"));
        // No plan-of-accounts row may be left with ST_ESCRITURADA = 0 after the update.
        assertEquals(0, Sessao.conta("SELECT COUNT(*) FROM TCE.PLANO_CONTA WHERE ST_ESCRITURADA = 0"));
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM IN ('201001', '201011')"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_UGESTORA WHERE NU_CODUGESTORA = '201001'"));
        // Exactly two rows are expected, one for each administrative UG listed in TCE.UGESTORAADM
        // above.
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_UGESTORAADM"));
        // A duplicated administrative code is corrected on the next entry, and nothing else changes.
        br.gov.pi.tce.sagres.utils.ManipulaBD mBD = br.gov.pi.tce.sagres.utils.ManipulaBD.conectaBancoUG();
        // The row is written straight to the UG database, bypassing the program, with a new id
        // (99) but the existing code 201011.
        mBD.executeUpdate("INSERT INTO TCE.CODIGO_UGESTORAADM (ID_CODUGESTORAADM, NU_CODUGESTORAADM, ID_CODUGESTORA) VALUES (99, '201011', 1)");
        // The helper connection is closed before the next entry, so it does not add to the
        // connection count taken below.
        mBD.desconecta();
        reentra();
        assertEquals(0, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_UGESTORAADM WHERE ID_CODUGESTORAADM = 99"));
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_UGESTORAADM"));
        assertEquals(2, Sessao.conta("SELECT COUNT(*) FROM TCE.UGESTORAADM"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.VERSAOBANCO"));
        assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.CODIGO_BANCO WHERE NU_BANCO = '096'"));
        // An entry leaves open no connection of its own to the UG's database.
        int conexoes = conexoes();
        reentra();
        assertEquals(conexoes, conexoes());
    }

    private static void reentra() throws Exception {
        // invokeAndWait makes the click finish on the event thread, so the new Login is showing
        // before loginAberto searches for it.
        SwingUtilities.invokeAndWait(Sessao.botao(Sessao.principal(), "Trocar Usuário")::doClick);
        // Only the user field is filled, and the entry is expected to go through with that alone.
        Sessao.componentes(loginAberto(), JTextField.class).get(0).setText("gestor");
        Sessao.botao(loginAberto(), "Entrar").doClick();
    }

    /** The connections open on the UG's database, the one that counts them included. */
    private static int conexoes() throws Exception {
        // Derby's SYSCS_DIAG.TRANSACTION_TABLE lists one row per transaction. Rows of type
        // UserTransaction are counted as the open connections.
        return Sessao.conta("SELECT COUNT(*) FROM SYSCS_DIAG.TRANSACTION_TABLE WHERE TYPE = 'UserTransaction'");
    }

    @Test
    public void trocarUsuarioPeloMenuMostraOLoginENovaEntradaFunciona() throws Exception {
        Principal anterior = Sessao.principal();
        // Choosing the menu item must dispose the current main window and show Login.
        SwingUtilities.invokeAndWait(Sessao.item(anterior.getJMenuBar(), "Sistema", "Trocar usuário / Unidade Gestora")::doClick);
        assertFalse(anterior.isDisplayable());
        Login login = loginAberto();
        Sessao.componentes(login, JTextField.class).get(0).setText("auditor");
        Sessao.botao(login, "Entrar").doClick();
        Principal nova = Sessao.principal();
        // A new entry builds a new main window instead of reusing the disposed one.
        assertNotSame(anterior, nova);
        assertEquals("auditor", cabecalho(nova).get(2));
    }

    /** Runs the action with System.exit refused, and returns the status it asked for. */
    private static int saida(Runnable acao) throws Exception {
        // checkExit throws a SecurityException whose message is the status, for example "0".
        // checkPermission is overridden to do nothing, so every other permission check passes,
        // including resetting the security manager in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }

            @Override
            public void checkPermission(Permission permissao) {
            }
        });
        try {
            // invokeAndWait wraps the SecurityException thrown on the event thread in an
            // InvocationTargetException. The catch then parses the status back from the cause's
            // message.
            SwingUtilities.invokeAndWait(acao);
            // Reaching this line means the action returned without calling System.exit. This
            // AssertionError is not an InvocationTargetException, so it escapes the catch below.
            throw new AssertionError("O sistema não foi encerrado");
        } catch (InvocationTargetException e) {
            return Integer.parseInt(e.getCause().getMessage());
        } finally {
            // Runs on every path, so System.exit works normally again after the helper.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void sairPeloMenuPeloBotaoEAoFecharAJanelaEncerraOSistema() throws Exception {
        // Each exit disposes its window, so every path below is tried on a new window from
        // Sessao.principal().
        Principal principal = Sessao.principal();
        assertEquals(0, saida(Sessao.item(principal.getJMenuBar(), "Sistema", "Sair do Sistema")::doClick));
        assertFalse(principal.isDisplayable());
        Principal segunda = Sessao.principal();
        assertEquals(0, saida(Sessao.botao(segunda, "Sair do Sistema")::doClick));
        Principal terceira = Sessao.principal();
        // The WINDOW_CLOSING event is dispatched on the event thread, as a click on the close box
        // would be, and must also end with status 0.
        assertEquals(0, saida(() -> terceira.dispatchEvent(new WindowEvent(terceira, WindowEvent.WINDOW_CLOSING))));
        assertFalse(terceira.isDisplayable());
    }

    @Test
    public void siteDoTceNaoMostraErro() throws Exception {
        Principal principal = Sessao.principal();
        // Sessao.mensagem returns null when the action shows no message, so null means opening the
        // site raised no error dialog.
        assertNull(Sessao.mensagem(() -> {
            try {
                // The lambda passed to Sessao.mensagem cannot throw checked exceptions, so
                // failures from invokeAndWait are rethrown as AssertionError.
                SwingUtilities.invokeAndWait(Sessao.item(principal.getJMenuBar(), "Ajuda", "Site do TCE")::doClick);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
