package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Código de elemento de despesa da tabela interna do TCE.
 */
@Entity
@Table(name = "CODIGO_ELEMENTODESPESA", schema = "TCE")
public class CodigoElementoDespesa {

    /**
     * Field access, as in the other code tables, so no accessors are needed.
     */
    @Id
    @Column(name = "ID_CODELEMENTODESPESA")
    private Integer id;
    /**
     * Text, unlike the numero of CodigoSubFuncao, which is an Integer.
     */
    @Column(name = "NU_ELEMENTODESPESA")
    private String numero;
}
