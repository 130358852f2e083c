package br.gov.pi.tce.sagres.gui;
import br.gov.pi.tce.sagres.gui.reports.RelFornecedor;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.gui.reports.RelReceitaArrecDespEmpenhada;
import br.gov.pi.tce.sagres.utils.ExibeRelThread;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Principal extends JFrame {

    /**
     * These are shared static connection settings. jMITabelasInternasActionPerformed reads them
     * when building the internal tables report.
     */
    public static String URL_BANCO_UG;
    public static String DRIVER_BANCO;

    private void jMIRelFornecedorActionPerformed(java.awt.event.ActionEvent evt) {
        // Only one report window is kept open at a time through the static RelGeral.relGeral. If
        // one exists, whichever report it holds is brought to the front and no new one is built,
        // even when a different menu item was chosen.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            // Each report gets a new frame whose title identifies the report. showJFrame places
            // the report panel in it.
            JFrame frame = new JFrame("Fornecedores - Sagres 2016");
            RelFornecedor relFornecedor = new RelFornecedor(frame);
            showJFrame(relFornecedor, frame, getClass());
        }
    }

    private void jMIRelRestosPagarActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            // The title is the only thing that tells this window apart from the other RelGeral
            // reports, since all of them share the same static slot.
            JFrame frame = new JFrame("Restos a Pagar - Sagres 2016");
            // An empty query and empty year and month attributes go with the seven-argument
            // constructor. Here the report name is also passed as the last argument, and
            // MES_REFERENCIA and ANO_REFERENCIA are placed in the map with null values.
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            // The keys are present with null values rather than left out, so code that checks the
            // map keys sees both parameters.
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relRestosPagar", parametros, query, atributoAno, atributoMes, "relRestosPagar");
            showJFrame(relGeral, frame, getClass());

        }
    }

    /**
     * This follows the same pattern as relRestosPagar: no SQL here, and null reference period
     * parameters.
     */
    private void jMIDemExecucaoDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2016");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relDemonExecucaoDespesaOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonExecucaoDespesaOrcamentaria");
            showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelReceitaArrecadadaActionPerformed(java.awt.event.ActionEvent evt) {
        // RelReceitaArrecDespEmpenhada keeps its own static instance, separate from
        // RelGeral.relGeral. Because of this, it can be open at the same time as a RelGeral-based
        // report.
        if (RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada != null) {
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.setVisible(true);
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Arrecadada e Despesa Lançada - Sagres 2016");
            RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = new RelReceitaArrecDespEmpenhada(frame);
            showJFrame(relReceitaArrecDespEmpenhada, frame, getClass());
        }
    }

    private void jMIRelAgPoliticoActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Agentes Políticos - Sagres 2016");
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF, AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG, AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO";
            // The attributes are quoted identifiers qualified by the same table alias used in the
            // query, e.g. AGENTEPOLITICO."DT_ANOREFERENCIA".
            String atributoAno = "AGENTEPOLITICO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "AGENTEPOLITICO.\"DT_MESREFERENCIA\"";
            // This uses the six-argument constructor with a null parameter map. The SQL and the
            // quoted year and month columns are given directly, and the column aliases in the
            // query must match the field names the relAgentesPoliticos report expects.
            RelGeral relGeral = new RelGeral(frame, "relAgentesPoliticos", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, frame, getClass());
        }
    }

    private void jMIOrdenadorDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Ordenadores de Despesa - Sagres 2016");
            // The UGESTORA join requires the unit to match both the agent's unit and the
            // ordenador's unit. Rows where the two differ are dropped.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO, ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF FROM TCE.AGENTEPOLITICO AGENTEPOLITICO INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA";
            // These refer to the ORDENADOR alias, not AGENTEPOLITICO, so filtering by year and
            // month uses the ordenador's reference period.
            String atributoAno = "ORDENADOR.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ORDENADOR.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relOrdenadoresDeDespesas", null, query, atributoAno, atributoMes);
            showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMITabelasInternasActionPerformed(java.awt.event.ActionEvent evt) {

        try {

            Map parametros = new HashMap();
            // SUBREPORT_DIR is a relative path, so it resolves against the working directory of
            // the process.
            parametros.put("SUBREPORT_DIR", "reports/");

            ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
            // The report is set up before start(), so the thread runs with the path, parameters
            // and connection data already in place. URL_BANCO_UG and DRIVER_BANCO are static and
            // read at this moment, so they must be set before this menu item is used.
            exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, URL_BANCO_UG, DRIVER_BANCO, "usr_tce_sagres", "<DB_PASSWORD>");
            exibeRel.start();

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível criar o arquivo com os dados. Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * This menu item opens the Receita Prevista report, choosing the SQL dialect according to
     * whether the embedded database is in use.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame frame = new JFrame("Receita Prevista - Sagres 2016");
            // The two queries differ in dialect: the embedded database branch uses substr() and
            // the other uses substring(). Both take the first two characters of NU_RECEITAORCTCE
            // as the category prefix, e.g. '1721...' yields '17', which maps to 'Transferências
            // Correntes'.
            if (Login.configDB.isBancoEmbutido()) {
                // Prefixes not listed in the CASE leave descricao NULL; the row still appears with
                // its summed value. The LEFT joins keep forecasts with no matching code or unit,
                // grouped under NULL keys.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substr(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, "
                        + "(case when substr(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '90' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' "
                        + "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '98' then 'Dedução de Receitas de Capital' "
                        + "end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor "
                        + "from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, substr(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                // The year and month attributes are quoted column references on the prevRec alias,
                // so they must match the alias used in the query text above.
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                showJFrame(relGeral, frame, getClass());
            } else {
                // Unlike the embedded-database query, this one uses substring(), and any code
                // whose first digit is 9 becomes 'Dedução de Receitas' instead of 90/91/92/97/98
                // being split out. Both branches fill the same relReceitaPrevista report, so a
                // change to the column list or aliases must be made in both.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, "
                        + "substring(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, "
                        + "(case when substring(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' "
                        + "when substring(codReceita.NU_RECEITAORCTCE,1,1) = '9' then 'Dedução de Receitas'"
                        + "end) as descricao, "
                        + "sum(prevRec.VL_PREVISTO) valor "
                        + "from tce.PREVISAORECEITA prevRec "
                        + "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA "
                        + "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA "
                        + "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA "
                        + "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, substring(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                showJFrame(relGeral, frame, getClass());
            }

        }

    }

}
