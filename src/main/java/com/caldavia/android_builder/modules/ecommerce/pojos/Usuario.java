/*
 * A customer record held in public mutable fields, with three ways to fill it. The eleven-argument
 * constructor delegates to the seventeen-argument one, and the eight-argument constructor sets
 * only the shipping fields and datosCompra. Fields a constructor skips keep Java defaults: null
 * for references, 0 for idEcommerce.
 */
package com.caldavia.android_builder.modules.ecommerce.pojos;

/**
 * A shop customer: shipping data, billing data (the ...F fields) and, at checkout, the purchase
 * settings.
 */
public class Usuario {

    public String email;
    public int idEcommerce;
    public String nombre;
    public String apellidos;
    public String direccion;
    public String provincia;
    public String poblacion;
    public String cp;
    public String pais;
    public String telefono;
    public String contrasena;
    public String direccionF;
    public String provinciaF;
    public String poblacionF;
    public String cpF;
    public String paisF;
    public String cifF;
    public DatosCompra datosCompra;

    /**
     * Leaves every String and datosCompra null and idEcommerce 0; callers fill the public fields
     * afterwards.
     */
    public Usuario() {
    }

    /**
     * Billing data are the shipping data.
     */
    public Usuario(String email, int idEcommerce, String nombre, String apellidos, String direccion,
                   String provincia, String poblacion, String cp, String pais, String telefono,
                   String contrasena) {
        // Passes direccion, provincia, poblacion, cp and pais a second time as the F fields, and
        // cifF as an empty string rather than null; for example, cp "28001" also yields cpF
        // "28001". datosCompra stays null.
        this(email, idEcommerce, nombre, apellidos, direccion, provincia, poblacion, cp, pais,
                telefono, contrasena, direccion, provincia, poblacion, cp, pais, "");
    }

    /**
     * Copies each argument to the field of the same name, with no checks; datosCompra is not a
     * parameter and stays null.
     */
    public Usuario(String email, int idEcommerce, String nombre, String apellidos, String direccion,
                   String provincia, String poblacion, String cp, String pais, String telefono,
                   String contrasena, String direccionF, String provinciaF, String poblacionF,
                   String cpF, String paisF, String cifF) {
        this.email = email;
        this.idEcommerce = idEcommerce;
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.direccion = direccion;
        this.provincia = provincia;
        this.poblacion = poblacion;
        this.cp = cp;
        this.pais = pais;
        this.telefono = telefono;
        this.contrasena = contrasena;
        this.direccionF = direccionF;
        this.provinciaF = provinciaF;
        this.poblacionF = poblacionF;
        this.cpF = cpF;
        this.paisF = paisF;
        this.cifF = cifF;
    }

    /**
     * Shipping data with the purchase settings, as the checkout reads them.
     */
    public Usuario(String nombre, String apellidos, String direccion, String provincia,
                   String poblacion, String cp, String pais, DatosCompra datosCompra) {
        // Only these eight fields are set; email, telefono, contrasena and every billing field
        // stay null, and idEcommerce stays 0.
        this.nombre = nombre;
        this.apellidos = apellidos;
        this.direccion = direccion;
        this.provincia = provincia;
        this.poblacion = poblacion;
        this.cp = cp;
        this.pais = pais;
        this.datosCompra = datosCompra;
    }
}
