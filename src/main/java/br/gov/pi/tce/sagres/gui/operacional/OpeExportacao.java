/*
 * Exports the UG's data table by table. tabelas finds each TCE table carrying DT_ANOREFERENCIA,
 * and executa writes the rows that consultaDaUG returns for each one to TABLE.txt in UTF-8: a
 * header of column names, then one line per row. It counts rows per table and in total for the
 * message. OpeImportacao and OpeValidacao reuse tabelas and SEPARADOR, so this format is the one
 * the import reads.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;

/**
 * Gerar Informações para o TCE: writes the UG's rows of the competence, one text file per table
 * (TABELA.txt, columns separated by "|", with a header line), into the chosen folder.
 */
public class OpeExportacao extends Operacao {

    public static OpeExportacao opeExportacao;
    /**
     * OpeImportacao splits lines on the same constant, so the files stay readable only while both
     * sides share it.
     */
    static final String SEPARADOR = "|";

    public OpeExportacao(JDialog jDialog, Principal principal) {
        super(jDialog, "Gerar Arquivos", true);
        opeExportacao = this;
        Principal.aoFechar(jDialog, () -> opeExportacao = null);
    }

    /** The registration tables: those stamped with the UG and the competence. */
    static List<String> tabelas(Connection conexao) throws SQLException {
        List<String> tabelas = new ArrayList<>();
        // Searches all tables of schema TCE for the column; the metadata returns one row per table
        // that has it.
        try (ResultSet rs = conexao.getMetaData().getColumns(null, "TCE", null, "DT_ANOREFERENCIA")) {
            while (rs.next()) {
                // UGESTORA also carries the column but is left out.
                if (!rs.getString("TABLE_NAME").equals("UGESTORA")) {
                    tabelas.add(rs.getString("TABLE_NAME"));
                }
            }
        }
        return tabelas;
    }

    @Override
    protected String executa(File pasta) throws Exception {
        StringBuilder resultado = new StringBuilder();
        int total = 0;
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        try {
            for (String tabela : tabelas(mBD.getConnection())) {
                ResultSet rs = mBD.consultaDaUG("*", tabela, Principal.unidadeGestora);
                int colunas = rs.getMetaData().getColumnCount();
                int linhas = 0;
                // A file of the same name already in the folder is overwritten.
                try (PrintWriter arquivo = new PrintWriter(new File(pasta, tabela + ".txt"), StandardCharsets.UTF_8)) {
                    List<String> valores = new ArrayList<>();
                    for (int i = 1; i <= colunas; i++) {
                        valores.add(rs.getMetaData().getColumnName(i));
                    }
                    arquivo.println(String.join(SEPARADOR, valores));
                    while (rs.next()) {
                        valores.clear();
                        for (int i = 1; i <= colunas; i++) {
                            String valor = rs.getString(i);
                            // Null and empty both become an empty field, and any |, CR or LF
                            // inside a value becomes a space, so each row stays on one line with
                            // the header's column count; e.g. "Rua A|12" is written as "Rua A 12".
                            valores.add(valor == null ? "" : valor.replaceAll("[|\\r\\n]", " "));
                        }
                        arquivo.println(String.join(SEPARADOR, valores));
                        linhas++;
                    }
                }
                resultado.append(tabela).append(": ").append(linhas).append(" registro(s)\n");
                total += linhas;
            }
        } finally {
            mBD.desconecta();
        }
        return resultado.append("Total: ").append(total).append(" registro(s) gravados em ").append(pasta).toString();
    }
}
