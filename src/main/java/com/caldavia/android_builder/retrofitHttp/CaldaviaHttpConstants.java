/*
 * Shared string constants holding two operation names, one for retrieving articles and one for
 * fetching products.
 */
package com.caldavia.android_builder.retrofitHttp;

/**
 * Caldavia http constants
 */

public class CaldaviaHttpConstants {

    public static final String RETRIEVE_ARTICLE = "retrieve_article";
    public static final String FETCH_PRODUCTS = "productos";
}
