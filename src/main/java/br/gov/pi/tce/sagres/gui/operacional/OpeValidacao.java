/*
 * Reports problems in the UG's data in two passes. First it counts the rows of each table in
 * OBRIGATORIOS through consultaDaUG and names the menu item of each one that has none. Then, using
 * the primary keys that JDBC metadata gives for the tables of tabelasTCE, it checks each ID_
 * column of the exported tables against the table it refers to. It counts the UG's rows in the
 * competence whose non-null value matches no key there.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JDialog;

/**
 * Validar dados cadastrados: lists, for the competence, the required registrations that are
 * empty and the rows whose references point at no row.
 */
public class OpeValidacao extends Operacao {

    /** Registrations every competence must have: table and the menu item that fills it. */
    private static final String[][] OBRIGATORIOS = {
        {"UNIDADEORCAMENTARIA", "Unidade Orçamentária"}, {"PROGRAMA", "Programa"}, {"ACAO", "Ação"},
        {"DOTACAO", "Despesa Fixada - Dotação"}, {"GESTOR", "Gestor"}, {"ORDENADOR", "Ordenador"},
        {"TECNICORESPONSAVEL", "Responsável Técnico"}, {"CADASTROCONTA", "Contas Bancárias"},
        {"SALDOMENSAL", "Saldo para o Mês Seguinte"}};

    public OpeValidacao(JDialog jDialog) {
        super(jDialog, "Validar", false);
    }

    @Override
    protected String executa(File pasta) throws Exception {
        UnidadeGestora ug = Principal.unidadeGestora;
        StringBuilder resultado = new StringBuilder();
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        Connection conexao = mBD.getConnection();
        try {
            for (String[] obrigatorio : OBRIGATORIOS) {
                // COUNT(*) yields exactly one row, so a single next() reaches the count.
                ResultSet rs = mBD.consultaDaUG("COUNT(*)", obrigatorio[0], ug);
                rs.next();
                if (rs.getInt(1) == 0) {
                    resultado.append("Cadastro obrigatório sem registros: ").append(obrigatorio[1]).append('\n');
                }
            }
            // A column ID_X refers to the table whose key is ID_X or, failing that, to table X.
            Map<String, String> chaves = new HashMap<>();
            Map<String, String> tabelaDaChave = new HashMap<>();
            for (String tabela : tabelasTCE(conexao)) {
                try (ResultSet pk = conexao.getMetaData().getPrimaryKeys(null, "TCE", tabela)) {
                    pk.next();
                    // The first key column reported is taken as the table's key.
                    chaves.put(tabela, pk.getString("COLUMN_NAME"));
                    // Reverse map from key column to table, e.g. ID_CADASTROCONTAS to
                    // CADASTROCONTA.
                    tabelaDaChave.put(pk.getString("COLUMN_NAME"), tabela);
                }
            }
            // Only the exported tables, which are stamped with the competence, are checked for
            // dangling references.
            for (String tabela : OpeExportacao.tabelas(conexao)) {
                // In a metadata pattern the underscore matches any single character, so the check
                // below tests the prefix again.
                try (ResultSet rs = conexao.getMetaData().getColumns(null, "TCE", tabela, "ID_%")) {
                    while (rs.next()) {
                        String coluna = rs.getString("COLUMN_NAME");
                        // E.g. ID_CADASTROCONTAS in SALDOINICIAL resolves through the key map to
                        // CADASTROCONTA; a column that is no table's key falls back to its name
                        // without "ID_", e.g. ID_XYZ to XYZ.
                        String referida = tabelaDaChave.getOrDefault(coluna, coluna.substring(3));
                        // Skips names that do not truly start with ID_, the table's own key, and
                        // columns whose resolved table has no entry in the key map.
                        if (!coluna.startsWith("ID_") || coluna.equals(chaves.get(tabela)) || !chaves.containsKey(referida)) {
                            continue;
                        }
                        // Null references are allowed; the referred row is matched by key alone,
                        // in any UG or competence.
                        String sql = "SELECT COUNT(*) FROM TCE." + tabela + " T WHERE T.ID_UGESTORA = ? AND T.DT_MESREFERENCIA = ? AND T.DT_ANOREFERENCIA = ? AND T."
                                + coluna + " IS NOT NULL AND NOT EXISTS (SELECT 1 FROM TCE." + referida + " R WHERE R." + chaves.get(referida) + " = T." + coluna + ")";
                        try (PreparedStatement ps = conexao.prepareStatement(sql)) {
                            ps.setInt(1, ug.getId());
                            ps.setInt(2, ug.getMesReferencia());
                            ps.setInt(3, ug.getAnoReferencia());
                            ResultSet contagem = ps.executeQuery();
                            contagem.next();
                            // A column with no dangling rows adds no line.
                            if (contagem.getInt(1) > 0) {
                                resultado.append(tabela).append(": ").append(contagem.getInt(1)).append(" registro(s) com ")
                                        .append(coluna).append(" sem correspondente em ").append(referida).append('\n');
                            }
                        }
                    }
                }
            }
        } finally {
            mBD.desconecta();
        }
        // An empty report means neither pass found anything.
        return resultado.length() == 0 ? "Nenhuma pendência encontrada na competência." : resultado.toString();
    }
}
