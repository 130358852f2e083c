/*
 * Fills and shows a JasperReports report on its own thread. exibeRelatorioTabelas stores the
 * report path, parameters and connection data. start() then runs run(), which compiles the .jrxml,
 * fills it over a new JDBC connection and opens JasperViewer. The settings have to be stored
 * before start, because run reads these fields.
 */
package br.gov.pi.tce.sagres.utils;

import java.util.Map;
import javax.swing.JOptionPane;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Shows a report that holds its own query, on its own thread, filled from the given database.
 */
public class ExibeRelThread extends Thread {

    private String caminho;
    private Map parametros;
    private String url;
    private String driver;
    private String usuario;
    private String senha;

    public ExibeRelThread(String nome) {
        super(nome);
    }

    /** Sets the report path (without .jrxml), its parameters and the database it reads. */
    public void exibeRelatorioTabelas(String caminho, Map parametros, String url, String driver, String usuario, String senha) {
        this.caminho = caminho;
        this.parametros = parametros;
        this.url = url;
        this.driver = driver;
        this.usuario = usuario;
        this.senha = senha;
    }

    @Override
    public void run() {
        try {
            // Passing false means that closing the viewer doesn't exit the application.
            JasperViewer.viewReport(preenche(), false);
        } catch (Exception e) {
            e.printStackTrace();
            // With a null parent the dialog has no owner window, because this runs off any frame.
            JOptionPane.showMessageDialog(null, "Não foi possível exibir o relatório.\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    JasperPrint preenche() throws JRException, ClassNotFoundException, java.sql.SQLException {
        // Each fill opens its own connection, and the finally block closes it even when compiling
        // or filling throws.
        ManipulaBD mBD = new ManipulaBD(usuario, senha, url, driver);
        try {
            // The report's own query runs on this connection, with the stored parameters.
            return JasperFillManager.fillReport(JasperCompileManager.compileReport(caminho + ".jrxml"), parametros, mBD.getConnection());
        } finally {
            mBD.desconecta();
        }
    }
}
