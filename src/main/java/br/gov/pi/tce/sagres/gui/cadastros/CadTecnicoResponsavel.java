/*
 * Configures a Cadastro on TECNICORESPONSAVEL with three typed fields and no lists: name and CPF
 * are required, CRC is optional.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro do técnico responsável pelas informações.
 */
public class CadTecnicoResponsavel extends Cadastro {

    public CadTecnicoResponsavel(JDialog jDialog) {
        super(jDialog, "TECNICORESPONSAVEL", "ID_TECNICORESPONSAVEL",
                campo("NO_TECNICORESPONSAVEL", "Nome", true),
                campo("NU_CPF", "CPF", true),
                campo("NU_CRC", "CRC", false));
    }
}
