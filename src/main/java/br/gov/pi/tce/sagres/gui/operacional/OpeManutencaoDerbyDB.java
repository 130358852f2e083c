/*
 * Runs two Derby system procedures on each table that tabelasTCE returns. SYSCS_CHECK_TABLE
 * reports whether the table is consistent, and SYSCS_COMPRESS_TABLE gives unused space back. It
 * writes one line per table, then a closing line.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JDialog;

/**
 * Manutenção (Derby): checks the consistency of every table of schema TCE and compresses it.
 */
public class OpeManutencaoDerbyDB extends Operacao {

    public OpeManutencaoDerbyDB(JDialog jDialog) {
        super(jDialog, "Executar Manutenção", false);
    }

    @Override
    protected String executa(File pasta) throws Exception {
        StringBuilder resultado = new StringBuilder();
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        Connection conexao = mBD.getConnection();
        try {
            // Both statements are prepared once and reused for every table; only the table-name
            // parameter changes.
            try (PreparedStatement verifica = conexao.prepareStatement("VALUES SYSCS_UTIL.SYSCS_CHECK_TABLE('TCE', ?)");
                    CallableStatement compacta = conexao.prepareCall("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE('TCE', ?, 1)")) {
                for (String tabela : tabelasTCE(conexao)) {
                    verifica.setString(1, tabela);
                    try (ResultSet rs = verifica.executeQuery()) {
                        rs.next();
                        // Only a result of 1 is reported as consistent; any other value is written
                        // as inconsistent.
                        resultado.append(tabela).append(rs.getInt(1) == 1 ? ": consistente" : ": inconsistente");
                    }
                    compacta.setString(1, tabela);
                    // The third argument, 1, runs the compression in Derby's sequential mode.
                    compacta.execute();
                    resultado.append(", compactada\n");
                }
            }
        } finally {
            mBD.desconecta();
        }
        return resultado.append("Manutenção concluída.").toString();
    }
}
