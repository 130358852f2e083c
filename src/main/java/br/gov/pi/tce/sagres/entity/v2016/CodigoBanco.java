package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Código de banco da tabela interna do TCE.
 */
@Entity
@Table(name = "CODIGO_BANCO", schema = "TCE")
public class CodigoBanco {

    /**
     * Annotations sit on the fields, so JPA reads and writes them directly and the class needs no
     * getters or setters.
     */
    @Id
    @Column(name = "ID_BANCO")
    private Integer id;
    /**
     * Kept as text, so a number such as "001" keeps its leading zeros.
     */
    @Column(name = "NU_BANCO")
    private String numero;
}
