package com.caldavia.android_builder.modules.ecommerce.pojos;

import java.util.ArrayList;

/**
 * The fetched shop: categories, products without category, and the kind of backend.
 */
public class Ecommerce {

    public enum MarketType { WOOCOMMERCE, ECOMMERCE }

    public MarketType marketType;
    public boolean alreadyFetched;
    public ArrayList<Categoria> categorias = new ArrayList<>();
    public ArrayList<Producto> productos = new ArrayList<>();

    public void addCategoria(Categoria categoria) {
        categorias.add(categoria);
    }

    public void addProducto(Producto producto) {
        productos.add(producto);
    }
}
