/*
 * Callback through which the currency selector reports the chosen index and code.
 */
package com.caldavia.android_builder.modules.currencyConverter;

public interface CurrencySpinner {
    void selected(int pos, String code);
}
