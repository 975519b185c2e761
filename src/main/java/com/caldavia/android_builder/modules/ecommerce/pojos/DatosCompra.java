/*
 * A plain carrier of a purchase's settings, with flags and codes as ints and texts as Strings, all
 * public and mutable. The constructor copies its arguments one to one, mapping snake_case
 * parameters onto camelCase fields; nothing is checked or derived.
 */
package com.caldavia.android_builder.modules.ecommerce.pojos;

/**
 * Payment and shipping settings of a purchase, as the shop answers "datosPaypal".
 * shippingFree is the order total from which shipping is free (-1: none).
 */
public class DatosCompra {

    public int paqueteriaCorreos;
    public String shipping;
    public int shippingFree;
    public String idClient;
    public int tipoServicio;
    public int tipoEntregaCorreospaq;
    public int tipoEntregaOficina;
    public int tipoEntregaDomicilio;
    public String datosCorreospaq;
    public String datosOficina;
    public String codigo_comercio_redsys;
    public String licencia_redsys_android;
    public String licencia_redsys_ios;

    /**
     * Sets ten of the thirteen fields. codigo_comercio_redsys and the two licencia_redsys fields
     * are not parameters, so they stay null until assigned directly, which their public access
     * allows; for example, a fresh instance has licencia_redsys_android == null.
     */
    public DatosCompra(int paqueteria_correos, String shipping, int shipping_free, String idClient,
                       int tipo_servicio, int tipo_entrega_correospaq, int tipo_entrega_oficina,
                       int tipo_entrega_domicilio, String datos_correospaq, String datos_oficina) {
        this.paqueteriaCorreos = paqueteria_correos;
        this.shipping = shipping;
        this.shippingFree = shipping_free;
        this.idClient = idClient;
        this.tipoServicio = tipo_servicio;
        this.tipoEntregaCorreospaq = tipo_entrega_correospaq;
        this.tipoEntregaOficina = tipo_entrega_oficina;
        this.tipoEntregaDomicilio = tipo_entrega_domicilio;
        this.datosCorreospaq = datos_correospaq;
        this.datosOficina = datos_oficina;
    }
}
