package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2016.VersaoBanco;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadDividaFundada;
import br.gov.pi.tce.sagres.gui.cadastros.CadDividaFundadaOutraOperacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadRelacionamentoFonteRecurso;
import br.gov.pi.tce.sagres.gui.cadastros.CadRemuneracaoAgentesEletivos;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldosContasContabeis;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldosContasCorrentes;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaConcedida;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.operacional.OpeManutencaoDerbyDB;
import br.gov.pi.tce.sagres.gui.reports.RelDemAnalitico;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tela principal do sistema
 *
 */
public class Principal extends JFrame {

	public static EntityManagerFactory entityManagerFactory;
	/**
	 * Os atributos unidadeGestora eh uma variável global com a unidade gestora
	 * no qual o usuario logado eh responsavel.
	 */
	public static UnidadeGestora unidadeGestora;
	public static String VERSAO_SAGRES = "2.3";

	private JTextField jTFCompetencia;

	private void jMenuItem3ActionPerformed(ActionEvent evt) {
		try {
			// The browser is opened only where the Desktop API is supported. Otherwise nothing
			// happens, and both exceptions are ignored, so the user sees no error.
			URI uri = new URI("http://www.portal-fiscal.example");
			Desktop desktop = null;
			if (Desktop.isDesktopSupported()) {
				desktop = Desktop.getDesktop();
			}
			if (desktop != null) {
				desktop.browse(uri);
			}
		} catch (IOException ignorar) {
		} catch (URISyntaxException ignorar) {
		}
	}

	private void jMIDemAnaliticoActionPerformed(ActionEvent evt) {
		// Only one RelDemAnalitico window is kept. If it already exists, it is shown and brought
		// to the front instead of building a second one.
		if (RelDemAnalitico.relDemAnalitico != null) {
			RelDemAnalitico.relDemAnalitico.setVisible(true);
			RelDemAnalitico.relDemAnalitico.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Demonstrativo Analítico - Sagres 2016");
			RelDemAnalitico relDemAnalitico = new RelDemAnalitico(frame);
			showJFrame(relDemAnalitico, frame, getClass());
		}
	}

	private void jMenuItem5ActionPerformed(ActionEvent evt) {

	}

	private void jMenuItem7ActionPerformed(ActionEvent evt) {
		// RelGeral.relGeral is one shared instance for the QDD, Receita Arrecadada, Remessa and
		// Saldo Mensal menus. Whichever of these reports is open is the one that comes to the
		// front, even if a different report's menu was picked.
		if (RelGeral.relGeral != null) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame(
					"Quadro de Detalhamento da Despesa - Sagres 2016");
			String query = "select uo.NU_UNORCAMENTARIA codUO, uo.DE_UORCAMENTARIA descUO, ug.NU_UGESTORA codUG, ug.DE_UGESTORA descUG, do.DT_ANOREFERENCIA anoRef, do.DT_MESREFERENCIA mesRef, "
					+ "cf.NU_FUNCAO as funcao, csf.NU_SUBFUNCAO as subfuncao, pr.NU_PROGRAMA as programa, ac.NU_ACAO as acao, ac.DE_ACAO as descAcao, cce.NU_CATECONOMICA as catEconomica, "
					+ "cnd.NU_NATDESPESA as natDespesa, cmd.NU_MODALIDADEDESPESA as modDespesa, ced.NU_ELEMENTODESPESA as eleDespesa, ced.DE_ELEMENTO as descEleDespesa, "
					+ "do.VL_ORCADO as vlDotacao from tce.UNIDADEORCAMENTARIA uo join tce.DOTACAO do on uo.ID_UNORCAMENTARIA = do.ID_UNORCAMENTARIA left join tce.UGESTORA ug on do.ID_UGESTORA = ug.ID_UGESTORA "
					+ "join tce.CODIGO_FUNCAO cf on do.ID_CODFUNCAO = cf.ID_CODFUNCAO join tce.CODIGO_SUBFUNCAO csf on do.ID_CODSUBFUNCAO = csf.ID_CODSUBFUNCAO "
					+ "join tce.PROGRAMA pr on do.ID_PROGRAMA = pr.ID_PROGRAMA join tce.ACAO ac on do.ID_ACAO = ac.ID_ACAO "
					+ "join tce.CODIGO_CATEGORIAECONOMICA cce on do.ID_CODCATECONOMICA = cce.ID_CODCATECONOMICA "
					+ "join tce.CODIGO_NATUREZADESPESA cnd on do.ID_CODNATDESPESA = cnd.ID_CODNATDESPESA "
					+ "join tce.CODIGO_MODALIDADEDESPESA cmd on do.ID_MODALIDADEDESPESA = cmd.ID_MODALIDADEDESPESA "
					+ "join tce.CODIGO_ELEMENTODESPESA ced on do.ID_CODELEMENTODESPESA = ced.ID_CODELEMENTODESPESA";
			// The year and month column names are quoted and prefixed with the "do" alias from the
			// query above. They must match that alias and the column names in the query.
			String atributoAno = "do.\"DT_ANOREFERENCIA\"";
			String atributoMes = "do.\"DT_MESREFERENCIA\"";
			RelGeral relGeral = new RelGeral(frame, "relQDD", null, query,
					atributoAno, atributoMes);
			showJFrame(relGeral, frame, getClass());
		}
	}

	private void jMenuItem8ActionPerformed(ActionEvent evt) {
		if (RelGeral.relGeral != null) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Receita Arrecadada - Sagres 2016");
			String query = "";
			String atributoAno = "";
			String atributoMes = "";
			// The month and year keys are added with null values, not left out, so the keys are
			// present when the report runs.
			Map parametros = new HashMap();
			parametros.put("MES_REFERENCIA", null);
			parametros.put("ANO_REFERENCIA", null);
			RelGeral relGeral = new RelGeral(frame, "relReceitaArrecadada",
					parametros, query, atributoAno, atributoMes,
					"relReceitaArrecadada");
			showJFrame(relGeral, frame, getClass());
		}
	}

	private void jMenuItem2ActionPerformed(ActionEvent evt) {
		// Database maintenance is offered only for the embedded database. For any other
		// configuration, the user gets a message and the method returns before building the
		// dialog.
		if (!Login.configDB.isBancoEmbutido()) {
			JOptionPane
					.showMessageDialog(
							this,
							"A manutenção do banco de dados para usuários do Sagres 2016 em Sql Server\n"
									+ "é de responsabilidade do DBA da instituição onde o sistema está instalado.",
							"Operação não disponível...",
							JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The dialog is modal, so showJDialog blocks inside setVisible until the dialog is closed.
		JDialog dialog = new JDialog(this, "Manutenção - Sagres 2016", true);
		showJDialog(new OpeManutencaoDerbyDB(dialog), dialog, getClass());
	}

	private void jMITransferenciaRecebidaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Tranferência Recebida - Sagres 2016", true);
		showJDialog(new CadTransferenciaRecebida(dialog), dialog, getClass());
	}

	private void jMITransferenciaConcedidaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Tranferência Concedida - Sagres 2016", true);
		showJDialog(new CadTransferenciaConcedida(dialog), dialog, getClass());
	}

	private void jMIRelacionamentoFonteRecursoActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Relacionamento Fonte de Recurso - Sagres 2016",
				true);
		showJDialog(new CadRelacionamentoFonteRecurso(dialog), dialog,
				getClass());
	}

	private void jMISaldosContabeisActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Saldos Contas Contábeis - Sagres 2016", true);
		showJDialog(new CadSaldosContasContabeis(dialog), dialog, getClass());
	}

	private void jMISaldosCorrentesActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Saldos Contas Correntes - Sagres 2016", true);
		showJDialog(new CadSaldosContasCorrentes(dialog), dialog, getClass());
	}

	private void jMIContribuicaoPrevidenciariaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Contribuição Previdenciária - Sagres 2016", true);
		showJDialog(new CadContribuicaoPrevidenciaria(dialog), dialog,
				getClass());
	}

	private void jMIDividaFundadaActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Dívida Fundada - Sagres 2016", true);
		showJDialog(new CadDividaFundada(dialog), dialog, getClass());
	}

	private void jMIRemuneracaoAgentesEletivosActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro da Remuneração de Agentes Eletivos " + "- Sagres 2016", true);
		showJDialog(new CadRemuneracaoAgentesEletivos(dialog), dialog,
				getClass());
	}

	private void jMIDividaFundadaOutraOpCreditoActionPerformed(ActionEvent evt) {
		JDialog dialog = new JDialog(this,
				"Cadastro de Dívida Fundada Outra Operação Crédito - Sagres 2016",
				true);
		showJDialog(new CadDividaFundadaOutraOperacao(dialog), dialog,
				getClass());
	}

	private void jMIRemessaConferenciaActionPerformed(ActionEvent evt) {
		if (RelGeral.relGeral != null) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame(
					"Remessa para conferência - Sagres 2016");
			String query = "";
			String atributoAno = "";
			String atributoMes = "";
			String nomeArquivoJasper;
			// Month 13 picks a separate report layout, "relResumoRemessa13". Every other month
			// uses "relResumoRemessa". The call needs unidadeGestora and its month already set.
			if (unidadeGestora.getMesReferencia().shortValue() == 13) {
				nomeArquivoJasper = "relResumoRemessa13";
			} else {
				nomeArquivoJasper = "relResumoRemessa";
			}
			Map parametros = new HashMap();
			parametros.put("MES_REFERENCIA", null);
			parametros.put("ANO_REFERENCIA", null);
			RelGeral relGeral = new RelGeral(frame, nomeArquivoJasper,
					parametros, query, atributoAno, atributoMes,
					nomeArquivoJasper);
			showJFrame(relGeral, frame, getClass());
		}
	}

	private void jTFCompetenciaActionPerformed(ActionEvent evt) {

	}

	private void jTFVersaoActionPerformed(ActionEvent evt) {

	}

	private void jMIRelSaldoMensalActionPerformed(ActionEvent evt) {
		if (RelGeral.relGeral != null) {
			RelGeral.relGeral.setVisible(true);
			RelGeral.relGeral.getJFrame().toFront();
		} else {
			JFrame frame = new JFrame("Saldo Mensal - Sagres 2016");
			String query = "SELECT "
					+ "UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
					+ "SALDOMENSAL.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
					+ "SALDOMENSAL.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
					+ "CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, "
					+ "CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, "
					+ "CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA, "
					+ "SALDOMENSAL.VL_SALDO AS SALDO_DO_EXTRATO, "
					+ "(CASE WHEN SUM(CONCILIACAOBANCARIA.VL_CONCILIADO) IS "
					+ "NULL THEN 0.00 ELSE SUM((case when "
					+ "tipo_conciliacao.NU_TIPOCONCILIACAO in (4,5) then "
					+ "CONCILIACAOBANCARIA.VL_CONCILIADO * -1 ELSE "
					+ "CONCILIACAOBANCARIA.VL_CONCILIADO end))END) AS "
					+ "CONCILIACOES FROM TCE.SALDOMENSAL SALDOMENSAL "
					+ "LEFT JOIN TCE.CONCILIACAOBANCARIA CONCILIACAOBANCARIA ON "
					+ "SALDOMENSAL.ID_SALDOMENSAL = "
					+ "CONCILIACAOBANCARIA.ID_SALDOMENSAL "
					+ "LEFT JOIN TCE.TIPO_CONCILIACAO TIPO_CONCILIACAO ON "
					+ "CONCILIACAOBANCARIA.ID_TIPOCONCILIACAO = "
					+ "TIPO_CONCILIACAO.ID_TIPOCONCILIACAO "
					+ "INNER JOIN TCE.UGESTORA UGESTORA "
					+ "ON SALDOMENSAL.ID_UGESTORA = UGESTORA.ID_UGESTORA "
					+ "LEFT JOIN TCE.CADASTROCONTA CADASTROCONTA "
					+ "ON SALDOMENSAL.ID_CADASTROCONTAS = "
					+ "CADASTROCONTA.ID_CADASTROCONTAS "
					+ "LEFT JOIN TCE.CODIGO_BANCO CODIGO_BANCO ON "
					+ "CADASTROCONTA.ID_BANCO = CODIGO_BANCO.ID_BANCO "
					+ "GROUP BY UGESTORA.DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA, "
					+ "SALDOMENSAL.DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO, "
					+ "CADASTROCONTA.NU_CONTA, CADASTROCONTA.DE_CONTA, "
					+ "SALDOMENSAL.VL_SALDO ";
			// The year and month column names use the SALDOMENSAL alias from the query above, so
			// they have to match it.
			String atributoAno = "SALDOMENSAL.\"DT_ANOREFERENCIA\"";
			String atributoMes = "SALDOMENSAL.\"DT_MESREFERENCIA\"";
			RelGeral relGeral = new RelGeral(frame, "relSaldoMensal", null,
					query, atributoAno, atributoMes);
			showJFrame(relGeral, frame, getClass());
		}
	}

	/**
	 * Sets the content, close behaviour and title, sizes and centers the dialog, then shows it.
	 * For a modal dialog, setVisible returns only after the dialog is closed, so the returned
	 * dialog has already been disposed. The classe argument is not used here.
	 */
	public static JDialog showJDialog(JPanel jPanel, JDialog dialog,
			Class<?> classe) {
		dialog.setContentPane(jPanel);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Adds the VERSAO_SAGRES suffix to the title already set. Example: "Manutenção - Sagres
		// 2016" becomes "Manutenção - Sagres 2016 v.2.3".
		dialog.setTitle(dialog.getTitle() + " v." + VERSAO_SAGRES);
		dialog.pack();
		// Passing null centers the window on the screen rather than over the main window.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		return dialog;
	}

	/**
	 * Same steps as showJDialog for a frame, plus the icon. The icon path is read from classe's
	 * resources.
	 */
	public static JFrame showJFrame(JPanel jPanel, JFrame frame, Class<?> classe) {
		frame.setContentPane(jPanel);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setTitle(frame.getTitle() + " v." + VERSAO_SAGRES);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		// The icon is set after setVisible, so it is applied to a window that is already showing.
		frame.setIconImage(new ImageIcon(classe.getResource("/img/iconeTCE.jpg"))
				.getImage());
		return frame;
	}

	public JTextField getJTFCompetencia() {
		return jTFCompetencia;
	}
	
	/**
	 * Brings the single VersaoBanco row up to the current version inside one transaction. Each
	 * step is its own if-block, not an else-if chain, so a database at "1.0" falls through every
	 * block in turn and leaves at "2.3". A number that matches none of the blocks is persisted
	 * unchanged. Any exception rolls back the whole upgrade, including the changes made by the
	 * upgrade routines that ran on this EntityManager, and the method returns without reporting
	 * the failure.
	 */
	private void verificaAtualizacaoBanco(UnidadeGestora ug) {
		EntityManager em = entityManagerFactory.createEntityManager();
		em.getTransaction().begin();
		try {
			VersaoBanco versaoBanco = null;
			List listaVersao = em.createQuery("FROM VersaoBanco")
						.getResultList();
			// Only the first row is used. If the table is empty, a fresh installation is assumed
			// and a "1.0" row is created, so the blocks below run the full upgrade path.
			if (listaVersao.size() > 0) {
				versaoBanco = (VersaoBanco) listaVersao.get(0);
			} else {
				versaoBanco = new VersaoBanco();
				versaoBanco.setNumero("1.0");
				versaoBanco.setDescricao("Instalação do Sistema.");
				em.persist(versaoBanco);
				// Flushes so the new row is written inside the open transaction before the upgrade
				// steps run.
				em.flush();
			}
			
			// The blocks must stay in ascending order. Each one checks the number set by the block
			// before it, so moving a block up would skip the steps that come after it.
			if (versaoBanco.getNumero().equals("1.0")) {
				atualizaSistemaVersao1_2();
				versaoBanco.setDescricao("Atualização do sistema.");
				versaoBanco.setNumero("1.1");
			}
			
			// This step changes only the number. From "1.1" to "1.2" no upgrade routine runs.
			if (versaoBanco.getNumero().equals("1.1")) {
				versaoBanco.setDescricao("Atualização do sistema.");
				versaoBanco.setNumero("1.2");
			}
			
			if (versaoBanco.getNumero().equals("1.2")) {
				atualizaSistemaVersao1_3();
				versaoBanco.setNumero("1.3");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.3")) {
				versaoBanco.setNumero("1.4");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.4")) {
				versaoBanco.setNumero("1.5");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.5")) {
				versaoBanco.setNumero("1.6");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.6")) {
				versaoBanco.setNumero("1.7");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.7")) {
				versaoBanco.setNumero("1.8");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.8")) {
				versaoBanco.setNumero("1.9");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("1.9")) {
				versaoBanco.setNumero("2.0");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.0")) {
				versaoBanco.setNumero("2.1");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.1")) {
				versaoBanco.setNumero("2.2");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			if (versaoBanco.getNumero().equals("2.2")) {
				versaoBanco.setNumero("2.3");
				versaoBanco.setDescricao("Atualização do sistema.");
			}
			
			// Persists the updated number in the same transaction as the upgrade steps. If
			// corrigirDuplicidade throws, the new number is rolled back as well, so the next start
			// retries from the old version.
			em.persist(versaoBanco);
			corrigirDuplicidade();
		} catch (Exception e) {
			em.getTransaction().rollback();
			em.close();
			return;
		}
		em.getTransaction().commit();
		em.close();
	}
	
	/**
	 * The step from 1.0 to 1.1 runs only the chart-of-accounts update.
	 */
	private void atualizaSistemaVersao1_2() {
		atualizaPlanoConta();
	}
	
	private void atualizaSistemaVersao1_4() {
		atualizaPlanoConta();
		atualizaCodigoReceitaOrcamentaria();
		verificaCodigoReceitaOrcamentaria();
		insereCodigoBanco();
	}
	
}
