/*
 * Maps the reference expense subelement codes, each row pointing to one CodigoElementoDespesa.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Código de subelemento de despesa, ligado ao seu elemento.
 */
@Entity
@Table(name = "CODIGO_SUBELEMENTO", schema = "TCE")
public class CodigoSubelemento {

    @Id
    @Column(name = "ID_CODSUBELEMENTO")
    private Integer id;
    /**
     * Many subelements can share one element; the ID_CODELEMENTODESPESA foreign key is loaded as
     * the whole CodigoElementoDespesa entity.
     */
    @ManyToOne
    @JoinColumn(name = "ID_CODELEMENTODESPESA")
    private CodigoElementoDespesa codigoElementoDespesa;
}
