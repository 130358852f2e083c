/*
 * Maps the reference table of management units that fills the login list. Login reads every row
 * ordered by codigoUG and shows each one through toString. When a unit enters for the first time,
 * its anoInicial and mesReferencia seed that unit's own UnidadeGestora row. CodigoUGestoraAdm rows
 * point back here.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Código de unidade gestora cadastrado pelo TCE; o banco de referência lista as UGs do login.
 */
@Entity
@Table(name = "CODIGO_UGESTORA", schema = "TCE")
public class CodigoUGestora {

    /**
     * Primary key; CodigoUGestoraAdm joins to it through ID_CODUGESTORA.
     */
    @Id
    @Column(name = "ID_CODUGESTORA")
    private Integer idCodUGestora;
    /**
     * Matched against UnidadeGestora.codigoUG to find the unit's row in its own database.
     */
    @Column(name = "NU_CODUGESTORA")
    private String codigoUG;
    @Column(name = "DE_CODUGESTORA")
    private String descricao;
    @Column(name = "ST_LIBERADA")
    private Integer liberada;
    /**
     * Login copies this into both mesInicial and mesReferencia of a new UnidadeGestora.
     */
    @Column(name = "DT_MESREFERENCIA")
    private Integer mesReferencia;
    /**
     * Login copies this into both anoInicial and anoReferencia of a new UnidadeGestora.
     */
    @Column(name = "DT_ANOINICIAL")
    private Integer anoInicial;
    @Column(name = "NU_SERIAL")
    private String serial;

    public Integer getIdCodUGestora() {
        return idCodUGestora;
    }

    public void setIdCodUGestora(Integer idCodUGestora) {
        this.idCodUGestora = idCodUGestora;
    }

    public String getCodigoUG() {
        return codigoUG;
    }

    public void setCodigoUG(String codigoUG) {
        this.codigoUG = codigoUG;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getLiberada() {
        return liberada;
    }

    public void setLiberada(Integer liberada) {
        this.liberada = liberada;
    }

    public Integer getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Integer mesReferencia) {
        this.mesReferencia = mesReferencia;
    }

    public Integer getAnoInicial() {
        return anoInicial;
    }

    public void setAnoInicial(Integer anoInicial) {
        this.anoInicial = anoInicial;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /** Texto mostrado na lista de UGs do login. */
    @Override
    public String toString() {
        // For example, codigoUG "101" and descricao "Câmara" give "101 - Câmara"; a null field
        // prints as "null".
        return codigoUG + " - " + descricao;
    }
}
