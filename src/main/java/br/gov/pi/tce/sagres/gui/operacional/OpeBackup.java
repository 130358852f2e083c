/*
 * Runs Derby's SYSCS_BACKUP_DATABASE procedure on the UG's database connection with the absolute
 * path of the chosen folder, then reports where the copy went.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.io.File;
import java.sql.CallableStatement;
import javax.swing.JDialog;

/**
 * Backup: Derby's online backup of the UG's database into the chosen folder.
 */
public class OpeBackup extends Operacao {

    public OpeBackup(JDialog jDialog) {
        super(jDialog, "Fazer Backup", true);
    }

    @Override
    protected String executa(File pasta) throws Exception {
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        try (CallableStatement cs = mBD.getConnection().prepareCall("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)")) {
            cs.setString(1, pasta.getAbsolutePath());
            cs.execute();
        } finally {
            // The connection is released even when the call fails; the exception then leaves
            // executa.
            mBD.desconecta();
        }
        return "Cópia de segurança do banco de dados gravada em " + pasta.getAbsolutePath() + ".";
    }
}
