/*
 * Maps the reference subfunction codes, keyed by ID_CODSUBFUNCAO.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Código de subfunção da tabela interna do TCE.
 */
@Entity
@Table(name = "CODIGO_SUBFUNCAO", schema = "TCE")
public class CodigoSubFuncao {

    @Id
    @Column(name = "ID_CODSUBFUNCAO")
    private Integer id;
    /**
     * An integer, unlike the text numbers of the other code tables, so CadDotacao converts it to
     * text before building its label.
     */
    @Column(name = "NU_SUBFUNCAO")
    private Integer numero;
}
