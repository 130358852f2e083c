/*
 * Tests the reports under Relatórios > Relatórios Mensais against rows inserted once for January
 * and February 2030, plus two rows for month 13. imprime opens a menu item and fills the window's
 * first RelGeral for a month through RelatoriosEspeciaisTest.texto. It joins the texts between
 * bars and, after closing, requires the statics of three report panels to be cleared. confere
 * checks that each expected text is present and that each text prefixed with ! is absent; every
 * test uses this to show the other month's row is left out.
 */
package br.gov.pi.tce.sagres.gui.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.Sessao;
import br.gov.pi.tce.sagres.gui.Principal;
import java.awt.EventQueue;
import java.awt.Window;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.DecimalFormat;
import org.junit.BeforeClass;
import org.junit.Test;

/** The monthly reports, opened from the menu and filled for a year of their own (2030). */
public class RelatoriosMensaisTest {

    private static final int ANO = 2030;
    /**
     * Month abbreviations indexed by month number, with index 0 unused, giving row texts such as
     * "PJAN" and "Fornecedor FEV".
     */
    private static final String[] N = {"", "JAN", "FEV"};

    private static int ins(int mes, String tabela, String colunas, Object... valores) throws Exception {
        return Sessao.insere(mes, ANO, tabela, colunas, valores);
    }

    @BeforeClass
    public static void dados() throws Exception {
        Sessao.principal();
        // Each amount scales with m, so every February amount is twice January's. The month number
        // also serves as the ID of referenced code rows, such as function, subfunction, element
        // and source.
        for (int m = 1; m <= 2; m++) {
            // Day 15 of the month, for example 2030-01-15, which the checks expect printed as
            // 15/01/2030.
            Date dia = Date.valueOf(ANO + "-0" + m + "-15");
            int f = ins(m, "FORNECEDOR", "NO_FORNECEDOR", "Fornecedor " + N[m]);
            int p = ins(m, "PROGRAMA", "NU_PROGRAMA, DE_PROGRAMA", "P" + N[m], "x");
            int a = ins(m, "ACAO", "NU_ACAO, DE_ACAO", "A" + N[m], "x");
            int d = ins(m, "DOTACAO", "ID_CODFUNCAO, ID_CODSUBFUNCAO, ID_PROGRAMA, ID_ACAO, ID_CODELEMENTODESPESA, VL_ORCADO", m, m, p, a, m, b(m * 5000 + 0.5));
            int fr = ins(m, "RELACIONAMENTOFONTERECURSO", "ID_CODFONTERECURSO, NU_FONTERECURSOUG, DE_FONTERECURSOUG", m, "F" + N[m], "x");
            ins(m, "EMPENHO", "NU_EMPENHO, DT_EMPENHO, ID_DOTACAO, ID_FORNECEDOR, ID_RELFONTERECURSO, VL_EMPENHO, VL_PAGO", "E" + N[m], dia, d, f, fr, b(m * 1111.11), b(m * 300.03));
            int rr = ins(m, "RELACIONAMENTORECEITAORCAMENTARIA", "ID_CODRECORCAMENTARIA, NU_RECORCAMENTARIAUG, DE_RECEITAORCUG", m, "R" + N[m], "x");
            // Inserts m+1 receipts: one of m*1000 and m of m*10.01. January totals
            // 1000+10.01=1010.01 over 2 rows, and February totals 2000+20.02+20.02=2040.04 over 3
            // rows.
            for (int i = 0; i <= m; i++) {
                ins(m, "RECEITAORCAMENTARIA", "ID_RELRECEITAORCAMENTARIA, VL_ARRECADADO", rr, b(i == 0 ? m * 1000 : m * 10.01));
            }
            int n = ins(m, "NORMAATUALIZACAO", "NU_NORMA, DT_NORMA", "Lei " + N[m], dia);
            ins(m, "ATUALIZACAOORCAMENTARIA", "ID_NORMAATUALIZACAO, ID_DOTACAO, ID_TIPOATUALIZACAO, VL_ATUALIZACAO", n, d, m, b(m * 70.07));
            ins(m, "RESTOINSCRITO", "NU_EMPENHO, DT_EMPENHO, ID_FORNECEDOR, VL_INSCRITO, VL_PAGO", "RP" + N[m], dia, f, b(m * 600.06), b(m * 40.04));
            int c = ins(m, "CADASTROCONTA", "ID_BANCO, NU_CONTA, DE_CONTA", 1, "C" + N[m], "x");
            int s = ins(m, "SALDOMENSAL", "ID_CADASTROCONTAS, VL_SALDO", c, b(m * 3000.3));
            // Conciliations of types 1 and 4. For February, 60.06 minus 20.00 gives the 40.06 that
            // the Saldo Mensal check expects.
            ins(m, "CONCILIACAOBANCARIA", "ID_SALDOMENSAL, ID_TIPOCONCILIACAO, VL_CONCILIADO", s, 1, b(m * 30.03));
            ins(m, "CONCILIACAOBANCARIA", "ID_SALDOMENSAL, ID_TIPOCONCILIACAO, VL_CONCILIADO", s, 4, b(m * 10));
        }
        // Month 13 holds only these two dívida fundada rows, the count the closing remessa summary
        // expects.
        ins(13, "DIVIDAFUNDADA", "DE_CREDOR, VL_SALDO", "x", 1);
        ins(13, "DIVIDAFUNDADA", "DE_CREDOR, VL_SALDO", "x", 2);
    }

    /**
     * Rounds HALF_UP to cents so that doubles such as 2 * 1111.11 become exactly 2222.22, both
     * when stored and when compared.
     */
    private static BigDecimal b(double valor) {
        return BigDecimal.valueOf(valor).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Uses grouping and two decimals in the default locale, so v(2040.04) gives "2,040.04" where
     * the locale uses those separators.
     */
    private static String v(double valor) {
        return new DecimalFormat("#,##0.00").format(b(valor));
    }

    /** Opens the menu item, fills its panel for the month and returns the printed texts as |a|b|. */
    private static String imprime(String item, int mes) throws Exception {
        Window janela = Sessao.abre("Relatórios", "Relatórios Mensais", item);
        try {
            // Newlines become bars and a bar is put in front, so "|x|" matches a whole text
            // element and not part of one.
            return "|" + RelatoriosEspeciaisTest.texto(Sessao.componentes(janela, RelGeral.class).get(0), mes, ANO).replace('\n', '|');
        } finally {
            janela.dispose();
            // An empty task on the event thread lets the close handlers run before the three panel
            // statics are checked, whichever panel the item opened.
            EventQueue.invokeAndWait(() -> { });
            assertNull(RelGeral.relGeral);
            assertNull(RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada);
            assertNull(RelDemAnalitico.relDemAnalitico);
        }
    }

    /** The item's report for the month shows each text; a text starting with ! must be absent. */
    private static void confere(String item, int mes, String... textos) throws Exception {
        String impresso = imprime(item, mes);
        for (String t : textos) {
            // A leading ! makes the text one that must be absent; for example, "!RFEV" fails if
            // February's receita shows in January's report.
            if (t.startsWith("!")) {
                assertFalse(item + ": " + t + " em " + impresso, impresso.contains(t.substring(1)));
            } else {
                assertTrue(item + ": " + t + " ausente de " + impresso, impresso.contains(t));
            }
        }
    }

    @Test
    public void receitas() throws Exception {
        confere("Receita Orçamentária", 1, "|11120200|RJAN|x|" + v(1010.01) + "|", "!RFEV");
        confere("Receita Arrecadada", 2, "|17210102|Cota-Parte do Fundo de Participação dos Municípios|" + v(2040.04) + "|", "!11120200");
    }

    @Test
    public void empenhos() throws Exception {
        confere("Relação de Empenhos", 1, "|EJAN|15/01/2030|Fornecedor JAN|" + v(1111.11) + "|", "!EFEV", "!" + v(2222.22));
        confere("Despesa Empenhada Paga no Mês", 2, "|EFEV|15/02/2030|Fornecedor FEV|" + v(2222.22) + "|" + v(600.06) + "|", "!EJAN");
    }

    @Test
    public void despesaPagaPorFonte() throws Exception {
        confere("Despesa Paga por Fonte de Recurso", 1, "|100|Recursos Ordinários|" + v(300.03) + "|", "!Impostos");
    }

    @Test
    public void atualizacoesOrcamentarias() throws Exception {
        confere("Atualizações Orçamentárias", 2, "|Lei FEV|15/02/2030|Crédito Especial|" + v(140.14) + "|", "!Lei JAN");
    }

    @Test
    public void restosAPagar() throws Exception {
        confere("Restos a Pagar", 1, "|RPJAN|15/01/2030|Fornecedor JAN|" + v(600.06) + "|" + v(40.04) + "|", "!RPFEV");
        // March has no rows, so both totals must print as zero and never as null.
        confere("Restos a Pagar", 3, "|Total|" + v(0) + "|" + v(0) + "|", "!null");
    }

    @Test
    public void execucaoEAnalitico() throws Exception {
        confere("Demonstrativo da Execução da Despesa Orçamentária", 1,
                "|PJAN|AJAN|06|" + v(5000.5) + "|" + v(1111.11) + "|" + v(300.03) + "|", "!PFEV");
        confere("Demonstrativo Analítico", 2, "|EFEV|10|301|PFEV|AFEV|11|" + v(2222.22) + "|" + v(600.06) + "|", "!EJAN");
    }

    @Test
    public void receitaArrecadadaEDespesaEmpenhada() throws Exception {
        confere("Receita Arrecadada e Despesa Empenhada", 1, "|" + v(1010.01) + "|" + v(1111.11) + "|", "!" + v(2040.04));
    }

    @Test
    public void saldoMensal() throws Exception {
        // February's saldo is 2 * 3000.3 = 6000.60, and its account text is "CFEV".
        confere("Saldo Mensal", 2, "|001|CFEV|x|" + v(6000.6) + "|" + v(40.06) + "|", "!CJAN");
    }

    @Test
    public void resumoDaRemessa() throws Exception {
        // January counts one empenho, two receipts and two conciliations; "|3|" for receipts would
        // mean February's rows were counted.
        confere("Resumo da Remessa (para conferência)", 1, "|Resumo da Remessa|", "|Empenhos|1|", "|Receitas orçamentárias|2|", "|Conciliações bancárias|2|", "!|Receitas orçamentárias|3|");
        // Selects closing month 13 on the unidade gestora, and finally restores month 1 so the
        // change does not outlast this test.
        Principal.unidadeGestora.setMesReferencia(13);
        try {
            // Restos a pagar were inserted only for months 1 and 2, so month 13 counts 0.
            confere("Resumo da Remessa (para conferência)", 13, "|Resumo da Remessa de Encerramento do Exercício|", "|Dívida fundada|2|", "|Restos a pagar inscritos|0|");
        } finally {
            Principal.unidadeGestora.setMesReferencia(1);
        }
    }
}
