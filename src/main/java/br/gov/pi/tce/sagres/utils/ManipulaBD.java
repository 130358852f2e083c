/*
 * Wraps one JDBC connection, opened in the constructor and closed by desconecta. Callers open it,
 * use getConnection or the helpers, and close it in a finally block. consultaDaUG builds a SELECT
 * on a TCE table whose filters depend on which UG and competence columns the table has.
 * criaEsquema installs schema TCE from a bundled script when the database lacks it.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain JDBC access to one database.
 */
public class ManipulaBD {

    private final Connection connection;

    public ManipulaBD(String usuario, String senha, String url, String driver) throws ClassNotFoundException, SQLException {
        // Loads the driver class so that DriverManager can find it. An unknown name throws
        // ClassNotFoundException before any connection is tried.
        Class.forName(driver);
        connection = DriverManager.getConnection(url, usuario, senha);
    }

    /** Connection to the UG's database with the credentials typed at login. */
    public static ManipulaBD conectaBancoUG() throws ClassNotFoundException, SQLException {
        // Login.configDB has to be set first, because the credentials come from it. The URL and
        // the driver come from Principal.
        return new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Principal.URL_BANCO_UG, Principal.DRIVER_BANCO);
    }

    public Connection getConnection() {
        return connection;
    }

    public ResultSet consulta(String sql) throws SQLException {
        // The caller reads and closes the returned ResultSet.
        return connection.createStatement().executeQuery(sql);
    }

    public int executeUpdate(String sql) throws SQLException {
        try (Statement stm = connection.createStatement()) {
            return stm.executeUpdate(sql);
        }
    }

    public void commit() throws SQLException {
        // Under JDBC, commit with auto-commit on throws an SQLException, so it is called only when
        // auto-commit is off.
        if (!connection.getAutoCommit()) {
            connection.commit();
        }
    }

    public void desconecta() throws SQLException {
        connection.close();
    }

    /**
     * Selects the given columns of a TCE table, keeping the rows of the UG and of its competence
     * where the table has the columns ID_UGESTORA, DT_MESREFERENCIA and DT_ANOREFERENCIA.
     */
    public ResultSet consultaDaUG(String colunas, String tabela, UnidadeGestora ug) throws SQLException {
        // "1 = 1" lets each matching column append " AND ..." without tracking whether it is the
        // first filter.
        StringBuilder sql = new StringBuilder("SELECT " + colunas + " FROM TCE." + tabela + " WHERE 1 = 1");
        List<Object> valores = new ArrayList<>();
        // Columns arrive in the driver's metadata order. For a table with all three columns, the
        // query gets ID_UGESTORA = ?, DT_MESREFERENCIA = ? and DT_ANOREFERENCIA = ? in that
        // listing order. A table with none of them returns every row.
        try (ResultSet rs = connection.getMetaData().getColumns(null, "TCE", tabela, null)) {
            while (rs.next()) {
                String coluna = rs.getString("COLUMN_NAME");
                Object valor = coluna.equals("ID_UGESTORA") ? ug.getId()
                        : coluna.equals("DT_MESREFERENCIA") ? ug.getMesReferencia()
                        : coluna.equals("DT_ANOREFERENCIA") ? ug.getAnoReferencia() : null;
                // Any other column maps to null and adds no filter.
                if (valor != null) {
                    sql.append(" AND ").append(coluna).append(" = ?");
                    valores.add(valor);
                }
            }
        }
        // Sorts on the first selected column.
        PreparedStatement ps = connection.prepareStatement(sql + " ORDER BY 1");
        for (int i = 0; i < valores.size(); i++) {
            // Placeholders are 1-based and are bound in the order they were appended.
            ps.setObject(i + 1, valores.get(i));
        }
        return ps.executeQuery();
    }

    /**
     * Runs the schema script on a database that lacks the schema TCE. The statements after the
     * line "-- REFERENCIA" are the reference database's seed and run there only.
     */
    public void criaEsquema(boolean bancoReferencia) throws IOException, SQLException {
        try (ResultSet rs = connection.getMetaData().getSchemas(null, "TCE")) {
            // A schema named TCE that already exists skips the script entirely, whatever tables it
            // holds.
            if (rs.next()) {
                return;
            }
        }
        String script;
        // The script is read from the classpath as UTF-8.
        try (InputStream entrada = ManipulaBD.class.getResourceAsStream("/sql/tce.sql")) {
            script = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!bancoReferencia) {
            // Keeps only the text before the marker. If the marker is missing, indexOf returns -1
            // and substring throws StringIndexOutOfBoundsException.
            script = script.substring(0, script.indexOf("-- REFERENCIA"));
        }
        // Comment lines, including the marker line, are blanked first. The text is then split
        // where a semicolon ends a line, so "CREATE TABLE A (...);\n\nCREATE TABLE B (...);\n"
        // gives two statements and a blank tail, and the blank tail is skipped.
        for (String sql : script.replaceAll("(?m)^--.*$", "").split(";\\s*\n")) {
            if (!sql.isBlank()) {
                executeUpdate(sql);
            }
        }
    }
}
