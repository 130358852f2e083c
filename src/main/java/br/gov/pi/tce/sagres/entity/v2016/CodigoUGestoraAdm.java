/*
 * Maps the reference administrative units, each attached to one CodigoUGestora through
 * ID_CODUGESTORA. Its description, number and status columns have the same names as those of
 * UnidadeGestoraAdm, which holds the same data linked to the unit's local UnidadeGestora.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Código de UG administrativa cadastrado pelo TCE sob uma unidade gestora.
 */
@Entity
@Table(name = "CODIGO_UGESTORAADM", schema = "TCE")
public class CodigoUGestoraAdm {

    /**
     * Despite its name, this holds the administrative unit's own key, ID_CODUGESTORAADM; the
     * parent unit's key is reached through codigoUnidadeGestora.
     */
    @Id
    @Column(name = "ID_CODUGESTORAADM")
    private Integer idCodUGestora;
    @Column(name = "DE_CODUGESTORAADM")
    private String descricao;
    @Column(name = "NU_CODUGESTORAADM")
    private String numeroUGAdm;
    @Column(name = "ST_CODUGESTORAADM")
    private Integer status;
    /**
     * Many administrative units can belong to one management unit; the foreign key is loaded as
     * the full CodigoUGestora.
     */
    @ManyToOne
    @JoinColumn(name = "ID_CODUGESTORA")
    private CodigoUGestora codigoUnidadeGestora;

    public Integer getIdCodUGestora() {
        return idCodUGestora;
    }

    public void setIdCodUGestora(Integer idCodUGestora) {
        this.idCodUGestora = idCodUGestora;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String numeroUGAdm) {
        this.numeroUGAdm = numeroUGAdm;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public CodigoUGestora getCodigoUnidadeGestora() {
        return codigoUnidadeGestora;
    }

    public void setCodigoUnidadeGestora(CodigoUGestora codigoUnidadeGestora) {
        this.codigoUnidadeGestora = codigoUnidadeGestora;
    }
}
