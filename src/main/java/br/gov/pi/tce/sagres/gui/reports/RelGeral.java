package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Report panel: the month (1 to 13) and year of the competence, then the report file of
 * reports/ compiled and shown in JasperViewer. The 6-argument form runs the given query with the
 * year and month as its WHERE; the 7-argument form fills a report file that holds its own query,
 * reading $P{MES_REFERENCIA} and $P{ANO_REFERENCIA}.
 */
public class RelGeral extends JPanel {

    /** The open report window of the Relatórios menu, cleared when it is closed. */
    public static RelGeral relGeral;

    /**
     * This finds the first GROUP BY or ORDER BY in any case, with whitespace on both sides. Only
     * the first match counts, even one inside a subquery.
     */
    private static final Pattern AGRUPAMENTO = Pattern.compile("(?i)\\s(GROUP|ORDER)\\s+BY\\s");

    private final JFrame jFrame;
    private final String nomeRelatorio;
    /**
     * This may be null. Its entries are copied into a new map on each fill, so this map is never
     * changed.
     */
    private final Map parametros;
    private final String query;
    private final String atributoAno;
    private final String atributoMes;
    private final String nomeArquivoJasper;
    private final JComboBox<Integer> jCBMes = new JComboBox<>();
    private final JTextField jTFAno = new JTextField(5);

    public RelGeral(JFrame jFrame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes) {
        this(jFrame, nomeRelatorio, parametros, query, atributoAno, atributoMes, null);
    }

    public RelGeral(JFrame jFrame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes, String nomeArquivoJasper) {
        this(jFrame, nomeRelatorio, parametros, query, atributoAno, atributoMes, nomeArquivoJasper, true);
    }

    /** For the report panels that keep their own static slot; the file holds its own query. */
    protected RelGeral(JFrame jFrame, String nomeArquivoJasper) {
        // Query and attributes are empty because a file name is set, so preenche never reads them.
        // registra is false, so relGeral is left as it was.
        this(jFrame, nomeArquivoJasper, new HashMap(), "", "", "", nomeArquivoJasper, false);
    }

    private RelGeral(JFrame jFrame, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes, String nomeArquivoJasper, boolean registra) {
        this.jFrame = jFrame;
        this.nomeRelatorio = nomeRelatorio;
        this.parametros = parametros;
        this.query = query;
        this.atributoAno = atributoAno;
        this.atributoMes = atributoMes;
        this.nomeArquivoJasper = nomeArquivoJasper;
        // There are thirteen entries. A reference month outside 1 to 13 leaves the first entry
        // selected, because a non-editable combo ignores an unknown item.
        for (int mes = 1; mes <= 13; mes++) {
            jCBMes.addItem(mes);
        }
        jCBMes.setSelectedItem(Principal.unidadeGestora.getMesReferencia());
        jTFAno.setText(String.valueOf(Principal.unidadeGestora.getAnoReferencia()));
        JButton jBGerar = new JButton("Gerar Relatório");
        jBGerar.addActionListener(evt -> gera());
        JButton jBFechar = new JButton("Fechar");
        jBFechar.addActionListener(evt -> jFrame.dispose());
        add(new JLabel("Mês:"));
        add(jCBMes);
        add(new JLabel("Ano:"));
        add(jTFAno);
        add(jBGerar);
        add(jBFechar);
        if (registra) {
            relGeral = this;
            // The slot is cleared only if it still holds this panel. aberto may already have put
            // another report's panel there before this window's close arrives.
            Principal.aoFechar(jFrame, () -> {
                if (relGeral == this) {
                    relGeral = null;
                }
            });
        }
    }

    /**
     * True when the open report window is the one titled so; the window of another report is
     * closed, so the menu item then opens its own.
     */
    public static boolean aberto(String titulo) {
        // The title is matched by prefix, so the title of the open window only has to start with
        // titulo.
        if (relGeral != null && !relGeral.jFrame.getTitle().startsWith(titulo)) {
            relGeral.jFrame.dispose();
            relGeral = null;
        }
        return relGeral != null;
    }

    public JFrame getJFrame() {
        return jFrame;
    }

    /** Shows the report of the chosen month and year; an empty or non-numeric year is refused. */
    private void gera() {
        int ano;
        try {
            // Any integer passes here, including negative years or years with fewer digits.
            ano = Integer.parseInt(jTFAno.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Informe o ano com quatro algarismos.", "Atenção...", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try {
            ManipulaBD mBD = ManipulaBD.conectaBancoUG();
            try {
                // false means closing the viewer does not exit the application. The connection is
                // closed only after the fill, which has already read every row.
                JasperViewer.viewReport(preenche(mBD.getConnection(), (Integer) jCBMes.getSelectedItem(), ano), false);
            } finally {
                mBD.desconecta();
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível gerar o relatório.\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** The report filled for the month and year from the UG's database. */
    JasperPrint preenche(Connection conexao, int mes, int ano) throws JRException, SQLException {
        Map<String, Object> valores = new HashMap<>();
        if (parametros != null) {
            valores.putAll(parametros);
        }
        if (nomeArquivoJasper != null) {
            // These names are read by the file as $P{MES_REFERENCIA} and $P{ANO_REFERENCIA}. They
            // replace entries of the same name in parametros.
            valores.put("MES_REFERENCIA", mes);
            valores.put("ANO_REFERENCIA", ano);
            return JasperFillManager.fillReport(compila(nomeArquivoJasper), valores, conexao);
        }
        // Parameter 1 is the year and parameter 2 is the month, the order in which
        // consultaDoPeriodo writes them.
        PreparedStatement ps = conexao.prepareStatement(consultaDoPeriodo());
        ps.setInt(1, ano);
        ps.setInt(2, mes);
        return JasperFillManager.fillReport(compila(nomeRelatorio), valores, new JRResultSetDataSource(ps.executeQuery()));
    }

    /** The given query with its WHERE on year and month, placed before any GROUP BY or ORDER BY. */
    String consultaDoPeriodo() {
        Matcher agrupamento = AGRUPAMENTO.matcher(query);
        int fim = agrupamento.find() ? agrupamento.start() : query.length();
        // Example: "SELECT A FROM T ORDER BY A" with attributes Y and M becomes "SELECT A FROM T
        // WHERE Y = ? AND M = ? ORDER BY A". The query must not have a WHERE of its own.
        return query.substring(0, fim) + " WHERE " + atributoAno + " = ? AND " + atributoMes + " = ?" + query.substring(fim);
    }

    private static JasperReport compila(String nome) throws JRException {
        // The path is relative to the working directory, and the .jrxml is compiled again on every
        // run.
        return JasperCompileManager.compileReport("reports/" + nome + ".jrxml");
    }
}
