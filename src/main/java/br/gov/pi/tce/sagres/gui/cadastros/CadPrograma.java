/*
 * Edits programs and keeps a static handle to the open dialog, cleared through Principal.aoFechar.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.gui.Principal;
import javax.swing.JDialog;

/**
 * Cadastro de programa.
 */
public class CadPrograma extends Cadastro {

    public static CadPrograma cadPrograma;

    public CadPrograma(JDialog jDialog) {
        super(jDialog, "PROGRAMA", "ID_PROGRAMA",
                campo("NU_PROGRAMA", "Número", true),
                campo("DE_PROGRAMA", "Descrição", true));
        // CadDotacao's program list reads this same PROGRAMA table.
        cadPrograma = this;
        Principal.aoFechar(jDialog, () -> cadPrograma = null);
    }
}
