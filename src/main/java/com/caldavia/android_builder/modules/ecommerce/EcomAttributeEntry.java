/*
 * Immutable value for one selectable attribute option, holding whether it can be picked, whether
 * it is the current choice, its label, price and message; it implements Serializable so Java
 * serialization can write it.
 */
package com.caldavia.android_builder.modules.ecommerce;

import java.io.Serializable;

public class EcomAttributeEntry implements Serializable {
    public final boolean available;
    public final boolean checked;
    public final String name;
    public final float price;
    public final String message;

    public EcomAttributeEntry(boolean available, boolean checked, String name, float price, String message) {
        this.available = available;
        this.checked = checked;
        this.name = name;
        this.price = price;
        this.message = message;
    }

    @Override
    public String toString() {
        // Includes only the name field; availability, checked state, price and message are left
        // out.
        return "EcomAttributeEntry{" +
                ", name='" + name + '\'' +
                '}';
    }
}
