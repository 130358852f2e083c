/*
 * Edits appropriations: each row picks its budget unit and full expense classification from nine
 * required lists and stores the budgeted value. Every option label is an SQL expression that joins
 * number and description with " - ". The program and action lists read the PROGRAMA and ACAO
 * tables that CadPrograma and CadAcao edit.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import javax.swing.JDialog;

/**
 * Cadastro da despesa fixada (dotação), com a classificação que o QDD lê.
 */
public class CadDotacao extends Cadastro {

    public CadDotacao(JDialog jDialog) {
        // The subfunction number is an integer column, so TRIM(CHAR(...)) turns it into text
        // before concatenation; subfunction 122 with description "Geral" shows as "122 - Geral".
        super(jDialog, "DOTACAO", "ID_DOTACAO",
                lista("ID_UNORCAMENTARIA", "Unidade orçamentária", true, "UNIDADEORCAMENTARIA", "ID_UNORCAMENTARIA",
                        "NU_UNORCAMENTARIA || ' - ' || DE_UORCAMENTARIA"),
                lista("ID_CODFUNCAO", "Função", true, "CODIGO_FUNCAO", "ID_CODFUNCAO",
                        "NU_FUNCAO || ' - ' || DE_FUNCAO"),
                lista("ID_CODSUBFUNCAO", "Subfunção", true, "CODIGO_SUBFUNCAO", "ID_CODSUBFUNCAO",
                        "TRIM(CHAR(NU_SUBFUNCAO)) || ' - ' || DE_SUBFUNCAO"),
                lista("ID_PROGRAMA", "Programa", true, "PROGRAMA", "ID_PROGRAMA",
                        "NU_PROGRAMA || ' - ' || DE_PROGRAMA"),
                lista("ID_ACAO", "Ação", true, "ACAO", "ID_ACAO",
                        "NU_ACAO || ' - ' || DE_ACAO"),
                lista("ID_CODCATECONOMICA", "Categoria econômica", true, "CODIGO_CATEGORIAECONOMICA", "ID_CODCATECONOMICA",
                        "NU_CATECONOMICA || ' - ' || DE_CATECONOMICA"),
                lista("ID_CODNATDESPESA", "Natureza da despesa", true, "CODIGO_NATUREZADESPESA", "ID_CODNATDESPESA",
                        "NU_NATDESPESA || ' - ' || DE_NATDESPESA"),
                lista("ID_MODALIDADEDESPESA", "Modalidade", true, "CODIGO_MODALIDADEDESPESA", "ID_MODALIDADEDESPESA",
                        "NU_MODALIDADEDESPESA || ' - ' || DE_MODALIDADEDESPESA"),
                lista("ID_CODELEMENTODESPESA", "Elemento", true, "CODIGO_ELEMENTODESPESA", "ID_CODELEMENTODESPESA",
                        "NU_ELEMENTODESPESA || ' - ' || DE_ELEMENTO"),
                campo("VL_ORCADO", "Valor orçado", true));
    }
}
