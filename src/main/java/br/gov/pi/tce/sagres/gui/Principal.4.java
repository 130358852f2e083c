package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.gui.operacional.OpeBackup;
import br.gov.pi.tce.sagres.gui.operacional.OpeExportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeTratamentoDados;
import br.gov.pi.tce.sagres.gui.operacional.OpeValidacao;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Principal extends JFrame{
    /**
     * One factory is shared by the whole application through this static field. Closing it here
     * affects every screen that uses it.
     */
    public static EntityManagerFactory entityManagerFactory;

    /**
     * Método que gera Relatorio Código Receita Extra Orçamentária
     */
    private void jMIRelReceitaExtraActionPerformed(ActionEvent evt){
        // Only one report window exists at a time. If any report is already open, even a different
        // one, it is brought to the front and the report for this menu item is not built.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Código Receita Extra Orçamentária - Sagres 2016");

            String queryRelatorio = "SELECT "+
                    "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "+
                    "RELACIONAMENTORECEITAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "+
                    "RELACIONAMENTORECEITAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "+
                    "CODIGO_RECEITAEXTRA.NU_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, "+
                    "CODIGO_RECEITAEXTRA.DE_ITEMRECEITAEXTRATCE AS CODIGO_RECEITAEXTRA_DE_ITEMRECEITAEXTRATCE, "+
                    "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "+
                    "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "+
                    "FROM "+
                    "TCE.CODIGO_RECEITAEXTRA CODIGO_RECEITAEXTRA "+
                    "INNER JOIN TCE.RELACIONAMENTORECEITAEXTRA RELACIONAMENTORECEITAEXTRA ON CODIGO_RECEITAEXTRA.ID_CODRECEITAEXTRA = RELACIONAMENTORECEITAEXTRA.ID_CODRECEITAEXTRA "+
                    "INNER JOIN TCE.UGESTORA UGESTORA ON RELACIONAMENTORECEITAEXTRA.ID_UGESTORA = UGESTORA.ID_UGESTORA "+
                    "INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON RELACIONAMENTORECEITAEXTRA.ID_ELENCOCONTAS = ELENCOCONTA.ID_ELENCOCONTAS AND UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA";

            // The year and month columns are given quoted and qualified by the table alias used in
            // the query above. They must keep matching that alias if the query changes.
            String atributoAno = "RELACIONAMENTORECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTORECEITAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relCodigoReceitaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Relatorio Codigo Despesa Extra Orçamentaria
     */
    private void jMIRelDespesaExtraActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Código Despesa Extra Orçamentaria - Sagres 2016");

            String queryRelatorio = "SELECT "+
                    "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "+
                    "RELACIONAMENTODESPESAEXTRA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "+
                    "RELACIONAMENTODESPESAEXTRA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "+
                    "CODIGO_DESPESAEXTRA.NU_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, "+
                    "CODIGO_DESPESAEXTRA.DE_ITEMDESPESAEXTRATCE AS CODIGO_DESPESAEXTRA_DE_ITEMDESPESAEXTRATCE, "+
                    "ELENCOCONTA.NU_CONTACONTABIL AS ELENCOCONTA_NU_CONTACONTABIL, "+
                    "ELENCOCONTA.DE_CONTACONTABIL AS ELENCOCONTA_DE_CONTACONTABIL "+
                    "FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ELENCOCONTA ELENCOCONTA ON UGESTORA.ID_UGESTORA = ELENCOCONTA.ID_UGESTORA "+
                    "INNER JOIN TCE.RELACIONAMENTODESPESAEXTRA RELACIONAMENTODESPESAEXTRA ON ELENCOCONTA.ID_ELENCOCONTAS = RELACIONAMENTODESPESAEXTRA.ID_ELENCOCONTAS "+
                    "AND UGESTORA.ID_UGESTORA = RELACIONAMENTODESPESAEXTRA.ID_UGESTORA "+
                    "INNER JOIN TCE.CODIGO_DESPESAEXTRA CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.ID_CODDESPESASEXTRA = CODIGO_DESPESAEXTRA.ID_CODDESPESASEXTRA";

            String atributoAno = "RELACIONAMENTODESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RELACIONAMENTODESPESAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relCodigoDespesaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Menu de Relatorios Mensais, sem ação própria
     */
    private void jMNRelMensaisActionPerformed(ActionEvent evt){

    }

    /**
     * Método que gera Receitas Extra Orçamentária
     */
    private void jMIRelReceitaExtraOrcActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Receita Extra Orçamentária - Sagres 2016");

            String queryRelatorio = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, " +
                    "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, " +
                    "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, " +
                    "TIPO_RECEITA_LANCADA.\"NU_TIPORECEITALANCADA\" AS TIPO_RECEITA_LANCADA_NU_TIPORECEITALANCADA, " +
                    "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, " +
                    "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, " +
                    "CODIGO_RECEITAEXTRA.\"NU_ITEMRECEITAEXTRATCE\" AS CODIGO_RECEITAEXTRA_NU_ITEMRECEITAEXTRATCE, " +
                    "RECEITAEXTRA.\"VL_LANCAMENTOEXTRA\" AS RECEITAEXTRA_VL_LANCAMENTOEXTRA " +
                    "FROM \"TCE\".\"UGESTORA\" UGESTORA " +
                    "INNER JOIN \"TCE\".\"RELACIONAMENTORECEITAEXTRA\" RELACIONAMENTORECEITAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTORECEITAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"RECEITAEXTRA\" RECEITAEXTRA ON RELACIONAMENTORECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" = RECEITAEXTRA.\"ID_RELACIONAMENTORECEITAEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = RECEITAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"TIPO_RECEITA_LANCADA\" TIPO_RECEITA_LANCADA ON RECEITAEXTRA.\"ID_TIPORECEITALANCADA\" = TIPO_RECEITA_LANCADA.\"ID_TIPORECEITALANCADA\" " +
                    "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\" AND ELENCOCONTA.\"ID_ELENCOCONTAS\" = RELACIONAMENTORECEITAEXTRA.\"ID_ELENCOCONTAS\" " +
                    "INNER JOIN \"TCE\".\"CODIGO_RECEITAEXTRA\" CODIGO_RECEITAEXTRA ON RELACIONAMENTORECEITAEXTRA.\"ID_CODRECEITAEXTRA\" = CODIGO_RECEITAEXTRA.\"ID_CODRECEITAEXTRA\"";

            // Here the period comes from the entry table RECEITAEXTRA, not from UGESTORA, even
            // though the selected month and year columns come from UGESTORA.
            String atributoAno = "RECEITAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "RECEITAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relReceitaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Despesas Extra Orçamentária
     */
    private void jMIRelDespesaExtraOrcActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Despesa Extra Orçamentária - Sagres 2016");

            String queryRelatorio = "SELECT UGESTORA.\"DE_UGESTORA\" AS UGESTORA_DE_UGESTORA, " +
                    "UGESTORA.\"DT_MESREFERENCIA\" AS UGESTORA_DT_MESREFERENCIA, " +
                    "UGESTORA.\"DT_ANOREFERENCIA\" AS UGESTORA_DT_ANOREFERENCIA, " +
                    "TIPO_REGISTRO_DESPEXTRA.\"NU_REGISTRODESPEXTRA\" AS TIPO_REGISTRO_DESPEXTRA_NU_REGISTRODESPEXTRA, " +
                    "ELENCOCONTA.\"NU_CONTACONTABIL\" AS ELENCOCONTA_NU_CONTACONTABIL, " +
                    "ELENCOCONTA.\"DE_CONTACONTABIL\" AS ELENCOCONTA_DE_CONTACONTABIL, " +
                    "CODIGO_DESPESAEXTRA.\"NU_ITEMDESPESAEXTRATCE\" AS CODIGO_DESPESAEXTRA_NU_ITEMDESPESAEXTRATCE, " +
                    "DESPESAEXTRA.\"VL_LANCAMENTOEXTRA\" AS DESPESAEXTRA_VL_LANCAMENTOEXTRA " +
                    "FROM \"TCE\".\"UGESTORA\" UGESTORA " +
                    "INNER JOIN \"TCE\".\"RELACIONAMENTODESPESAEXTRA\" RELACIONAMENTODESPESAEXTRA ON UGESTORA.\"ID_UGESTORA\" = RELACIONAMENTODESPESAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"CODIGO_DESPESAEXTRA\" CODIGO_DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_CODDESPESASEXTRA\" = CODIGO_DESPESAEXTRA.\"ID_CODDESPESASEXTRA\" " +
                    "INNER JOIN \"TCE\".\"ELENCOCONTA\" ELENCOCONTA ON RELACIONAMENTODESPESAEXTRA.\"ID_ELENCOCONTAS\" = ELENCOCONTA.\"ID_ELENCOCONTAS\" " +
                    "INNER JOIN \"TCE\".\"DESPESAEXTRA\" DESPESAEXTRA ON RELACIONAMENTODESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" = DESPESAEXTRA.\"ID_RELACIONAMENTODESPESAEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = DESPESAEXTRA.\"ID_UGESTORA\" " +
                    "INNER JOIN \"TCE\".\"TIPO_REGISTRO_DESPEXTRA\" TIPO_REGISTRO_DESPEXTRA ON DESPESAEXTRA.\"ID_ATUALIZACAODESPEXTRA\" = TIPO_REGISTRO_DESPEXTRA.\"ID_ATUALIZACAODESPEXTRA\" AND UGESTORA.\"ID_UGESTORA\" = ELENCOCONTA.\"ID_UGESTORA\"";

            // Here the period comes from the entry table DESPESAEXTRA, not from UGESTORA, even
            // though the selected month and year columns come from UGESTORA.
            String atributoAno = "DESPESAEXTRA.\"DT_ANOREFERENCIA\"";
            String atributoMes = "DESPESAEXTRA.\"DT_MESREFERENCIA\"";

            RelGeral relGeral = new RelGeral(janela, "relDespesaExtraOrcamentaria", null, queryRelatorio, atributoAno, atributoMes);
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Relação de Empenhos
     */
    private void jMIRelEmpenhosActionPerformed(ActionEvent evt){

        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Relação de Empenhos");

            // The query and period columns are left empty. This report is built through the
            // seven-argument constructor, with a parameter map and a report name.
            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            // Both keys are put in with null values. HashMap accepts null values, so the keys
            // exist before a month and year are chosen.
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relRelacaoEmpenhos", parametros, queryRelatorio, atributoAno, atributoMes, "relRelacaoEmpenhos");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Backup
     */
    private void jMIBackupActionPerformed(ActionEvent evt){
        // A backup is only offered for the embedded database. For any other configuration only a
        // message is shown.
        if(!Login.configDB.isBancoEmbutido()){
            JOptionPane.showMessageDialog(this,"O Backup do banco de dados para usuários do Sagres 2016 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.",
                    "Operação não disponível...",JOptionPane.INFORMATION_MESSAGE);
        }else{
            // The dialog is modal, so the main window takes no input while it is shown.
            JDialog dialog = new JDialog(this,"Backup - Sagres 2016",true);
            showJDialog(new OpeBackup(dialog),dialog,this.getClass());
        }
    }

    /**
     * Método trocar usuário e UG
     */
    private void jMIAlteracaoUsuarioUGActionPerformed(ActionEvent evt){
        // The shared factory is closed before this window is disposed and a new login is opened.
        // Nothing in this frame may use it after this point.
        entityManagerFactory.close();
        dispose();

        // Inicia a tela de login
        Login login = new Login();
        // The login window is shown before it connects, so the user sees it while the connection
        // is made.
        login.setVisible(true);

        // Faz a conexão com a fonte de dados
        login.conecta();
    }

    /**
     * Método para encerrar o sistema
     */
    private void jMISairSistemaActionPerformed(ActionEvent evt){
        // The factory is closed before System.exit so that it is shut down in an orderly way and
        // not just dropped with the process.
        entityManagerFactory.close();
        dispose();
        System.exit(0);
    }

    /**
     * Método para exportar informações
     */
    private void jMIGerarInformacoesTCEActionPerformed(ActionEvent evt){
        // As with reports, an export screen that is already open is brought forward instead of a
        // second one being created.
        if(OpeExportacao.opeExportacao!=null){
            OpeExportacao.opeExportacao.setVisible(true);
            OpeExportacao.opeExportacao.getJFrame().toFront();
        }else{
            JDialog dialog = new JDialog(this,"Exportação dos dados para o TCE - Sagres 2016",true);
            // The main window is passed along with the dialog, so the export screen can refer back
            // to it.
            showJDialog(new OpeExportacao(dialog,this),dialog,this.getClass());
        }
    }

    /**
     * Método para Tratamento dos dados
     */
    private void jMITratamentoDadosActionPerformed(ActionEvent evt){
        // Unlike reports and export, a new data handling dialog is created on every call, with no
        // check for one already open.
        JDialog dialog = new JDialog(this,"Tratamento de Dados - Sagres 2016",true);
        showJDialog(new OpeTratamentoDados(dialog,this),dialog,this.getClass());
    }

    /**
     * Toolbar buttons reuse the menu handlers and pass null as the event. Those handlers must not
     * read evt.
     */
    private void jButton2ActionPerformed(ActionEvent evt){
        jMISairSistemaActionPerformed(null);
    }

    private void jButton3ActionPerformed(ActionEvent evt){
        jMIAlteracaoUsuarioUGActionPerformed(null);
    }

    private void jButton1ActionPerformed(ActionEvent evt){
        jMIEmpenhoActionPerformed(null);
    }

    private void jMIRelReceitaOrcamentariaActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Receita Orçamentária - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            // Both keys are put in with null values so that the keys exist before a month and year
            // are chosen.
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relReceitaOrcamentaria", parametros, queryRelatorio, atributoAno, atributoMes, "relReceitaOrcamentaria");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método para Validar os dados cadastrados
     */
    private void jMenuItem14ActionPerformed(ActionEvent evt){
        // A new validation dialog is created on every call, with no check for one already open.
        JDialog dialog = new JDialog(this,"Validação dos dados cadastrados - Sagres 2016",true);
        showJDialog(new OpeValidacao(dialog),dialog,this.getClass());
    }

    /**
     * Método que gera Demonstrativo Despesa Empenhada e Paga no Mês
     */
    private void jMIRelDespesaEmpenhadaActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Despesa Empenhada e Paga no Mês - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDespesaEmpenhadaPagaNoMes", parametros, queryRelatorio, atributoAno, atributoMes, "relDespesaEmpenhadaPagaNoMes");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Despesa Paga por Fonte de Recursos
     */
    private void jMIRelDespesaPagaFonteActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Despesa Paga por Fonte de Recursos - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDemonstrativoDespesaPagaFonteRecurso", parametros, queryRelatorio, atributoAno, atributoMes, "relDemonstrativoDespesaPagaFonteRecurso");
            showJFrame(relGeral,janela,this.getClass());
        }
    }

    /**
     * Método que gera Demonstrativo das Atualizações Orçamentárias
     */
    private void jMIRelAtualizacoesOrcActionPerformed(ActionEvent evt){
        // Any report already open is reused instead of building this one. Close it first to get
        // this report.
        if(RelGeral.relGeral!=null){
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        }else{
            JFrame janela = new JFrame("Demonstrativo das Atualizações Orçamentárias - Sagres 2016");

            String queryRelatorio = "";

            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            RelGeral relGeral = new RelGeral(janela, "relDemonstrativoAtualizacaoOrcamentaria", parametros, queryRelatorio, atributoAno, atributoMes, "relDemonstrativoAtualizacaoOrcamentaria");
            showJFrame(relGeral,janela,this.getClass());
        }
    }
}
