/*
 * Process-wide static store for the cart, the product map keyed by id, the purchases URL, the
 * Ecommerce object and the current user. The lazy getters create an empty value on first use and
 * the setters swap null for an empty value, so those getters never hand back null; what they
 * return are the shared instances themselves, so changes made through them are seen by every
 * caller.
 */
package com.caldavia.android_builder.modules.ecommerce;

import androidx.annotation.NonNull;

import com.caldavia.android_builder.modules.ecommerce.pojos.Ecommerce;
import com.caldavia.android_builder.modules.ecommerce.pojos.Producto;
import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;

import java.util.HashMap;

public abstract class EcomStaticDataHolder {

    private static HashMap<Integer, Integer> simpleCart;
    private static HashMap<Integer, Producto> productMap;
    private static String show_purchases_url;

    private static Ecommerce ec;
    private static Usuario user;

    @NonNull
    public static Producto getProductData(int id){
        // Reads the field directly, so setProductMap or getProductMap must have run first or this
        // throws NullPointerException; an unknown id throws RuntimeException rather than returning
        // null.
        final Producto tmp = productMap.get(id);
        if(tmp == null)
            throw new RuntimeException();
        return tmp;
    }

    @NonNull
    public static HashMap<Integer, Integer> getSimpleCart() {
        if(simpleCart == null){
            simpleCart = new HashMap<>();
        }
        return simpleCart;
    }

    public static void setSimpleCart(@NonNull HashMap<Integer, Integer> _simpleCart) {
        // Null is swapped for a new empty map even though the parameter is marked NonNull.
        simpleCart = _simpleCart == null ? new HashMap<>() : _simpleCart;
    }

    @NonNull
    public static HashMap<Integer, Producto> getProductMap() {
        if(productMap == null){
            productMap = new HashMap<>();
        }
        return productMap;
    }

    public static void setProductMap(HashMap<Integer, Producto> _productMap) {
        productMap = _productMap == null ? new HashMap<>() : _productMap;
    }

    @NonNull
    public static String getShow_purchases_url() {
        if(show_purchases_url == null){
            show_purchases_url = "";
        }
        return show_purchases_url;
    }

    public static void setShow_purchases_url(@NonNull String _show_purchases_url) {
        show_purchases_url = _show_purchases_url == null ? "" : _show_purchases_url;
    }

    @NonNull
    public static Ecommerce getEc() {
        if (ec == null){
            ec = new Ecommerce();
        }
        return ec;
    }

    @NonNull
    public static Usuario getUser() {
        if(user == null){
            user = new Usuario();
        }
        return user;
    }

    public static void setUser(Usuario _user) {
        user = _user == null ? new Usuario() : _user;
    }
}
