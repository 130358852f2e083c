/*
 * Builds an operation's Swing panel: an optional folder row in jPParametros at the top, a
 * read-only result area in the middle, and run and close buttons at the bottom. Clicking the run
 * button checks the folder when one is required, then calls the subclass's executa(File) and puts
 * the returned text in the result area. An exception is printed to standard error and its message
 * is shown in a warning dialog. Subclasses can add their own fields to jPParametros and can use
 * tabelasTCE to list the tables they work on.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import java.awt.BorderLayout;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Shared base of the Dados operations: the folder the user picks, when the operation needs one,
 * the button that runs it and its result below.
 */
public abstract class Operacao extends JPanel {

    private final Window janela;
    private final JTextField jTFPasta = new JTextField(40);
    /**
     * When false, the folder row is never built and executa skips the directory check, but it
     * still passes a File made from the empty field.
     */
    private final boolean pedePasta;
    /** Fields of the operation, above the result. */
    protected final JPanel jPParametros = new JPanel();
    protected final JTextArea jTAResultado = new JTextArea(15, 70);

    protected Operacao(Window janela, String acao, boolean pedePasta) {
        super(new BorderLayout(5, 5));
        this.janela = janela;
        this.pedePasta = pedePasta;
        if (pedePasta) {
            JButton jBPasta = new JButton("...");
            jBPasta.addActionListener(evt -> escolhePasta());
            jPParametros.add(new JLabel("Pasta:"));
            jPParametros.add(jTFPasta);
            jPParametros.add(jBPasta);
        }
        JButton jBExecutar = new JButton(acao);
        jBExecutar.addActionListener(evt -> executa());
        JButton jBFechar = new JButton("Fechar");
        // Disposes the whole window given to the constructor, not only this panel.
        jBFechar.addActionListener(evt -> janela.dispose());
        JPanel botoes = new JPanel();
        botoes.add(jBExecutar);
        botoes.add(jBFechar);
        jTAResultado.setEditable(false);
        add(jPParametros, BorderLayout.NORTH);
        add(new JScrollPane(jTAResultado), BorderLayout.CENTER);
        add(botoes, BorderLayout.SOUTH);
    }

    public Window getJFrame() {
        return janela;
    }

    private void escolhePasta() {
        // Starts the chooser at the field's current text, so a second pick opens where the last
        // one ended.
        JFileChooser escolha = new JFileChooser(jTFPasta.getText());
        escolha.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (escolha.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            jTFPasta.setText(escolha.getSelectedFile().getAbsolutePath());
        }
    }

    private void executa() {
        // Trimmed so that spaces typed around a path don't make isDirectory fail.
        File pasta = new File(jTFPasta.getText().trim());
        if (pedePasta && !pasta.isDirectory()) {
            mensagem("Escolha uma pasta existente.");
            return;
        }
        try {
            // Runs on the Swing event thread, so the window waits until executa returns. The new
            // text replaces whatever the previous run left.
            jTAResultado.setText(executa(pasta));
        } catch (Exception e) {
            e.printStackTrace();
            mensagem(e.getMessage());
        }
    }

    /** Every table of schema TCE. */
    protected static List<String> tabelasTCE(Connection conexao) throws SQLException {
        List<String> tabelas = new ArrayList<>();
        // Only type TABLE in schema TCE is listed, so views and other schemas are left out. The
        // metadata result set is closed on exit.
        try (ResultSet rs = conexao.getMetaData().getTables(null, "TCE", null, new String[] {"TABLE"})) {
            while (rs.next()) {
                tabelas.add(rs.getString("TABLE_NAME"));
            }
        }
        return tabelas;
    }

    /** Does the work and returns the text shown to the user. */
    protected abstract String executa(File pasta) throws Exception;

    protected void mensagem(String texto) {
        JOptionPane.showMessageDialog(this, texto, "Atenção...", JOptionPane.WARNING_MESSAGE);
    }
}
