/*
 * Maps the management unit's row in its own database, found by codigoUG. Login creates it from the
 * chosen CodigoUGestora on the first entry and then hands it to Principal. CadCadastroGeral edits
 * its name and its initial year and month. UnidadeGestoraAdm rows refer to it through ID_UGESTORA.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Unidade gestora (UG) registrada no banco da UG, com a competência (mês/ano) em que trabalha.
 */
@Entity
@Table(name = "UGESTORA", schema = "TCE")
public class UnidadeGestora {

    /**
     * The database fills this on insert; there is no setter, so it is null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_UGESTORA")
    private Integer id;
    @Column(name = "NU_UGESTORA")
    private String codigoUG;
    @Column(name = "DE_UGESTORA")
    private String descricao;
    /**
     * Only setters exist for the initial year and month, so this class never reads them back.
     */
    @Column(name = "DT_ANOINICIAL")
    private Integer anoInicial;
    @Column(name = "DT_MESINICIAL")
    private Integer mesInicial;
    /**
     * When it creates the row, Login sets the reference month and year equal to the initial ones.
     */
    @Column(name = "DT_MESREFERENCIA")
    private Integer mesReferencia;
    @Column(name = "DT_ANOREFERENCIA")
    private Integer anoReferencia;

    public Integer getId() {
        return id;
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

    public void setAnoInicial(Integer anoInicial) {
        this.anoInicial = anoInicial;
    }

    public void setMesInicial(Integer mesInicial) {
        this.mesInicial = mesInicial;
    }

    public Integer getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Integer mesReferencia) {
        this.mesReferencia = mesReferencia;
    }

    public Integer getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Integer anoReferencia) {
        this.anoReferencia = anoReferencia;
    }
}
