/*
 * Edits the unit's managers and keeps a static handle to the open dialog.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JDialog;

/**
 * Cadastro do gestor da UG.
 */
public class CadGestor extends Cadastro {

    /**
     * Set by the constructor and cleared by the callback given to Principal.aoFechar.
     */
    public static CadGestor cadGestor;

    public CadGestor(JDialog jDialog) {
        super(jDialog, "GESTOR", "ID_GESTOR",
                campo("NO_GESTOR", "Nome", true),
                campo("NU_CPF", "CPF", true),
                campo("DT_INICIO", "Início (aaaa-mm-dd)", false));
        cadGestor = this;
        Principal.aoFechar(jDialog, () -> cadGestor = null);
    }
}
