/*
 * Lets the user type a new month and year for the session UG. executa validates them, stores them
 * on the shared Principal.unidadeGestora, persists it through JPA, and updates the competence
 * shown in the main window. Cadastro screens and the other operations read that same object, so
 * their next queries and inserts use the new competence.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;
import java.io.File;
import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Tratamento de Dados: changes the working competence (month 1 to 13 and year) of the UG.
 */
public class OpeTratamentoDados extends Operacao {

    private final Principal principal;
    private final JTextField jTFMes = new JTextField(3);
    private final JTextField jTFAno = new JTextField(5);

    public OpeTratamentoDados(JDialog jDialog, Principal principal) {
        super(jDialog, "Alterar Competência", false);
        this.principal = principal;
        UnidadeGestora ug = Principal.unidadeGestora;
        // The fields start out holding the current competence.
        jTFMes.setText(String.valueOf(ug.getMesReferencia()));
        jTFAno.setText(String.valueOf(ug.getAnoReferencia()));
        jPParametros.add(new JLabel("Mês:"));
        jPParametros.add(jTFMes);
        jPParametros.add(new JLabel("Ano:"));
        jPParametros.add(jTFAno);
    }

    @Override
    protected String executa(File pasta) {
        int mes;
        int ano;
        try {
            mes = Integer.parseInt(jTFMes.getText().trim());
            ano = Integer.parseInt(jTFAno.getText().trim());
        } catch (NumberFormatException e) {
            // Non-numeric text, or an empty field, is turned into a message for the user.
            throw new IllegalArgumentException("Informe o mês e o ano com números.");
        }
        // Month 13 is accepted, while 0 and 14 are refused; the year is not range-checked.
        if (mes < 1 || mes > 13) {
            throw new IllegalArgumentException("O mês deve estar entre 1 e 13.");
        }
        UnidadeGestora ug = Principal.unidadeGestora;
        ug.setMesReferencia(mes);
        ug.setAnoReferencia(ano);
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // merge copies the UG's state inside a fresh EntityManager's transaction, which is then
        // committed and closed.
        em.merge(ug);
        em.getTransaction().commit();
        em.close();
        // Shows the month, a slash, and then the year.
        principal.getJTFCompetencia().setText(mes + "/" + ano);
        return "Competência alterada para " + mes + "/" + ano + ".";
    }
}
