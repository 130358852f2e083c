/*
 * Loads the database settings from a properties file once, at construction, and builds Hibernate
 * connection maps from them. The user and password are set later and only enter maps built after
 * setUsuario is given a non-null value. The UG map and the reference map share the banco.driver
 * key and differ only in their URL key.
 */
package br.gov.pi.tce.sagres.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Settings of the databases, read from a properties file, and the credentials typed at login.
 */
public class ConfigDB {

    private final Properties propriedades = new Properties();
    private String usuario;
    private String senha;

    public ConfigDB(String arquivo) {
        try (InputStream entrada = new FileInputStream(arquivo)) {
            propriedades.load(entrada);
        } catch (IOException e) {
            // A missing or unreadable file fails the constructor with an unchecked exception that
            // keeps the IOException as its cause.
            throw new IllegalStateException("Arquivo de configuração não encontrado: " + arquivo, e);
        }
    }

    public boolean isBancoEmbutido() {
        // A missing key, or any text other than "true" in any letter case, gives false.
        return Boolean.parseBoolean(propriedades.getProperty("banco.embutido"));
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    /** Hibernate connection settings of the UG's database. */
    public Map<String, String> getParametrosBancoUG() {
        return parametros("banco.ug.url");
    }

    /** Hibernate connection settings of the reference database. */
    public Map<String, String> getParametrosBancoReferencia() {
        return parametros("banco.referencia.url");
    }

    private Map<String, String> parametros(String chaveUrl) {
        Map<String, String> parametros = new HashMap<>();
        // An absent URL key stores null as the URL value.
        parametros.put("hibernate.connection.url", propriedades.getProperty(chaveUrl));
        parametros.put("hibernate.connection.driver_class", propriedades.getProperty("banco.driver"));
        // With no user set, neither credential key is added. A null senha set next to a user is
        // stored as null.
        if (usuario != null) {
            parametros.put("hibernate.connection.username", usuario);
            parametros.put("hibernate.connection.password", senha);
        }
        return parametros;
    }
}
