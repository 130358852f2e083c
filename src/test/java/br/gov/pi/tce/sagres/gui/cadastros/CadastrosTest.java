/*
 * Drives every registration screen from the main window's menus, working on the Cadastro panel
 * inside the window the menu opens. cadastra runs the common cycle: refused empty save, two
 * inserts, an edit and a delete. It finds rows through linha and seleciona, which match a cell
 * under a column label, tolerating the table's formatting of numbers and dates. abreSessao seeds
 * reference rows once, and many field values refer to them, such as "1001 - IPTU", "Papelaria
 * Central", "Lei 10" or account "12345". Tests share one database and rows added earlier stay, so
 * cadastra measures every count relative to the rows present when the screen opened. telaUnica
 * separately checks the screens held in static fields.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.Sessao;
import br.gov.pi.tce.sagres.gui.Principal;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each registration screen, opened from the menu of the running program: two rows added, one
 * changed, one deleted, the list following; Salvar with an empty required field refused.
 */
public class CadastrosTest {

    /**
     * Runs once before all tests in the class. Seeding is skipped whenever DOTACAO already has
     * rows, so a database seeded before is not filled twice.
     */
    @BeforeClass
    public static void abreSessao() throws Exception {
        Sessao.principal();
        if (Sessao.conta("SELECT COUNT(*) FROM TCE.DOTACAO") == 0) {
            // Sessao.insere is used here for the generated key it returns, which is passed on as a
            // foreign key into DOTACAO.
            int uo = Sessao.insere("UNIDADEORCAMENTARIA", "NU_UNORCAMENTARIA, DE_UORCAMENTARIA", "01", "Secretaria de Administração");
            int programa = Sessao.insere("PROGRAMA", "NU_PROGRAMA, DE_PROGRAMA", "0001", "Gestão Administrativa");
            int acao = Sessao.insere("ACAO", "NU_ACAO, DE_ACAO", "2001", "Manutenção da Secretaria");
            // The literal ids (1, 2, 3) point at rows of the TCE code tables. Only the UO, program
            // and action keys come from the inserts above.
            Sessao.insere("DOTACAO", "ID_UNORCAMENTARIA, ID_CODFUNCAO, ID_CODSUBFUNCAO, ID_PROGRAMA, ID_ACAO, ID_CODCATECONOMICA, ID_CODNATDESPESA, ID_MODALIDADEDESPESA, ID_CODELEMENTODESPESA, VL_ORCADO",
                    uo, 1, 1, programa, acao, 1, 2, 1, 3, 1000);
            Sessao.insere("FORNECEDOR", "NO_FORNECEDOR, NU_CPFCNPJ", "Papelaria Central", "12345678000190");
            Sessao.insere("RELACIONAMENTORECEITAORCAMENTARIA", "ID_CODRECORCAMENTARIA, NU_RECORCAMENTARIAUG, DE_RECEITAORCUG", 1, "1001", "IPTU");
            Sessao.insere("ELENCOCONTA", "NU_CONTACONTABIL, DE_CONTACONTABIL", "1.1.1", "Caixa");
            Sessao.insere("AGENTEPOLITICO", "NO_AGENTEPOLITICO, ID_TIPOAGENTEPOLITICO, NU_CPF", "João da Silva", 1, "11111111111");
            // This account (number 12345) and its monthly balance of 500 are what later fields
            // name as "Conta bancária=12345" and "Saldo mensal=12345 - 500".
            int conta = Sessao.insere("CADASTROCONTA", "ID_BANCO, NU_AGENCIA, NU_CONTA, DE_CONTA", 1, "0001", "12345", "Conta Movimento");
            Sessao.insere("SALDOMENSAL", "ID_CADASTROCONTAS, VL_SALDO", conta, 500);
            Sessao.insere("NORMAATUALIZACAO", "NU_NORMA, DT_NORMA", "Lei 10", java.sql.Date.valueOf("2016-01-10"));
            Sessao.insere("RELACIONAMENTOFONTERECURSO", "ID_CODFONTERECURSO, NU_FONTERECURSOUG, DE_FONTERECURSOUG", 1, "01", "Próprios");
        }
    }

    /**
     * Opens the screen, refuses an empty Salvar, adds two rows, changes the second and deletes
     * the first. The first "Rótulo=valor" pair is the one varied between the rows.
     */
    private static void cadastra(int aba, String[] menu, String... campos) throws Exception {
        // Every test helper disposes the window in finally, so a failed assertion does not leave
        // screens open for later tests.
        Window janela = Sessao.abre(menu);
        try {
            // aba selects which Cadastro panel of the window to work on; windows with two panels
            // are tested once with 0 and once with 1.
            Cadastro tela = Sessao.componentes(janela, Cadastro.class).get(aba);
            // The baseline row count makes the assertions below independent of rows left by the
            // seed or by earlier tests.
            int antes = Sessao.linhas(tela).size();
            // Salvar is clicked before any field is filled, so the first required-field check must
            // refuse it and add no row.
            assertTrue(Sessao.mensagem(() -> Sessao.botao(tela, "Salvar").doClick()).startsWith("Informe o campo"));
            assertEquals(antes, Sessao.linhas(tela).size());
            // The first "Rótulo=valor" pair is split once into label and base value. Every later
            // step finds its rows by that column.
            String[] variado = campos[0].split("=");
            // Two rounds with suffixes "" and "2". For "Número da lei=Lei 100" this saves "Lei
            // 100" and then "Lei 1002".
            for (String sufixo : new String[] {"", "2"}) {
                Sessao.botao(tela, "Novo").doClick();
                for (String campo : campos) {
                    String[] par = campo.split("=");
                    Sessao.preenche(tela, par[0], par[1]);
                }
                // All pairs, the first one included, are filled in the loop above. This line then
                // overwrites the varied field with its suffixed value.
                Sessao.preenche(tela, variado[0], variado[1] + sufixo);
                assertNull(Sessao.mensagem(() -> Sessao.botao(tela, "Salvar").doClick()));
            }
            assertEquals(antes + 2, Sessao.linhas(tela).size());
            JTable tabela = Sessao.componentes(tela, JTable.class).get(0);
            // With the second row selected, Salvar must edit that row in place, for example
            // turning "Lei 1002" into "Lei 1009". This is why the count stays at antes + 2.
            seleciona(tabela, variado[0], variado[1] + "2");
            Sessao.preenche(tela, variado[0], variado[1] + "9");
            assertNull(Sessao.mensagem(() -> Sessao.botao(tela, "Salvar").doClick()));
            assertEquals(antes + 2, Sessao.linhas(tela).size());
            // The edited value is looked up first to prove the change reached the list. Then the
            // first row is selected for deletion.
            seleciona(tabela, variado[0], variado[1] + "9");
            seleciona(tabela, variado[0], variado[1]);
            Sessao.botao(tela, "Excluir").doClick();
            assertEquals(antes + 1, Sessao.linhas(tela).size());
            // After Excluir, one row fewer is listed and no row holds the base value any more.
            assertEquals(-1, linha(tabela, variado[0], variado[1]));
        } finally {
            janela.dispose();
        }
    }

    /** The row whose cell under the label holds the value (numbers with decimals, days with two digits). */
    private static int linha(JTable tabela, String rotulo, String valor) {
        // getColumnIndex throws IllegalArgumentException when no column has this label, so a wrong
        // label fails the test instead of returning -1.
        int coluna = tabela.getColumnModel().getColumnIndex(rotulo);
        for (int i = 0; i < tabela.getRowCount(); i++) {
            String celula = String.valueOf(tabela.getValueAt(i, coluna));
            // A cell matches exactly, with ".00" appended ("100" against "100.00"), or with a
            // single final day digit padded ("2016-12-1" against "2016-12-01"). The first match
            // wins. Without a match the method returns -1.
            if (celula.equals(valor) || celula.equals(valor + ".00") || celula.equals(valor.replaceFirst("-(\\d)$", "-0$1"))) {
                return i;
            }
        }
        return -1;
    }

    private static void seleciona(JTable tabela, String rotulo, String valor) {
        // The value must be listed, and the row is selected alone. The save or delete that follows
        // acts on this selection.
        int linha = linha(tabela, rotulo, valor);
        assertTrue(valor + " não listado", linha >= 0);
        tabela.setRowSelectionInterval(linha, linha);
    }

    /** A screen held in a static slot is raised, not duplicated, and opens again after closing. */
    private static void telaUnica(Supplier<Object> slot, String... menu) throws Exception {
        // slot reads the static field where the screen keeps its open instance. It must be set
        // once the menu has opened it.
        Window janela = Sessao.abre(menu);
        Object tela = slot.get();
        assertNotNull(tela);
        // The window list is captured so that a second menu click can be shown to open no new
        // window and to keep the same instance.
        List<Window> abertas = Arrays.asList(Window.getWindows());
        javax.swing.SwingUtilities.invokeAndWait(Sessao.item(Sessao.principal().getJMenuBar(), menu)::doClick);
        assertSame(tela, slot.get());
        assertEquals(abertas, Arrays.asList(Window.getWindows()));
        janela.dispose();
        // The pause gives the close handling time to run before the slot is expected to be null
        // again.
        Thread.sleep(300);
        assertNull(slot.get());
        // Opening again after the close must work. The new window is disposed straight away.
        Sessao.abre(menu).dispose();
    }

    /**
     * Builds the String[] menu path for cadastra, whose trailing varargs are already taken by the
     * field pairs.
     */
    private static String[] menu(String... caminho) {
        return caminho;
    }

    @Test
    public void unidadeGestoraSoAlteraORegistroDaUG() throws Exception {
        // The UG screen edits the single UG row. Novo is hidden, only one row is listed, and after
        // saving TCE.UGESTORA still has exactly one row.
        Window janela = Sessao.abre("Informes", "Informes Gerais", "Unidade Gestora");
        try {
            Cadastro tela = Sessao.componentes(janela, Cadastro.class).get(0);
            assertFalse(Sessao.botao(tela, "Novo").isVisible());
            assertEquals(1, Sessao.linhas(tela).size());
            Sessao.preenche(tela, "Nome", "");
            assertTrue(Sessao.mensagem(() -> Sessao.botao(tela, "Salvar").doClick()).startsWith("Informe o campo"));
            Sessao.preenche(tela, "Nome", "Prefeitura Municipal de Exemplo");
            Sessao.preenche(tela, "Ano inicial", "2016");
            assertNull(Sessao.mensagem(() -> Sessao.botao(tela, "Salvar").doClick()));
            // Sessao.linhas renders each table row as its cells joined by " | ".
            assertEquals("Prefeitura Municipal de Exemplo | 2016 | 1", Sessao.linhas(tela).get(0));
            assertEquals(1, Sessao.conta("SELECT COUNT(*) FROM TCE.UGESTORA"));
        } finally {
            janela.dispose();
        }
    }

    @Test
    public void orcamento() throws Exception {
        cadastra(0, menu("Informes", "Orçamento", "Fundamentação Legal"), "Número da lei=Lei 100", "Data da lei (aaaa-mm-dd)=2015-12-20");
        cadastra(0, menu("Informes", "Orçamento", "Associação Códigos TCE -> UG"), "Descrição na UG=ISS", "Código TCE=11120200", "Código da UG=1002");
        cadastra(0, menu("Informes", "Orçamento", "Receita Fixada"), "Valor previsto=100", "Receita=1001 - IPTU");
        cadastra(0, menu("Informes", "Orçamento", "Unidade Orçamentária"), "Descrição=Secretaria de Saúde", "Número=02", "UG administrativa=201011");
        cadastra(0, menu("Informes", "Orçamento", "Programa"), "Descrição=Saúde da Família", "Número=0002");
        cadastra(0, menu("Informes", "Orçamento", "Ação (Projeto/Atividade/Op. Especial)"), "Descrição=Construção de Escola", "Número=1001");
        // UO "01", program "0001" and action "2001" are the rows seeded in abreSessao.
        cadastra(0, menu("Informes", "Orçamento", "Despesa Fixada - Dotação"), "Valor orçado=300", "Unidade orçamentária=01 - ", "Função=10 - ",
                "Subfunção=301 - ", "Programa=0001", "Ação=2001", "Categoria econômica=3 - ", "Natureza da despesa=3 - ", "Modalidade=90 - ", "Elemento=39 - ");
        cadastra(0, menu("Informes", "Orçamento", "Transferência Recebida"), "Concedente=Estado", "Data (aaaa-mm-dd)=2016-01-15", "Valor=50");
        cadastra(0, menu("Informes", "Orçamento", "Transferência Concedida"), "Beneficiário=Consórcio", "Data (aaaa-mm-dd)=2016-01-15", "Valor=50");
        cadastra(0, menu("Informes", "Elenco Contas"), "Descrição=Bancos", "Número da conta=1.1.2");
        // This window holds two panels, and the second one (index 1) is tested here.
        cadastra(1, menu("Informes", "Norma Atualização / Atualização Orçamentária"), "Valor=80", "Norma=Lei 10", "Dotação=0001.2001.30", "Tipo=Crédito Suplementar");
    }

    @Test
    public void pessoasFornecedoresContasESaldos() throws Exception {
        cadastra(0, menu("Informes", "Informes Gerais", "Agente Político"), "Nome=Maria Souza", "Tipo=Prefeito", "CPF=22222222222");
        cadastra(0, menu("Informes", "Informes Gerais", "Responsável Técnico"), "Nome=Ana Lima", "CPF=33333333333");
        cadastra(0, menu("Informes", "Informes Gerais", "Gestor"), "Nome=José Alves", "CPF=44444444444");
        // The varied field is a date with a one-digit day. The rows become "2016-12-1",
        // "2016-12-12" and "2016-12-19", and linha's day padding finds the first as "2016-12-01".
        cadastra(0, menu("Informes", "Informes Gerais", "Ordenador"), "Fim (aaaa-mm-dd)=2016-12-1", "Agente político=João da Silva",
                "Unidade orçamentária=01 - ", "Início (aaaa-mm-dd)=2016-01-01");
        cadastra(0, menu("Informes", "Fornecedor"), "Nome=Construtora Alfa", "CPF/CNPJ=98765432000110");
        cadastra(0, menu("Informes", "Contas Bancárias"), "Descrição=Conta FPM", "Banco=104", "Agência=0002", "Conta=777", "UG administrativa=201001");
        cadastra(0, menu("Informes", "Saldo do Início do Exercício"), "Saldo inicial=10", "Conta bancária=12345");
        cadastra(0, menu("Informes", "Saldo para o Mês Seguinte"), "Saldo do extrato=20", "Conta bancária=12345");
        // Second panel of the same window. It picks the monthly balance seeded for account 12345.
        cadastra(1, menu("Informes", "Saldo para o Mês Seguinte"), "Valor=30", "Saldo mensal=12345 - 500", "Tipo de conciliação=4 - ");
        cadastra(0, menu("Informes", "Remuneração de Agentes Eletivos"), "Remuneração=15", "Agente político=João da Silva");
        cadastra(0, menu("Informes", "Saldos Contas Contábeis"), "Saldo=40", "Conta contábil=1.1.1");
        cadastra(0, menu("Informes", "Saldos Contas Correntes"), "Saldo=60", "Conta corrente=12345");
    }

    @Test
    public void receitasEmpenhosEMovimentoExtra() throws Exception {
        // Supplier "Papelaria Central" and resource source "Próprios" are rows seeded in
        // abreSessao.
        cadastra(0, menu("Informes", "Empenhos"), "Número=0001", "Data (aaaa-mm-dd)=2016-01-20", "Dotação (programa.ação.elemento)=0001.2001.30",
                "Fornecedor=Papelaria Central", "Fonte de recurso=Próprios", "Valor empenhado=70", "Valor pago=70");
        cadastra(0, menu("Informes", "Restos a Pagar"), "Número do empenho=0099", "Data (aaaa-mm-dd)=2015-11-20", "Fornecedor=Papelaria Central", "Valor inscrito=25");
        cadastra(0, menu("Informes", "Lançamento da Receita Orçamentária"), "Valor arrecadado=90", "Receita=1001 - IPTU");
        cadastra(0, menu("Informes", "Movimento Extra-Orçamentário", "Lançamento de Receita"), "Valor=11", "Código TCE=01 - ", "Conta contábil=1.1.1");
        cadastra(0, menu("Informes", "Movimento Extra-Orçamentário", "Lançamento de Despesa"), "Valor=12", "Código TCE=02 - ", "Conta contábil=1.1.1");
        cadastra(0, menu("Informes", "Contribuição Previdenciária"), "Entidade previdenciária=RPPS", "Contribuição do servidor=5", "Contribuição patronal=9");
        cadastra(0, menu("Informes", "Dívida Fundada"), "Credor=Banco Federal", "Saldo=1000");
        cadastra(0, menu("Informes", "Dívida Fundada para Outras Operações de Crédito"), "Credor=Agência", "Operação de crédito=Parcelamento", "Saldo=200");
        cadastra(0, menu("Informes", "Relacionamento Fonte Recurso"), "Descrição na UG=Saúde", "Fonte TCE=102", "Código da UG=02");
    }

    @Test
    public void telasUnicasSaoTrazidasParaAFrente() throws Exception {
        // Each lambda reads the screen's static instance field, which telaUnica checks before and
        // after closing.
        telaUnica(() -> CadEmpenho.cadEmpenho, "Informes", "Empenhos");
        telaUnica(() -> CadRestoInscrito.cadRestoInscrito, "Informes", "Restos a Pagar");
        telaUnica(() -> CadNormaAtualizacao.cadNormaAtualizacao, "Informes", "Norma Atualização / Atualização Orçamentária");
        telaUnica(() -> CadGestor.cadGestor, "Informes", "Informes Gerais", "Gestor");
        telaUnica(() -> CadPrograma.cadPrograma, "Informes", "Orçamento", "Programa");
    }

    @Test
    public void empenhoPeloBotaoEPelaTeclaF3() throws Exception {
        Principal principal = Sessao.principal();
        // The toolbar button must open the same single-instance screen as the Empenhos menu item.
        Sessao.botao(principal, "Empenho").doClick();
        assertNotNull(CadEmpenho.cadEmpenho);
        CadEmpenho.cadEmpenho.getJFrame().dispose();
        // Disposing the frame clears the static field. The pause gives that time to happen before
        // the check.
        Thread.sleep(300);
        assertNull(CadEmpenho.cadEmpenho);
        assertEquals(javax.swing.KeyStroke.getKeyStroke("F3"), Sessao.item(principal.getJMenuBar(), "Informes", "Empenhos").getAccelerator());
    }
}
