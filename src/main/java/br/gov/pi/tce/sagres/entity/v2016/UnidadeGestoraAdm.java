/*
 * Maps the administrative units stored in the UG's database, each linked to a local
 * UnidadeGestora. Its DE_, NU_ and ST_CODUGESTORAADM columns match those of CodigoUGestoraAdm, so
 * a reference row's fields can be set here one to one, with the parent replaced by the local unit.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * UG administrativa copiada do banco de referência para o banco da UG.
 */
@Entity
@Table(name = "UGESTORAADM", schema = "TCE")
public class UnidadeGestoraAdm {

    /**
     * The database generates this on insert; no accessor exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_UGESTORAADM")
    private Integer id;
    @Column(name = "DE_CODUGESTORAADM")
    private String descricao;
    @Column(name = "NU_CODUGESTORAADM")
    private String numeroUGAdm;
    @Column(name = "ST_CODUGESTORAADM")
    private Integer status;
    /**
     * Joins on ID_UGESTORA, the generated key of UnidadeGestora, not on the reference key.
     */
    @ManyToOne
    @JoinColumn(name = "ID_UGESTORA")
    private UnidadeGestora unidadeGestora;

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String numeroUGAdm) {
        this.numeroUGAdm = numeroUGAdm;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
        this.unidadeGestora = unidadeGestora;
    }
}
