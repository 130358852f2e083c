package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro do elenco de contas contábeis da UG.
 */
public class CadElencoContas extends Cadastro {

    public CadElencoContas(JDialog jDialog) {
        // These accounts fill the Conta contábil lists of CadReceitaExtra and CadDespesaExtra.
        super(jDialog, "ELENCOCONTA", "ID_ELENCOCONTAS",
                campo("NU_CONTACONTABIL", "Número da conta", true),
                campo("DE_CONTACONTABIL", "Descrição", true));
    }
}
