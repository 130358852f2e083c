package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2016.CodigoElementoDespesa;
import br.gov.pi.tce.sagres.entity.v2016.CodigoUGestora;
import br.gov.pi.tce.sagres.entity.v2016.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.swing.JFrame;

/**
 * Main window holding the update routines that bring a management unit's local database in line
 * with the reference database reached through Login's factory.
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Static and shared by every method here. Both fields must be set before any update runs,
     * since every method dereferences them directly.
     */
    public static EntityManagerFactory entityManagerFactory;
    public static UnidadeGestora unidadeGestora;

    private void atualizaPlanoConta() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE ");
            sql.append("TCE.PLANO_CONTA ");
            sql.append("SET ");
            sql.append("ST_ESCRITURADA = 1 ");
            // Marks this fixed list of accounts as bookkept. Account numbers not present in the
            // table are ignored, and repeating the update changes nothing further.
            sql.append("WHERE NU_CONTA IN ( '1.2.1.3.1.02.01', '1.2.1.3.1.02.02', '6.1.1.1.0.00.00', ");
            sql.append("'6.1.1.2.0.00.00', '6.1.1.3.0.00.00' )");
            mBD.executeUpdate(sql.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    private void atualizaCodigoUGestora() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // Rows are read from the database behind Login's factory and written into the one behind
        // this class's factory. The two managers are never mixed.
        Query consulta = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG like :codigoUG");
        // The match is on a prefix: only the first three characters of the current unit's code,
        // followed by a wildcard. For example, "201001" becomes "201%". A code shorter than three
        // characters makes substring throw before the transaction starts.
        consulta.setParameter("codigoUG", unidadeGestora.getCodigoUG().substring(0, 3) + "%");
        List<CodigoUGestoraAdm> lista2 = consulta.getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista2) {
                CodigoUGestoraAdm unidadeGestoraAdm = new CodigoUGestoraAdm();
                unidadeGestoraAdm.setDescricao(c.getDescricao());
                unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                unidadeGestoraAdm.setStatus(c.getStatus());
                unidadeGestoraAdm.setCodigoUnidadeGestora(c.getCodigoUnidadeGestora());
                unidadeGestoraAdm.setIdCodUGestora(c.getIdCodUGestora());
                CodigoUGestora codigoUGestora = new CodigoUGestora();
                codigoUGestora.setCodigoUG(c.getCodigoUnidadeGestora().getCodigoUG());
                codigoUGestora.setDescricao(c.getCodigoUnidadeGestora().getDescricao());
                codigoUGestora.setLiberada(c.getCodigoUnidadeGestora().getLiberada());
                codigoUGestora.setMesReferencia(c.getCodigoUnidadeGestora().getMesReferencia());
                codigoUGestora.setAnoInicial(c.getCodigoUnidadeGestora().getAnoInicial());
                codigoUGestora.setIdCodUGestora(c.getCodigoUnidadeGestora().getIdCodUGestora());
                codigoUGestora.setSerial(c.getCodigoUnidadeGestora().getSerial());
                // The unit code is checked by codigoUG before merge, so a unit shared by several
                // administrative rows is written once per transaction.
                if (!existeUG(em, codigoUGestora)) {
                    // merge inserts a copy built from the reference row's fields, including its
                    // identifier, rather than attaching the reference entity itself.
                    em.merge(codigoUGestora);
                }
                // Existence is judged by numeroUGAdm alone, not by the owning unit, so an equal
                // number under another unit also blocks the insert.
                if (!existeUGAdm(em, unidadeGestoraAdm)) {
                    em.merge(unidadeGestoraAdm);
                }
            }
            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    private boolean existeUGAdm(EntityManager em, CodigoUGestoraAdm c) {
        boolean existeUGAdm = false;
        // A match on any row, regardless of count, counts as existing.
        Query consulta = em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numeroUGAdm");
        consulta.setParameter("numeroUGAdm", c.getNumeroUGAdm());
        List<UnidadeGestoraAdm> lista = consulta.getResultList();
        if (lista.isEmpty()) {
            existeUGAdm = false;
        } else {
            existeUGAdm = true;
        }
        return existeUGAdm;
    }

    private boolean existeUG(EntityManager em, CodigoUGestora c) {
        boolean existeUG = false;
        Query consulta = em.createQuery("From CodigoUGestora where codigoUG = :codigoUG");
        consulta.setParameter("codigoUG", c.getCodigoUG());
        List<CodigoUGestora> lista = consulta.getResultList();
        existeUG = lista.isEmpty() ? false : true;
        return existeUG;
    }

    private void atualizaUGsAdministrativas() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // This is an exact match on the current unit's code, unlike the prefix match in
        // atualizaCodigoUGestora.
        Query consulta = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG = :codigoUG");
        consulta.setParameter("codigoUG", unidadeGestora.getCodigoUG());
        List<CodigoUGestoraAdm> lista = consulta.getResultList();
        try {
            em.getTransaction().begin();
            for (CodigoUGestoraAdm c : lista) {
                // Skips numbers already present locally, so running this again adds nothing twice.
                if (!existeUgAdm(c.getNumeroUGAdm(), em)) {
                    UnidadeGestoraAdm unidadeGestoraAdm = new UnidadeGestoraAdm();
                    unidadeGestoraAdm.setDescricao(c.getDescricao());
                    unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
                    unidadeGestoraAdm.setStatus(c.getStatus());
                    // Each new row is attached to the unit held in the static field, not the unit
                    // found in the reference row.
                    unidadeGestoraAdm.setUnidadeGestora(unidadeGestora);
                    em.persist(unidadeGestoraAdm);
                }
            }
            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
}

    /**
     * Removes each local administrative unit whose number is no longer listed in the reference
     * database for the current unit. Each removal runs as its own JDBC statement, outside any
     * EntityManager transaction.
     */
    private void atualizaUGsAdministrativasBDPrincipal() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        Query consulta = em.createQuery("From UnidadeGestoraAdm");
        List<UnidadeGestoraAdm> lista = consulta.getResultList();
        try {
            for (UnidadeGestoraAdm c : lista) {
                // Lookup is by the current unit's code as well as the number, so a number
                // belonging only to another unit counts as absent and is deleted.
                if (!existeCodigoUgAdm(c.getNumeroUGAdm(), emPrinc)) {
                    removeUGAdministrativa(c.getNumeroUGAdm());
                }
            }
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    /**
     * getSingleResult throws NonUniqueResultException if the number appears more than once. Only
     * NoResultException is turned into false, so that case propagates to the caller.
     */
    private boolean existeUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            UnidadeGestoraAdm ugAdm = (UnidadeGestoraAdm) em.createQuery("From UnidadeGestoraAdm where numeroUGAdm = :numeroUGAdm")
                    .setParameter("numeroUGAdm", numeroUGAdm).getSingleResult();
            existeUgAdm = true;
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    /**
     * True only if the reference database lists this number under the current unit's code.
     */
    private boolean existeCodigoUgAdm(String numeroUGAdm, EntityManager em) {
        boolean existeUgAdm = false;
        try {
            List<CodigoUGestoraAdm> ugAdm = em.createQuery("From CodigoUGestoraAdm where numeroUGAdm = :numeroUGAdm and "
                    + " codigoUnidadeGestora.codigoUG = :codigoUG")
                    .setParameter("numeroUGAdm", numeroUGAdm)
                    .setParameter("codigoUG", unidadeGestora.getCodigoUG()).getResultList();
            existeUgAdm = !ugAdm.isEmpty();
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }

    private void removeUGAdministrativa(String codigoUGAdm) {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            stm = mBD.getConnection().createStatement();
            // The number is concatenated directly into the SQL text.
            mBD.executeUpdate("DELETE FROM tce.UGestoraAdm WHERE nu_CodUGestoraAdm = '" + codigoUGAdm + "'");
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    private void atualizaCodigoSubElementoDespesa() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // The maximum is read before this statement runs, with nothing locking the table in
            // between.
            int ultimoCodigo = ultimoIdentificadorCodigoSubElementoDespesa();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO TCE.CODIGO_SUBELEMENTO (ID_CODSUBELEMENTO, DE_CONTEUDO, DE_SUBELEMENTO, NU_SUBELEMENTO, ID_CODELEMENTODESPESA) ");
            // The new ID is the current maximum plus one, read over a separate connection. For
            // example, a maximum of 120 gives 121. An empty table makes MAX null, getInt returns
            // 0, and the row gets ID 1. The INSERT ... SELECT writes one row per element numbered
            // '06', so if several elements match, they all receive the same ID.
            sql.append("SELECT ").append(++ultimoCodigo).append(", '','SEM SUBELEMENTO','999', ");
            sql.append("E.ID_CODELEMENTODESPESA FROM  TCE.CODIGO_ELEMENTODESPESA E ");
            sql.append("WHERE E.NU_ELEMENTODESPESA = '06'");
            mBD.executeUpdate(sql.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    private void atualizaCodigoSubFuncao() {
        Statement stm = null;
        ManipulaBD mBD = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ultimoIdentificadorCodigoSubElementoDespesa();
            StringBuilder sql = new StringBuilder();
            // Each statement is executed separately, so statements that succeeded before a failure
            // stay applied.
            sql.append("INSERT INTO TCE.CODIGO_SUBFUNCAO (DE_SUBFUNCAO, NU_SUBFUNCAO) VALUES ('Promoção da Produção Agropecuária',608)");
            mBD.executeUpdate(sql.toString());
            StringBuilder sql2 = new StringBuilder();
            sql2.append("INSERT INTO TCE.CODIGO_SUBFUNCAO (DE_SUBFUNCAO, NU_SUBFUNCAO) VALUES ('Defesa Agropecuária',609)");
            mBD.executeUpdate(sql2.toString());
            StringBuilder sql3 = new StringBuilder();
            // The deletion of 601 to 604 runs after the two inserts, over the same connection. A
            // failure in an earlier insert jumps to the catch block and skips the later
            // statements.
            sql3.append("DELETE FROM TCE.CODIGO_SUBFUNCAO WHERE NU_SUBFUNCAO IN (601,602,603, 604)");
            mBD.executeUpdate(sql3.toString());
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns 0 when the table is empty or when the query fails, so callers cannot tell those
     * cases apart.
     */
    private int ultimoIdentificadorCodigoSubElementoDespesa() {
        Statement stm = null;
        ManipulaBD mBD = null;
        int ultimoCodigo = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ResultSet rs = mBD.consulta("SELECT MAX(S.ID_CODSUBELEMENTO) as ultimoCodigo FROM TCE.CODIGO_SUBELEMENTO S ");
            if (rs.next()) {
                ultimoCodigo = rs.getInt("ultimoCodigo");
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
        return ultimoCodigo;
    }

    /**
     * Same contract as ultimoIdentificadorCodigoSubElementoDespesa, applied to the sub-function
     * table.
     */
    private int ultimoIdentificadorCodigoSubFuncao() {
        Statement stm = null;
        ManipulaBD mBD = null;
        int ultimoCodigo = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ResultSet rs = mBD.consulta("SELECT MAX(S.ID_CODSUBFUNCAO) as ultimoCodigo FROM TCE.CODIGO_SUBFUNCAO S ");
            if (rs.next()) {
                ultimoCodigo = rs.getInt("ultimoCodigo");
            }
            mBD.desconecta();
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
        return ultimoCodigo;
    }

    /**
     * True when no sub-element exists under element '06', which is the state
     * atualizaCodigoSubElementoDespesa fills in.
     */
    private boolean codigoSubElementoDespesaDesatualizado() {
        EntityManager em = entityManagerFactory.createEntityManager();
        javax.persistence.Query consulta = em.createQuery("FROM CodigoSubelemento where codigoElementoDespesa.numero = '06'");
        List<CodigoElementoDespesa> lista = consulta.getResultList();
        if (lista == null || lista.isEmpty()){
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }
        
    /**
     * True when sub-function 608 is absent, which is the state atualizaCodigoSubFuncao fills in.
     */
    private boolean codigoSubFuncaoDesatualizado() {
        EntityManager em = entityManagerFactory.createEntityManager();
        javax.persistence.Query consulta = em.createQuery("FROM CodigoSubFuncao where numero = 608");
        List<CodigoElementoDespesa> lista = consulta.getResultList();
        if (lista == null || lista.isEmpty()){
            em.close();
            return true;
        } else {
            em.close();
            return false;
        }
    }
}
