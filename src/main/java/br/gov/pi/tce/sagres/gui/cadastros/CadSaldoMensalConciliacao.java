/*
 * Puts two Cadastro panels in tabs of one dialog. The first holds monthly statement balances per
 * bank account. The second holds reconciliation entries, each tied to one of those balances and to
 * a reconciliation type.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import java.awt.BorderLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Cadastro do saldo das contas bancárias para o mês seguinte e da sua conciliação bancária,
 * as the Saldo Mensal report reads them.
 */
public class CadSaldoMensalConciliacao extends JPanel {

    public CadSaldoMensalConciliacao(JDialog jDialog) {
        super(new BorderLayout());
        JTabbedPane abas = new JTabbedPane();
        // Fechar on either tab disposes the shared dialog, so it closes both tabs at once.
        abas.addTab("Saldo Mensal", new Cadastro(jDialog, "SALDOMENSAL", "ID_SALDOMENSAL",
                Cadastro.lista("ID_CADASTROCONTAS", "Conta bancária", true, "CADASTROCONTA", "ID_CADASTROCONTAS",
                        "NU_CONTA || ' - ' || DE_CONTA"),
                Cadastro.campo("VL_SALDO", "Saldo do extrato", true)));
        // Its first list reads SALDOMENSAL, the table of the first tab, and shows each balance as
        // its account number, found by subquery, then the balance as text. Since each panel
        // reloads its lists when shown, a balance saved in the first tab appears here after
        // switching tabs.
        abas.addTab("Conciliação Bancária", new Cadastro(jDialog, "CONCILIACAOBANCARIA", "ID_CONCILIACAOBANCARIA",
                Cadastro.lista("ID_SALDOMENSAL", "Saldo mensal", true, "SALDOMENSAL", "ID_SALDOMENSAL",
                        "(SELECT C.NU_CONTA FROM TCE.CADASTROCONTA C WHERE C.ID_CADASTROCONTAS = TCE.SALDOMENSAL.ID_CADASTROCONTAS) || ' - ' || TRIM(CHAR(VL_SALDO))"),
                Cadastro.lista("ID_TIPOCONCILIACAO", "Tipo de conciliação", true, "TIPO_CONCILIACAO", "ID_TIPOCONCILIACAO",
                        "TRIM(CHAR(NU_TIPOCONCILIACAO)) || ' - ' || DE_TIPOCONCILIACAO"),
                Cadastro.campo("DE_CONCILIACAO", "Histórico", false),
                Cadastro.campo("VL_CONCILIADO", "Valor", true)));
        add(abas);
    }
}
