/*
 * Configures a Cadastro on RESTOINSCRITO with commitment number, date, a supplier list, the
 * inscribed value and an optional paid value, and keeps the open instance in a static field.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JFrame;

/**
 * Cadastro de empenho inscrito em restos a pagar.
 */
public class CadRestoInscrito extends Cadastro {

    /**
     * Set by the constructor, and set back to null by the callback handed to Principal.aoFechar.
     */
    public static CadRestoInscrito cadRestoInscrito;

    public CadRestoInscrito(JFrame jFrame) {
        super(jFrame, "RESTOINSCRITO", "ID_RESTOINSCRITO",
                campo("NU_EMPENHO", "Número do empenho", true),
                campo("DT_EMPENHO", "Data (aaaa-mm-dd)", true),
                lista("ID_FORNECEDOR", "Fornecedor", true, "FORNECEDOR", "ID_FORNECEDOR",
                        "NO_FORNECEDOR"),
                campo("VL_INSCRITO", "Valor inscrito", true),
                campo("VL_PAGO", "Valor pago", false));
        cadRestoInscrito = this;
        Principal.aoFechar(jFrame, () -> cadRestoInscrito = null);
    }
}
