package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2016.CodigoBanco;
import br.gov.pi.tce.sagres.entity.v2016.UnidadeGestora;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;

/**
 * Main window. The static entityManagerFactory must be assigned before corrigirDuplicidade or
 * insereCodigoBanco runs, because both call createEntityManager on it directly.
 */
public class Principal extends JFrame {

    public static EntityManagerFactory entityManagerFactory;

    /**
     * Marks plan accounts 45223 and 45224 as escriturada. The UPDATE only sets a constant, so
     * running it again leaves the same state.
     */
    private void atualizaSistemaVersao1_3() {
        ManipulaBD mBD = null;
        Statement stm = null;

        try {
            // Each method opens its own ManipulaBD connection from the Login.configDB credentials
            // and the Hibernate URL and driver of the UG database, and disconnects it itself.
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            String sqlUpdate = "UPDATE TCE.PLANO_CONTA SET ST_ESCRITURADA = 1 WHERE NU_CONTA_SEM_PONTOS IN ('45223','45224')";
            mBD.executeUpdate(sqlUpdate);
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
     * Removes duplicated administrative UG codes. Each duplicated nu_CodUGestoraAdm loses only its
     * highest id per call.
     */
    public void corrigirDuplicidade() {
        // The EntityManager is used only to run the grouping query. The deletes go through
        // ManipulaBD.
        EntityManager em = entityManagerFactory.createEntityManager();
        // Para cada código de UG administrativa repetido, remove o registro de maior id.
        List lista = em.createNativeQuery("SELECT MIN(id_CodUGestoraAdm), MAX(id_CodUGestoraAdm) FROM tce.Codigo_UGestoraAdm GROUP BY nu_CodUGestoraAdm HAVING COUNT(nu_CodUGestoraAdm) > 1 ").getResultList();

        // An empty result still opens a connection and calls commit, with no deletes.
        if (lista != null) {
            ManipulaBD mBD = null;
            try {

                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));

                for (Object o : lista) {
                    Object[] l = (Object[]) (Object[]) o;
                    // l[1] is MAX(id), so the lowest id of each code survives. With three copies,
                    // ids 4, 7 and 9, one call deletes 9 and leaves 4 and 7, so a second call is
                    // needed to delete 7.
                    mBD.executeUpdate(" DELETE FROM tce.Codigo_UGestoraAdm WHERE id_CodUGestoraAdm = " + l[1]);
                }
                // Commit comes only after every delete in the loop. An exception inside the loop
                // jumps to the catch and this line is not reached.
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Atualiza a descrição das receitas orçamentárias 17210103 e 77210103.
     */
    private void atualizaCodigoReceitaOrcamentaria() {
        ManipulaBD mBD = null;
        Statement stm = null;

        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // Sets the same fixed description on both codes, so repeated runs give the same
            // result.
            String sqlUpdate = "UPDATE TCE.CODIGO_RECEITAORCAMENTARIA SET DE_RECEITAORCTCE = 'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"d\"- cota dezembro)' WHERE NU_RECEITAORCTCE IN('17210103','77210103')";
            mBD.executeUpdate(sqlUpdate);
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
     * Registers the Pajeú consortium UG 002008 and its administrative codes 002001 to 002008. Only
     * a ug whose code is 002008 changes anything.
     */
    private void inserirUGsPajeu(UnidadeGestora ug) {
        ManipulaBD mBD = null;
        Statement stm = null;
        int resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // Whether UG 002008 already exists decides between the two branches below.
            String sqlSelect = "SELECT COUNT(ID_UGESTORA) AS ExisteUGestora FROM TCE.UGESTORA WHERE NU_UGESTORA = '002008'";
            ResultSet rs = mBD.consulta(sqlSelect);
            if (rs.next()) {
                int resultado = rs.getInt("ExisteUGestora");
                // On the call that inserts the UG, the else branch is skipped, so the UGESTORAADM
                // rows are created only on a later call, once the UG exists.
                if (resultado == 0) {
                    // A null getCodigoUG throws here, and the exception is logged by the catch
                    // below.
                    if (ug.getCodigoUG().equals("002008")) {
                        String sqlInsert = "insert into tce.UGESTORA(DT_ANOINICIAL,DT_ANOREFERENCIA,NU_UGESTORA,DE_UGESTORA,DT_MESINICIAL,DT_MESREFERENCIA,ST_CE)values (2016,2016,'002008','Consórcio de Integração dos Municipios do Pajeú',1,1,'0')";
                        mBD.executeUpdate(sqlInsert);
                    }
                } else {
                    // Each of the following eight blocks checks one code and inserts it only when
                    // its count is 0. This lets a run that stopped partway fill in just the codes
                    // still missing.
                    if (ug.getCodigoUG().equals("002008")) {
                        //cadastra as UGestorasAdm, caso não exista.
                        String sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002008'";
                        ResultSet rsAdm = mBD.consulta(sqlSelectAdm);

                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                // ID_UGESTORA is the literal 1, not the id of UG 002008 looked up
                                // above.
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Consórcio de Integração dos Municipios do Pajeú','002008',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            // Reset before the next check. The next getInt overwrites it anyway
                            // when a row is returned.
                            resultadoAdm = 0;
                        }
                        // Same pattern for 002001, repeated below for 002002 through 002007. Only
                        // the code and the description change.
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002001'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Afogados da Ingazeira','002001',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002002'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Câmara Municipal de Afogados da Ingazeira','002002',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002003'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Autarquia Educacional de Afogados da Ingazeira','002003',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002004'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Instituto de Previdência dos Servidores Municipais de Afogados da Ingazeira','002004',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002005'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Saúde de Afogados da Ingazeira','002005',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002006'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Educação de Afogados da Ingazeira','002006',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                        sqlSelectAdm = "SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '002007'";
                        rsAdm = mBD.consulta(sqlSelectAdm);
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            //caso ainda não exista o código UGAdm para o órgão então insiro, caso contrário não.
                            if (resultadoAdm == 0) {
                                String sqlInsert = "insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Fundo Municipal de Assistência Social de Afogados da Ingazeira','002007',1,1)";
                                mBD.executeUpdate(sqlInsert);
                            }
                            resultadoAdm = 0;
                        }
                    }
                }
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

    }

    /**
     * Adds revenue codes 17210104 and 77210104 when they are absent.
     */
    private void verificaCodigoReceitaOrcamentaria() {
        ManipulaBD mBD = null;
        Statement stm = null;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            // The count covers both codes together. If either one exists, the result is at least 1
            // and neither is inserted.
            String sqlSelect = "SELECT COUNT(NU_RECEITAORCTCE) AS ExisteCodigoReceita FROM TCE.CODIGO_RECEITAORCAMENTARIA WHERE NU_RECEITAORCTCE IN ('17210104','77210104')";
            ResultSet rs = mBD.consulta(sqlSelect);
            if (rs.next()) {
                int resultado = rs.getInt("ExisteCodigoReceita");
                if (resultado == 0) {
                    // Primary keys 1013 and 1014 and parents 212 and 652 are fixed values. If a
                    // row already uses one of those ids, the insert throws, the second insert is
                    // skipped, and the exception is logged.
                    String sqlInsert1 = "INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA (ID_CODRECORCAMENTARIA, ST_ANALITICO, DE_RECEITAORCTCE, NU_RECEITAORCTCE, ID_CODRECORCAMENTARIAPAI)VALUES (1013, 1,'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"e\"- cota julho)', '17210104', 212)";
                    mBD.executeUpdate(sqlInsert1);
                    String sqlInsert2 = "INSERT INTO TCE.CODIGO_RECEITAORCAMENTARIA (ID_CODRECORCAMENTARIA, ST_ANALITICO, DE_RECEITAORCTCE, NU_RECEITAORCTCE, ID_CODRECORCAMENTARIAPAI)VALUES (1014, 1,'Cota-Parte do Fundo de Participação dos Municípios – 1% (CF, art. 159, I, alínea \"e\"- cota julho)', '77210104', 652)";
                    mBD.executeUpdate(sqlInsert2);
                }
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
    }

    /**
     * Inserts bank 096 into TCE.CODIGO_BANCO when no CodigoBanco with that numero exists.
     */
    private void insereCodigoBanco() {
        ManipulaBD mBD = null;
        Statement stm = null;
        EntityManager em = entityManagerFactory.createEntityManager();

        try {
            // The check reads through JPA, while the insert goes through a separate JDBC
            // connection from ManipulaBD.
            List<CodigoBanco> lista = em.createQuery("FROM CodigoBanco where numero = '096'").getResultList();
            if (lista == null || lista.isEmpty()) {
                // The EntityManager is closed in both branches before any ManipulaBD connection is
                // opened.
                em.close();
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                // NU_BANCO is a text column. The leading zero of '096' is part of the value
                // compared in the query above.
                String sqlInsert1 = "INSERT INTO TCE.CODIGO_BANCO (NM_BANCO, NU_BANCO) VALUES ('Banco BM&FBOVESPA S.A', '096')";
                mBD.executeUpdate(sqlInsert1);
                mBD.desconecta();
            } else {
                em.close();
            }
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
}
