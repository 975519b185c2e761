/*
 * A mutable holder of seven String fields, each with a plain getter and setter. Nothing is
 * checked, derived or defaulted, so an unset field reads as null.
 */
package com.caldavia.android_builder.modules.bussinessCard;

/**
 * One branch of the business card, as added to the phone's contacts.
 */
public class Contacto {
    private String nombre;
    private String direccion;
    private String email;
    private String numero;
    /**
     * Independent of numero; either may be set without the other.
     */
    private String numero2;
    private String fax;
    private String web;

    public String getNombre() {
        return nombre;
    }

    /**
     * Setters keep the given reference as is, with no trimming or validation, so null and empty
     * values pass straight through to readers.
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNumero2() {
        return numero2;
    }

    public void setNumero2(String numero2) {
        this.numero2 = numero2;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
