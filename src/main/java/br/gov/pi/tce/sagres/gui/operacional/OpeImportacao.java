/*
 * Loads the text files that OpeExportacao writes. executa walks the same table list, imports each
 * TABLE.txt found in the folder, and commits only after all of them. importa turns each file's
 * header into an INSERT and binds each line to it. Auto-commit is turned off first, so a failure
 * in any table rolls back every table.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import javax.swing.JDialog;

/**
 * Ler Arquivos Intermediários: reads the files that OpeExportacao writes back into the UG's
 * database, for the UG of the session, in one transaction.
 */
public class OpeImportacao extends Operacao {

    public static OpeImportacao opeImportacao;

    public OpeImportacao(JDialog jDialog) {
        super(jDialog, "Ler Arquivos", true);
        opeImportacao = this;
        Principal.aoFechar(jDialog, () -> opeImportacao = null);
    }

    @Override
    protected String executa(File pasta) throws Exception {
        StringBuilder resultado = new StringBuilder();
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        Connection conexao = mBD.getConnection();
        try {
            conexao.setAutoCommit(false);
            for (String tabela : OpeExportacao.tabelas(conexao)) {
                File arquivo = new File(pasta, tabela + ".txt");
                if (arquivo.isFile()) {
                    resultado.append(tabela).append(": ").append(importa(conexao, tabela, arquivo)).append(" registro(s)\n");
                }
            }
            // A folder holding none of the expected files is treated as an error, which also rolls
            // back.
            if (resultado.length() == 0) {
                throw new IllegalArgumentException("A pasta escolhida não contém arquivos gerados pelo Sagres.");
            }
            conexao.commit();
        } catch (Exception e) {
            // Undoes everything inserted so far, then rethrows so the caller sees the failure.
            conexao.rollback();
            throw e;
        } finally {
            mBD.desconecta();
        }
        return resultado.toString();
    }

    /** Inserts the file's rows; the first column is the table's key, whose counter moves past them. */
    private int importa(Connection conexao, String tabela, File arquivo) throws Exception {
        List<String> linhas = Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8);
        String[] colunas = linhas.get(0).split(Pattern.quote(OpeExportacao.SEPARADOR));
        String sql = "INSERT INTO TCE." + tabela + " (" + String.join(", ", colunas) + ") VALUES ("
                + String.join(", ", Collections.nCopies(colunas.length, "?")) + ")";
        try (PreparedStatement ps = conexao.prepareStatement(sql)) {
            for (String linha : linhas.subList(1, linhas.size())) {
                // The -1 limit keeps trailing empty fields, so "5||" gives three values, 5 and two
                // empties, instead of one.
                String[] valores = linha.split(Pattern.quote(OpeExportacao.SEPARADOR), -1);
                for (int i = 0; i < colunas.length; i++) {
                    // ID_UGESTORA always takes the session's UG, whatever the file holds; the
                    // competence columns are kept from the file.
                    if (colunas[i].equals("ID_UGESTORA")) {
                        ps.setInt(i + 1, Principal.unidadeGestora.getId());
                    } else if (valores[i].isEmpty()) {
                        // An empty field, which the export writes for null, is stored as null with
                        // the parameter's SQL type.
                        ps.setNull(i + 1, ps.getParameterMetaData().getParameterType(i + 1));
                    } else {
                        // Other text is left to the database to convert to the column's type.
                        ps.setString(i + 1, valores[i]);
                    }
                }
                ps.executeUpdate();
            }
        }
        int maior;
        try (ResultSet rs = conexao.createStatement().executeQuery("SELECT MAX(" + colunas[0] + ") FROM TCE." + tabela)) {
            rs.next();
            maior = rs.getInt(1);
        }
        // Restarts the key counter one past the largest key, e.g. at 42 when the largest is 41;
        // with no rows MAX is null, getInt gives 0, and the counter restarts at 1.
        conexao.createStatement().executeUpdate("ALTER TABLE TCE." + tabela + " ALTER COLUMN " + colunas[0] + " RESTART WITH " + (maior + 1));
        // Counts the data lines, the header excluded.
        return linhas.size() - 1;
    }
}
