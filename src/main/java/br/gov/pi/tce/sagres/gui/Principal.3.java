package br.gov.pi.tce.sagres.gui;
import br.gov.pi.tce.sagres.gui.cadastros.CadAcao;
import br.gov.pi.tce.sagres.gui.cadastros.CadAgentePolitico;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroGeral;
import br.gov.pi.tce.sagres.gui.cadastros.CadDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadDotacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadElencoContas;
import br.gov.pi.tce.sagres.gui.cadastros.CadEmpenho;
import br.gov.pi.tce.sagres.gui.cadastros.CadFornecedor;
import br.gov.pi.tce.sagres.gui.cadastros.CadGestor;
import br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrcamento;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrdenador;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrevisaoReceita;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrograma;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRestoInscrito;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoInicial;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoMensalConciliacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadTecnicoResponsavel;
import br.gov.pi.tce.sagres.gui.cadastros.CadUnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.operacional.OpeImportacao;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class Principal extends JFrame {

    /**
     * Closing the window goes through the same handler as the exit menu item, passing null as the
     * event, so that handler must not read its ActionEvent.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        jMISairSistemaActionPerformed(null);
    }//GEN-LAST:event_formWindowClosing

    private void jMIEmpenhoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIEmpenhoActionPerformed
        JFrame jFrame;
        // CadEmpenho keeps its open instance in a static field; when it is set the existing window
        // is shown and raised instead of opening a second one.
        if (CadEmpenho.cadEmpenho != null) {
            CadEmpenho.cadEmpenho.setVisible(true);
            CadEmpenho.cadEmpenho.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Cadastro de Empenho - Sagres 2016");
            // Registration screens opened as a JFrame are non-modal, so the main window stays
            // usable while they are open.
            showJFrame(new CadEmpenho(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIEmpenhoActionPerformed

    private void jMIAgentePoliticoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAgentePoliticoActionPerformed
        final JDialog jDialog;
        // This dialog is modal with this frame as owner, so input to the main window is blocked
        // until it closes; a new instance is built on every click.
        jDialog = new JDialog(this, "Cadastro de Agente Político - Sagres 2016", true);
        showJDialog(new CadAgentePolitico(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIAgentePoliticoActionPerformed

    private void jMIGestorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIGestorActionPerformed
        JDialog jDialog;
        // Even though a new CadGestor is shown in a modal JDialog, a leftover instance in the
        // static field is raised through getJFrame() rather than recreated.
        if (CadGestor.cadGestor != null) {
            CadGestor.cadGestor.setVisible(true);
            CadGestor.cadGestor.getJFrame().toFront();
        } else {
            jDialog = new JDialog(this, "Cadastro de Gestor - Sagres 2016", true);
            showJDialog(new CadGestor(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIGestorActionPerformed

    private void jMIOrdenadorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIOrdenadorActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Ordenador - Sagres 2016", true);
        showJDialog(new CadOrdenador(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIOrdenadorActionPerformed

    private void jMIResponsavelTecnicoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIResponsavelTecnicoActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Técnico Responsável - Sagres 2016", true);
        showJDialog(new CadTecnicoResponsavel(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIResponsavelTecnicoActionPerformed

    private void jMIElencoContasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIElencoContasActionPerformed
        JDialog jDialog;
        jDialog = new JDialog(this, "Cadastro de Conta Contábil - Sagres 2016", true);
        showJDialog(new CadElencoContas(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIElencoContasActionPerformed

    private void jMIUnidadeGestoraActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeGestoraActionPerformed
        JDialog jDialog;
        jDialog = new JDialog(this, "Cadastro de Unidade Gestora - Sagres 2016", true);
        showJDialog(new CadCadastroGeral(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIUnidadeGestoraActionPerformed

    private void jMIContasBancariasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIContasBancariasActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Conta Bancária - Sagres 2016", true);
        showJDialog(new CadCadastroConta(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIContasBancariasActionPerformed

    private void jMIFundamentacaoLegalActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIFundamentacaoLegalActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Orçamento - Sagres 2016", true);
        showJDialog(new CadOrcamento(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIFundamentacaoLegalActionPerformed

    private void jMISaldoInicioExercicioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMISaldoInicioExercicioActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Saldo Inicial - Sagres 2016", true);
        showJDialog(new CadSaldoInicial(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMISaldoInicioExercicioActionPerformed

    private void jMISaldoMesSeguinteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMISaldoMesSeguinteActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Saldo Mensal e Conciliação Bancária - Sagres 2016", true);
        showJDialog(new CadSaldoMensalConciliacao(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMISaldoMesSeguinteActionPerformed

    private void jMIAtualizacaoOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAtualizacaoOrcamentariaActionPerformed
        JFrame jFrame;
        // Single instance per session: an open norm update window is reused and brought to front.
        if (CadNormaAtualizacao.cadNormaAtualizacao != null) {
            CadNormaAtualizacao.cadNormaAtualizacao.setVisible(true);
            CadNormaAtualizacao.cadNormaAtualizacao.getJFrame().toFront();
        } else {

            jFrame = new JFrame("Cadastro de Norma de Atualização - Sagres 2016");
            showJFrame(new CadNormaAtualizacao(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIAtualizacaoOrcamentariaActionPerformed

    private void jMIFornecedoresActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIFornecedoresActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Fornecedores - Sagres 2016", true);
        showJDialog(new CadFornecedor(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIFornecedoresActionPerformed

    private void jMIRelacionamentoRecOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelacionamentoRecOrcActionPerformed
        final JDialog jDialog = new JDialog(this, "Associação de códigos da receita orçamentária do TCE / UG - Sagres 2016", true);
        showJDialog(new CadRelacionamentoReceitaOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIRelacionamentoRecOrcActionPerformed

    private void jMIPrevisaoReceitaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIPrevisaoReceitaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Prevista - Sagres 2016", true);
        showJDialog(new CadPrevisaoReceita(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIPrevisaoReceitaActionPerformed

    private void jMIReceitaOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIReceitaOrcamentariaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Orçamentária - Sagres 2016", true);
        showJDialog(new CadReceitaOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIReceitaOrcamentariaActionPerformed

    private void jMIReceitaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIReceitaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Receita Extra Orçamentária - Sagres 2016", true);
        showJDialog(new CadReceitaExtra(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIReceitaActionPerformed

    private void jMIDespesaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIDespesaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Despesa Extra Orçamentária - Sagres 2016", true);
        showJDialog(new CadDespesaExtra(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIDespesaActionPerformed

    private void jMIUnidadeOrcamentariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeOrcamentariaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Unidade Orçamentária - Sagres 2016", true);
        showJDialog(new CadUnidadeOrcamentaria(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIUnidadeOrcamentariaActionPerformed

    private void jMIProgramaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIProgramaActionPerformed
        JDialog jDialog;
        // A registered CadPrograma instance is reused; only when the field is null is a new modal
        // dialog created.
        if (CadPrograma.cadPrograma != null) {
            CadPrograma.cadPrograma.setVisible(true);
            CadPrograma.cadPrograma.getJFrame().toFront();
        } else {
            jDialog = new JDialog(this, "Cadastro de Programa - Sagres 2016", true);
            showJDialog(new CadPrograma(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIProgramaActionPerformed

    private void jMIAcaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAcaoActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Ação (Projeto / Atividade / Op. Especial) - Sagres 2016", true);
        showJDialog(new CadAcao(jDialog), jDialog, getClass());
    }//GEN-LAST:event_jMIAcaoActionPerformed

    private void jMIDespesaFixadaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIDespesaFixadaActionPerformed
        final JDialog jDialog = new JDialog(this, "Cadastro de Dotação - Sagres 2016", true);
        // Any exception while building or showing the dotação screen is swallowed, so the menu
        // click then does nothing visible.
        try {
            showJDialog(new CadDotacao(jDialog), jDialog, getClass());
        } catch (Exception ignorar) {
        }
    }//GEN-LAST:event_jMIDespesaFixadaActionPerformed

    private void jMIRestoAPagarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRestoAPagarActionPerformed
        JFrame jFrame;
        // An existing restos inscritos window is reused instead of opening a second frame.
        if (CadRestoInscrito.cadRestoInscrito != null) {
            CadRestoInscrito.cadRestoInscrito.setVisible(true);
            CadRestoInscrito.cadRestoInscrito.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Cadastro de Empenhos de Restos Inscritos - Sagres 2016");
            showJFrame(new CadRestoInscrito(jFrame), jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRestoAPagarActionPerformed

    private void jMIArquivosIntermediariosActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIArquivosIntermediariosActionPerformed
        JDialog jDialog;
        // The import screen is held in a static field, so a second click raises the running import
        // window instead of starting another.
        if (OpeImportacao.opeImportacao != null) {
            OpeImportacao.opeImportacao.setVisible(true);
            OpeImportacao.opeImportacao.getJFrame().toFront();
        } else {
            jDialog = new JDialog(this, "Importação de Dados - Sagres 2016", true);
            showJDialog(new OpeImportacao(jDialog), jDialog, getClass());
        }
    }//GEN-LAST:event_jMIArquivosIntermediariosActionPerformed

    private void jMIUnidadeOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIUnidadeOrcActionPerformed
        final JFrame jFrame;
        // RelGeral.relGeral is one slot shared by every report in this menu, so while any report
        // window is registered this reuses it even when another report was chosen; the query below
        // only applies when the slot is null.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Unidade Orçamentária - Sagres 2016");
            // The left join keeps budget units whose ID_UGESTORAADM has no matching UGESTORA row;
            // their UGESTORA_DE_UGESTORA column comes back null rather than the unit being
            // dropped.
            String query = "SELECT UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA FROM TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM";
            // The year and month column names are passed quoted and qualified by the table alias
            // used in the query, so they must match the FROM alias above if the query changes.
            String atributoAno = "UNIDADEORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "UNIDADEORCAMENTARIA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relUnidadeOrcamentaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIUnidadeOrcActionPerformed

    private void jMIProgramasActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIProgramasActionPerformed
        final JFrame jFrame;
        // The shared RelGeral.relGeral check means an open Unidade Orçamentária, Ação or other
        // report is brought forward here instead of the Programa report.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Programa - Sagres 2016");

            // Inner join: programs whose ID_UGESTORA has no UGESTORA row are left out of the
            // report.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE, "
                    + "PROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA, "
                    + "PROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA, "
                    + "PROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA, "
                    + "PROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA";
            // Alias PROGRAMA here must stay in step with the alias in the query text.
            String atributoAno = "PROGRAMA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "PROGRAMA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relPrograma", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIProgramasActionPerformed

    private void jMIAcoesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIAcoesActionPerformed
        final JFrame jFrame;
        // Same shared RelGeral.relGeral slot as the other report handlers: any report already
        // registered wins over building the Ação report.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Ação - Sagres 2016");
            // The query ends with a trailing space; the inner join drops actions without a
            // matching UGESTORA row.
            String query = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA, "
                    + "ACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA, ACAO.DE_ACAO AS DESCRICAO_ACAO, "
                    + "ACAO.DT_MESREFERENCIA AS MES_REFERENCIA, ACAO.NU_ACAO AS CODIGO "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA ";
            String atributoAno = "ACAO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ACAO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relAcao", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIAcoesActionPerformed

    private void jMIRelContaBancariaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelContaBancariaActionPerformed
        final JFrame jFrame;
        // Reuses whatever report holds RelGeral.relGeral, not necessarily a bank account report,
        // before reaching the query below.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Conta Bancária - Sagres 2016");
            // Both joins are inner, so an account is listed only when its ID_BANCO and
            // ID_UGESTORAADM both resolve; the first column is aliased UGESTORA_DE_UGESTORA though
            // it reads DE_CODUGESTORAADM from UGESTORAADM.
            String query = "SELECT UGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA, "
                    + "CADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA, CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, "
                    + "CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, CADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA, "
                    + "CADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA "
                    + "FROM TCE.CODIGO_BANCO CODIGO_BANCO INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO "
                    + "INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM";
            String atributoAno = "CADASTROCONTA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "CADASTROCONTA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relContaBancaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRelContaBancariaActionPerformed

    private void jMIRelReceitaOrcActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMIRelReceitaOrcActionPerformed
        final JFrame jFrame;
        // As in the other report handlers, a non-null RelGeral.relGeral short-circuits this, so
        // the revenue code query is only used when no report is registered.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            jFrame = new JFrame("Código Receita Orçamentária - Sagres 2016");
            // The month and year columns come from RELACIONAMENTORECEITAORCAMENTARIA but carry
            // UGESTORA_ aliases; a row appears only when both the managing unit and the TCE
            // revenue code resolve.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
                    + "CODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE, "
                    + "CODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.NU_RECORCAMENTARIAUG AS CODIGO_UG, "
                    + "RELACIONAMENTORECEITAORCAMENTARIA.DE_RECEITAORCUG AS DESCRICAO_CODIGO_UG "
                    + "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.RELACIONAMENTORECEITAORCAMENTARIA RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORA "
                    + "INNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA";
            String atributoAno = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(jFrame, "relCodigoReceitaOrcamentaria", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, jFrame, getClass());
        }
    }//GEN-LAST:event_jMIRelReceitaOrcActionPerformed
}
