/*
 * Holds the loaded currency list and a fixed table of codes to names as static state shared by the
 * fragment and the selector. Load fills both only while the list is null or empty, so later calls
 * reuse the cached rates. It turns a null result from the download into OperationFailedException.
 * getName returns null for any code outside the table, and for every code before the first Load.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import com.caldavia.android_builder.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;

class DivisasV2 {
    /**
     * Null until a load returns a list; Load writes it on the IO thread and the UI thread reads it
     * afterwards.
     */
    public static ArrayList<Moneda> monedas = null;

    private static final HashMap<String, String> nombres = new HashMap<>();

    public static void Load() throws OperationFailedException {
        // An empty result is kept without being treated as an error, so the next Load tries the
        // download again.
        if(monedas == null || monedas.size() == 0){

            nombres.clear();
            //base eur
            nombres.put("USD", "US Dollar");
            nombres.put("JPY", "Yen");
            nombres.put("BGN", "Bulgarian Lev");
            nombres.put("CZK", "Czech Koruna");
            nombres.put("DKK", "Danish Krone");
            nombres.put("GBP", "Pound Sterling");
            nombres.put("HUF", "Forint");
            nombres.put("LTL", "Lithuanian Litas");
            nombres.put("PLN", "Zloty");
            nombres.put("RON", "New Romanian Leu");
            nombres.put("SEK", "Swedish Krona");
            nombres.put("CHF", "Swiss Franc");
            nombres.put("NOK", "Norwegian Krone");
            nombres.put("HRK", "Croatian Kuna");
            nombres.put("RUB", "Russian Ruble");
            nombres.put("TRY", "Turkish Lira");
            nombres.put("AUD", "Australian Dollar");
            nombres.put("BRL", "Brazilian Real");
            nombres.put("CAD", "Canadian Dollar");
            nombres.put("CNY", "Yuan Renminbi");
            nombres.put("HKD", "Hong Kong Dollar");
            nombres.put("IDR", "Rupiah");
            nombres.put("ILS", "New Israeli Sheqel");
            nombres.put("INR", "Indian Rupee");
            nombres.put("KRW", "Won");
            nombres.put("MXN", "Mexican Peso");
            nombres.put("MYR", "Malaysian Ringgit");
            nombres.put("NZD", "New Zealand Dollar");
            nombres.put("PHP", "Philippine Peso");
            nombres.put("SGD", "Singapore Dollar");
            nombres.put("THB", "Baht");
            nombres.put("ZAR", "Rand");

            monedas = Moneda.loadDataModified(AppConfig.backendUrl("https://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml"));
        }


        // Reached both after a fresh download and when the cache was already filled; only a null
        // list throws.
        if (monedas == null) {
            throw new OperationFailedException("Couldn't getItems data");
        }
    }

    public static String getName(String _codigo) {
        return nombres.get(_codigo);
    }
}
