package com.caldavia.android_builder.modules.ecommerce.pojos;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A shop product, or one variation of a product (then variationAttributes holds its attribute
 * values).
 */
public class Producto {

    public int id;
    public String name;
    public String price;
    public String oferta;
    public String imageUrl;
    public String descripcion;
    public boolean manageStock;
    public int stockQuantity;
    public ArrayList<Producto> variations;
    public HashMap<String, ArrayList<String>> variationAttributesHelp;
    public HashMap<String, String> variationAttributes;
    public String parentImageUrl;
    public Bitmap img;
}
