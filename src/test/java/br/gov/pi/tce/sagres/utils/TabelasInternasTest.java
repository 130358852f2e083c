/*
 * Fills the Tabelas Internas report directly through ExibeRelThread and checks its printed text.
 * exibeRelatorioTabelas is given the report path, a SUBREPORT_DIR parameter and the UG database
 * URL and driver, and preenche then returns the filled pages. The texts of every page are joined
 * one per line, so "361\nEnsino Fundamental\n" requires the code and its description to be
 * consecutive elements.
 */
package br.gov.pi.tce.sagres.utils;

import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.Sessao;
import br.gov.pi.tce.sagres.gui.Principal;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import org.junit.Test;

/** Relatórios Especiais > Tabelas Internas: the code tables of the UG's database. */
public class TabelasInternasTest {

    @Test
    public void listaAsTabelasDeCodigos() throws Exception {
        Sessao.principal();
        Map<String, Object> parametros = new HashMap<>();
        parametros.put("SUBREPORT_DIR", "reports/");
        ExibeRelThread rel = new ExibeRelThread("relListaTabelas");
        rel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, Principal.URL_BANCO_UG, Principal.DRIVER_BANCO, "usr", "x");
        StringBuilder texto = new StringBuilder();
        for (JRPrintPage pagina : rel.preenche().getPages()) {
            for (JRPrintElement elemento : pagina.getElements()) {
                if (elemento instanceof JRPrintText) {
                    texto.append(((JRPrintText) elemento).getFullText()).append('\n');
                }
            }
        }
        String lista = texto.toString();
        assertTrue(lista, lista.contains("Subfunção\n") && lista.contains("361\nEnsino Fundamental\n") && lista.contains("Cheque emitido e não compensado"));
    }
}
