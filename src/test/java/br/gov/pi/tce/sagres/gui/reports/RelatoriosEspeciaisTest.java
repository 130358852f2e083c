/*
 * Tests the reports under Relatórios > Relatórios Especiais. Each test inserts matching rows for
 * November and December 2016, fills a report for 11/2016 and checks that only the November row's
 * text appears. abre opens a report from the menu and returns the window's first RelGeral. texto
 * reads the printed text over a new UG database connection. fecha closes the report, after which
 * the static RelGeral.relGeral must be cleared. Two more tests check that opening another report
 * replaces the open one, and that an empty or non-numeric year stops generation with a message.
 */
package br.gov.pi.tce.sagres.gui.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.Sessao;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.Window;
import java.math.BigDecimal;
import java.sql.Date;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.Before;
import org.junit.Test;

/** Relatórios > Relatórios Especiais, filled for 11/2016 beside rows of 12/2016. */
public class RelatoriosEspeciaisTest {

    @Before
    public void entra() throws Exception {
        Sessao.principal();
    }

    /**
     * Inserts a row for the month of 2016 and returns the int that the callers then use as that
     * row's ID in foreign-key columns.
     */
    private static int insere(int mes, String tabela, String colunas, Object... valores) throws Exception {
        return Sessao.insere(mes, 2016, tabela, colunas, valores);
    }

    /**
     * Picks the smallest ID of a code table so that a new row can point at an existing code, which
     * needs each of those tables to hold at least one row.
     */
    private static int id(String coluna, String tabela) throws Exception {
        return Sessao.conta("SELECT MIN(" + coluna + ") FROM TCE." + tabela);
    }

    private static String nome(int mes) {
        return mes == 11 ? "Novembro" : "Dezembro";
    }

    private static RelGeral abre(String item) throws Exception {
        return Sessao.componentes(Sessao.abre("Relatórios", "Relatórios Especiais", item), RelGeral.class).get(0);
    }

    private static void fecha(RelGeral rel) throws Exception {
        rel.getJFrame().dispose();
        // Waiting on an empty task queued on the event thread lets the handlers triggered by
        // dispose run first, so the static is already reset when it is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertNull(RelGeral.relGeral);
    }

    /** The text of every page of the report filled for the month and year, a line per element. */
    static String texto(RelGeral rel, int mes, int ano) throws Exception {
        ManipulaBD mBD = ManipulaBD.conectaBancoUG();
        try {
            StringBuilder texto = new StringBuilder();
            // Only text elements are kept, page by page in the order each page stores them, and
            // the connection is closed in finally even if filling throws.
            for (JRPrintPage pagina : rel.preenche(mBD.getConnection(), mes, ano).getPages()) {
                for (JRPrintElement elemento : pagina.getElements()) {
                    if (elemento instanceof JRPrintText) {
                        texto.append(((JRPrintText) elemento).getFullText()).append('\n');
                    }
                }
            }
            return texto.toString();
        } finally {
            mBD.desconecta();
        }
    }

    /** The report of 11/2016 shows the value of November, then the texts that follow it, and not that of December. */
    private static void confere(String item, String prefixo, String... seguintes) throws Exception {
        RelGeral rel = abre(item);
        try {
            String texto = texto(rel, 11, 2016);
            // The month name must be followed directly by the seguintes texts. For Agentes
            // Políticos this means "Agente de Novembro\nSecretário Municipal\n". With no
            // seguintes, only prefixo + "Novembro\n" is required.
            assertTrue(item + ": " + texto, texto.contains(prefixo + "Novembro\n" + String.join("", seguintes)) && texto.contains("11/2016"));
            // The December row shares the prefix, so its absence shows that the report is filtered
            // by month.
            assertFalse(item + ": " + texto, texto.contains(prefixo + "Dezembro"));
        } finally {
            fecha(rel);
        }
    }

    @Test
    public void orcamento() throws Exception {
        int adm = id("ID_UGESTORAADM", "UGESTORAADM");
        for (int mes = 11; mes <= 12; mes++) {
            // Codes embed the month: November gives "0211", "0111" and "2011", December gives
            // "0212", "0112" and "2012", so the two months never share a code.
            int uo = insere(mes, "UNIDADEORCAMENTARIA", "NU_UNORCAMENTARIA, DE_UORCAMENTARIA, ID_UGESTORAADM", "02" + mes, "Secretaria de " + nome(mes), adm);
            int pr = insere(mes, "PROGRAMA", "NU_PROGRAMA, DE_PROGRAMA", "01" + mes, "Programa de " + nome(mes));
            int ac = insere(mes, "ACAO", "NU_ACAO, DE_ACAO", "20" + mes, "Ação de " + nome(mes));
            // VL_ORCADO is the month itself, 11 or 12, and every code column points at the
            // smallest ID of its table.
            insere(mes, "DOTACAO", "ID_UNORCAMENTARIA, ID_CODFUNCAO, ID_CODSUBFUNCAO, ID_PROGRAMA, ID_ACAO, ID_CODCATECONOMICA, ID_CODNATDESPESA, "
                    + "ID_MODALIDADEDESPESA, ID_CODELEMENTODESPESA, VL_ORCADO", uo, id("ID_CODFUNCAO", "CODIGO_FUNCAO"), id("ID_CODSUBFUNCAO", "CODIGO_SUBFUNCAO"),
                    pr, ac, id("ID_CODCATECONOMICA", "CODIGO_CATEGORIAECONOMICA"), id("ID_CODNATDESPESA", "CODIGO_NATUREZADESPESA"),
                    id("ID_MODALIDADEDESPESA", "CODIGO_MODALIDADEDESPESA"), id("ID_CODELEMENTODESPESA", "CODIGO_ELEMENTODESPESA"), new BigDecimal(mes));
        }
        confere("Unidades Orçamentárias", "Secretaria de ");
        confere("Programas", "Programa de ");
        confere("Ações", "Ação de ");
        confere("Quadro de Detalhamento da Despesa", "Ação de ");
    }

    @Test
    public void receitas() throws Exception {
        for (int mes = 11; mes <= 12; mes++) {
            int rel = insere(mes, "RELACIONAMENTORECEITAORCAMENTARIA", "ID_CODRECORCAMENTARIA, NU_RECORCAMENTARIAUG, DE_RECEITAORCUG",
                    id("ID_CODRECORCAMENTARIA", "CODIGO_RECEITAORCAMENTARIA"), "R" + mes, "Receita de " + nome(mes));
            // Distinct amounts let the Receita Prevista check tell the months apart by value:
            // 321.75 for November, 654.25 for December.
            insere(mes, "PREVISAORECEITA", "ID_RELRECEITAORCAMENTARIA, VL_PREVISTO", rel, new BigDecimal(mes == 11 ? "321.75" : "654.25"));
            int conta = insere(mes, "ELENCOCONTA", "NU_CONTACONTABIL, DE_CONTACONTABIL", "E" + mes, "Conta de " + nome(mes));
            // One account per month backs both the extra-budget revenue link and the extra-budget
            // expense link, so both checks below look for "Conta de ".
            insere(mes, "RELACIONAMENTORECEITAEXTRA", "ID_CODRECEITAEXTRA, ID_ELENCOCONTAS", id("ID_CODRECEITAEXTRA", "CODIGO_RECEITAEXTRA"), conta);
            insere(mes, "RELACIONAMENTODESPESAEXTRA", "ID_CODDESPESASEXTRA, ID_ELENCOCONTAS", id("ID_CODDESPESASEXTRA", "CODIGO_DESPESAEXTRA"), conta);
        }
        confere("Códigos de Receita Orçamentária", "Receita de ");
        confere("Códigos de Receita Extra - Orçamentária", "Conta de ");
        confere("Códigos de Despesa Extra - Orçamentária", "Conta de ");
        RelGeral rel = abre("Receita Prevista");
        try {
            // The period condition on prevRec must sit in the WHERE clause ahead of group by, so
            // rows are filtered before they are grouped.
            String sql = rel.consultaDoPeriodo();
            assertTrue(sql, sql.contains(" WHERE prevRec.") && sql.indexOf(" WHERE ") < sql.indexOf("group by"));
            String texto = texto(rel, 11, 2016);
            // Checks by integer part only, so the test holds whatever decimal format the report
            // prints.
            assertTrue(texto, texto.contains("321") && texto.contains("11/2016") && !texto.contains("654"));
        } finally {
            fecha(rel);
        }
    }

    @Test
    public void pessoas() throws Exception {
        int adm = id("ID_UGESTORAADM", "UGESTORAADM");
        for (int mes = 11; mes <= 12; mes++) {
            insere(mes, "FORNECEDOR", "NO_FORNECEDOR, NU_CPFCNPJ", "Fornecedor de " + nome(mes), "123456780" + mes);
            // The type is looked up by its description, the same text the Agentes Políticos check
            // expects right after the agent's name.
            int ag = insere(mes, "AGENTEPOLITICO", "NO_AGENTEPOLITICO, ID_TIPOAGENTEPOLITICO, NU_CPF", "Agente de " + nome(mes),
                    Sessao.conta("SELECT ID_TIPOAGENTEPOLITICO FROM TCE.TIPO_AGENTEPOLITICO WHERE DE_TIPOAGENTEPOLITICO = 'Secretário Municipal'"), "000000000" + mes);
            int uo = insere(mes, "UNIDADEORCAMENTARIA", "NU_UNORCAMENTARIA, DE_UORCAMENTARIA, ID_UGESTORAADM", "03" + mes, "Fundo de " + nome(mes), adm);
            // Each ordenador starts on the first day of its month, for example 2016-11-01, and
            // links that month's agent to that month's unidade.
            insere(mes, "ORDENADOR", "ID_AGENTEPOLITICO, ID_UNORCAMENTARIA, DT_INICIO", ag, uo, Date.valueOf("2016-" + mes + "-01"));
            insere(mes, "CADASTROCONTA", "ID_BANCO, NU_AGENCIA, NU_CONTA, DE_CONTA, ID_UGESTORAADM", id("ID_BANCO", "CODIGO_BANCO"), "0001", "9" + mes,
                    "Movimento de " + nome(mes), adm);
        }
        confere("Fornecedores", "Fornecedor de ");
        confere("Agentes Políticos", "Agente de ", "Secretário Municipal\n");
        confere("Ordenadores de Despesa", "Fundo de ");
        confere("Contas Bancárias", "Movimento de ");
    }

    @Test
    public void outroRelatorioDoMenuAbreNoLugarDoAberto() throws Exception {
        RelGeral unidades = abre("Unidades Orçamentárias");
        RelGeral programas = abre("Programas");
        // Opening a second item disposes the first report's frame, so only the second one is left
        // to close.
        assertFalse(unidades.getJFrame().isDisplayable());
        assertTrue(programas.getJFrame().getTitle(), programas.getJFrame().getTitle().startsWith("Programa - "));
        fecha(programas);
    }

    @Test
    public void anoInvalidoRecusado() throws Exception {
        RelGeral rel = abre("Programas");
        try {
            for (String ano : new String[] {"", "20x6"}) {
                // The panel's first text field is taken as the year. Clicking Gerar Relatório with
                // an empty or a non-numeric year must each bring a message from Sessao.mensagem.
                Sessao.componentes(rel, JTextField.class).get(0).setText(ano);
                assertNotNull(ano, Sessao.mensagem(() -> Sessao.botao(rel, "Gerar Relatório").doClick()));
            }
            // No report viewer may be showing afterwards, so a refused year must stop generation,
            // not just warn.
            for (Window janela : Window.getWindows()) {
                assertFalse(janela instanceof JasperViewer && janela.isShowing());
            }
        } finally {
            fecha(rel);
        }
    }
}
