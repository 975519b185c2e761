package com.caldavia.android_builder.modules.ecommerce.pojos;

import java.util.ArrayList;

/**
 * A shop category: idPadre is the parent category id (0 at the top level).
 */
public class Categoria {

    public int id;
    public int idPadre;
    public String name;
    public String imageUrl;
    public ArrayList<Producto> productos = new ArrayList<>();
    public int subCategoryNumber;

    public void addProducto(Producto producto) {
        productos.add(producto);
    }
}
