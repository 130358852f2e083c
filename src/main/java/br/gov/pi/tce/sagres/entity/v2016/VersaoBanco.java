/*
 * Maps the version rows of the UG's database; each row holds a version number and its description
 * as text.
 */
package br.gov.pi.tce.sagres.entity.v2016;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Versão do banco da UG, conferida e atualizada a cada entrada no sistema.
 */
@Entity
@Table(name = "VERSAOBANCO", schema = "TCE")
public class VersaoBanco {

    /**
     * The database generates this on insert; no accessor exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_VERSAOBANCO")
    private Integer id;
    /**
     * A text column, so values such as dotted version numbers are kept exactly as written.
     */
    @Column(name = "NU_VERSAO")
    private String numero;
    @Column(name = "DE_VERSAO")
    private String descricao;

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
