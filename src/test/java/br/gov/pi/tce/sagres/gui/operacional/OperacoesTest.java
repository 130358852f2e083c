/*
 * Works the Dados menu against the UG database: export to text files and reimport, validation,
 * change of competence, backup and Derby maintenance. executa opens the item's window, fills its
 * text fields in order, writes any folder into the first one, clicks the action, and returns
 * either the message it raised, marked with "!", or the text of the result area. Some tests change
 * the competence held on Principal.unidadeGestora and set it back to 1/2016 in finally blocks,
 * because confere and later tests expect that value.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import static org.junit.Assert.*;

import br.gov.pi.tce.sagres.Sessao;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.*;
import java.util.List;
import javax.swing.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** The Dados menu as a user works it: folder typed in "Pasta:", action clicked, result read. */
public class OperacoesTest {

    /**
     * Each test gets new folders, removed when it ends.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void entra() throws Exception {
        Sessao.principal();
    }

    /** Opens the item, fills its fields or folder, clicks the action; returns "!" + message, or the result. */
    private static String executa(String item, String acao, File pasta, String... campos) throws Exception {
        Window janela = Sessao.abre("Dados", item);
        try {
            List<JTextField> textos = Sessao.componentes(janela, JTextField.class);
            for (int i = 0; i < campos.length; i++) {
                textos.get(i).setText(campos[i]);
            }
            // The folder is written after the fields, so it always replaces whatever campos put
            // into field 0.
            if (pasta != null) {
                textos.get(0).setText(pasta.getPath());
            }
            String texto = Sessao.mensagem(Sessao.botao(janela, acao)::doClick);
            // The "!" prefix lets callers tell a message apart from the content of the result
            // area.
            return texto != null ? "!" + texto : Sessao.componentes(janela, JTextArea.class).get(0).getText();
        } finally {
            janela.dispose();
        }
    }

    /**
     * Changes only the in-memory UG. Rows inserted and exported afterwards are expected to carry
     * this competence, as conta counts them by it.
     */
    private static void competencia(int mes, int ano) {
        Principal.unidadeGestora.setMesReferencia(mes);
        Principal.unidadeGestora.setAnoReferencia(ano);
    }

    private static int conta(String tabela, int mes) throws Exception {
        // Counts one table's rows for 2015 and the given month.
        return Sessao.conta("SELECT COUNT(*) FROM TCE." + tabela + " WHERE DT_ANOREFERENCIA = 2015 AND DT_MESREFERENCIA = " + mes);
    }

    @Test
    public void exportaEImporta() throws Exception {
        File[] pastas = {temp.newFolder(), temp.newFolder()};
        try {
            // Months 12 and 13 of 2015 are exported, each to its own folder: pastas[0] and
            // pastas[1].
            for (int mes = 12; mes <= 13; mes++) {
                competencia(mes, 2015);
                // The CNPJ ends in the month, for example "12345678000112" for month 12.
                Sessao.insere("FORNECEDOR", "NO_FORNECEDOR, NU_CPFCNPJ", "Fornecedor " + mes, "123456780001" + mes);
                Sessao.insere("FORNECEDOR", "NO_FORNECEDOR", "Outro|" + mes);
                Sessao.insere("PROGRAMA", "NU_PROGRAMA", "00" + mes);
                String res = executa("Gerar Informações para o TCE", "Gerar Arquivos", pastas[mes - 12]);
                // Exactly 2 suppliers and 1 program are expected per month, which requires the row
                // count to include the "\n" right after the 2.
                assertTrue(res, res.contains("FORNECEDOR: 2 registro(s)\n") && res.contains("PROGRAMA: 1 registro(s)") && res.contains("Total: 3 registro(s)"));
                List<String> linhas = Files.readAllLines(new File(pastas[mes - 12], "FORNECEDOR.txt").toPath());
                assertEquals(3, linhas.size());
                assertTrue(linhas.get(0), linhas.get(0).startsWith("ID_FORNECEDOR|NO_FORNECEDOR|NU_CPFCNPJ|ID_UGESTORA|"));
                assertTrue(linhas.toString(), linhas.get(1).contains("|Fornecedor " + mes + "|123456780001" + mes + "|") && linhas.get(2).contains("|Outro " + mes + "||"));
                // EMPENHO has no rows for the month, yet a file with only its header line is still
                // written.
                assertEquals(1, Files.readAllLines(new File(pastas[mes - 12], "EMPENHO.txt").toPath()).size());
            }
            // The highest supplier key before the deletion. The final assertion compares against
            // it.
            int chave = Sessao.conta("SELECT MAX(ID_FORNECEDOR) FROM TCE.FORNECEDOR");
            ManipulaBD mBD = ManipulaBD.conectaBancoUG();
            for (String[] t : new String[][] {{"FORNECEDOR", "ID_FORNECEDOR"}, {"PROGRAMA", "ID_PROGRAMA"}}) {
                // Removes every row exported above (months 12 and 13), so the import below is the
                // only way they come back.
                mBD.executeUpdate("DELETE FROM TCE." + t[0] + " WHERE DT_ANOREFERENCIA = 2015 AND DT_MESREFERENCIA > 11");
                // As in a new installation, the key counter starts again.
                mBD.executeUpdate("ALTER TABLE TCE." + t[0] + " ALTER COLUMN " + t[1] + " RESTART WITH 1");
            }
            mBD.desconecta();
            // The import runs under competence 1/2016, yet the rows must land under their 2015
            // months, taken from the files.
            competencia(1, 2016);
            for (File pasta : pastas) {
                String res = executa("Ler Arquivos Intermediários", "Ler Arquivos", pasta);
                assertTrue(res, res.contains("FORNECEDOR: 2 registro(s)\n") && res.contains("PROGRAMA: 1 registro(s)\n"));
            }
            for (int mes = 12; mes <= 13; mes++) {
                assertEquals(2, conta("FORNECEDOR", mes));
                assertEquals(1, conta("PROGRAMA", mes));
                // Imported rows must belong to the UG currently entered.
                assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.FORNECEDOR WHERE NO_FORNECEDOR = 'Fornecedor " + mes + "' AND ID_UGESTORA = "
                        + Principal.unidadeGestora.getId()));
            }
            // After the import, a new supplier must get the key right after the old maximum.
            assertEquals(chave + 1, Sessao.insere("FORNECEDOR", "NO_FORNECEDOR", "Novo"));
        } finally {
            competencia(1, 2016);
        }
    }

    @Test
    public void importacaoRecusaPastaSemArquivos() throws Exception {
        // An existing but empty folder is refused with a message.
        String res = executa("Ler Arquivos Intermediários", "Ler Arquivos", temp.newFolder());
        assertTrue(res, res.startsWith("!A pasta escolhida não contém arquivos"));
        // An empty path is refused like a nonexistent folder.
        assertEquals("!Escolha uma pasta existente.", executa("Ler Arquivos Intermediários", "Ler Arquivos", new File("")));
        File nada = new File(temp.getRoot(), "nada");
        assertEquals("!Escolha uma pasta existente.", executa("Gerar Informações para o TCE", "Gerar Arquivos", nada));
        // Export to a missing folder must not create it.
        assertFalse(nada.exists());
    }

    @Test
    public void validacaoListaPendencias() throws Exception {
        try {
            competencia(5, 2015);
            // A program row for 5/2015 keeps Programa out of the list of empty tables, while
            // Gestor, with no rows, must be listed.
            Sessao.insere("PROGRAMA", "NU_PROGRAMA", "0001");
            // This ordenador points at an existing agent, so at first no ORDENADOR problem may be
            // reported.
            Sessao.insere("ORDENADOR", "ID_AGENTEPOLITICO", Sessao.insere("AGENTEPOLITICO", "NO_AGENTEPOLITICO", "Agente"));
            String res = executa("Validar dados cadastrados", "Validar", null);
            assertTrue(res, res.contains("sem registros: Gestor\n") && !res.contains(": Programa\n") && !res.contains("ORDENADOR"));
            // An id of -1 has no AGENTEPOLITICO row, so exactly this one orphan must be reported.
            Sessao.insere("ORDENADOR", "ID_AGENTEPOLITICO", -1);
            res = executa("Validar dados cadastrados", "Validar", null);
            assertTrue(res, res.contains("ORDENADOR: 1 registro(s) com ID_AGENTEPOLITICO sem correspondente em AGENTEPOLITICO\n"));
        } finally {
            competencia(1, 2016);
        }
    }

    private static void confere(int mes) throws Exception {
        assertEquals(mes, (int) Principal.unidadeGestora.getMesReferencia());
        // Month and year are packed into one number so a single conta query checks both columns:
        // month 2 gives 2 * 10000 + 2016 = 22016.
        assertEquals(mes * 10000 + 2016, Sessao.conta("SELECT DT_MESREFERENCIA * 10000 + DT_ANOREFERENCIA FROM TCE.UGESTORA WHERE ID_UGESTORA = "
                + Principal.unidadeGestora.getId()));
        assertEquals(mes + "/2016", Sessao.principal().getJTFCompetencia().getText());
    }

    @Test
    public void tratamentoDeDadosMudaCompetencia() throws Exception {
        try {
            // Fields 0 and 1 of the screen are month and year.
            assertEquals("Competência alterada para 2/2016.", executa("Tratamento de Dados", "Alterar Competência", null, "2", "2016"));
            confere(2);
            for (String mes : new String[] {"14", "0", "x"}) {
                // Month 14, month 0 and the non-number "x" must each be refused with a message,
                // leaving 2/2016 everywhere.
                assertTrue(mes, executa("Tratamento de Dados", "Alterar Competência", null, mes, "2017").startsWith("!"));
                confere(2);
            }
        } finally {
            // The reset goes through the screen, unlike competencia, so the UGESTORA row and the
            // header are restored as well.
            executa("Tratamento de Dados", "Alterar Competência", null, "1", "2016");
        }
        confere(1);
    }

    @Test
    public void backupPodeSerAberto() throws Exception {
        File pasta = temp.newFolder();
        // The message must end with the absolute path of the chosen folder followed by a period.
        assertTrue(executa("Backup", "Fazer Backup", pasta).endsWith(pasta.getAbsolutePath() + "."));
        // The copy is expected in subfolder "ug" and is opened directly as an embedded Derby
        // database.
        String url = "jdbc:derby:" + new File(pasta, "ug").getAbsolutePath();
        try (Connection copia = DriverManager.getConnection(url)) {
            ResultSet rs = copia.createStatement().executeQuery("SELECT NU_UGESTORA FROM TCE.UGESTORA WHERE ID_UGESTORA = " + Principal.unidadeGestora.getId());
            assertTrue(rs.next());
            // trim is applied before comparing, so padding in the stored code does not matter.
            assertEquals("201001", rs.getString(1).trim());
        }
        try {
            // In Derby, shutting down a single database reports success by throwing SQLState
            // 08006. This also releases the copy before the temporary folder is removed.
            DriverManager.getConnection(url + ";shutdown=true");
            fail();
        } catch (SQLException e) {
            assertEquals("08006", e.getSQLState());
        }
    }

    @Test
    public void manutencaoVerificaTodasAsTabelas() throws Exception {
        // EMPENHO and UGESTORA must be reported consistent, EMPENHO also compacted. No table may
        // be reported inconsistent, and the text must end with the completion line.
        String res = executa("Manutenção (Derby)", "Executar Manutenção", null);
        assertTrue(res, res.contains("\nEMPENHO: consistente, compactada\n") && res.contains("UGESTORA: consistente")
                && !res.contains("inconsistente") && res.endsWith("Manutenção concluída."));
    }
}
