/*
 * Formatting and input helpers: prices, optional numbers and dates as text, a date picker that
 * returns the picked Date through a callback, strict floating-point parsing, and upgrading http
 * links to https. @Reusable lets Dagger share instances; the only instance state is the
 * SimpleDateFormat.
 */
package com.caldavia.android_builder.utils;

import android.app.DatePickerDialog;
import android.content.Context;

import com.google.common.base.Optional;

import dagger.Reusable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

@Reusable
public class GUtils {

    /**
     * Returned as placeholder text when no date is given; it is never used as a pattern.
     */
    private static final String DATE_FORMAT = "dd/MM/YYYY";
    private static final Pattern FLOATING_POINT_PATTERN = fpPattern();

    @Inject
    GUtils() { }

    private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * Always two decimals with a euro sign, in US locale: 3.5 gives 3.50€.
     */
    public String toPriceFormat(Double d) {
        return String.format(Locale.US, "%.2f€", d);
    }

    /**
     * An absent value gives an empty string.
     */
    public String toFormattedDouble(Optional<Double> price, DecimalFormat decimalFormat) {
        if (price.isPresent()) {
            return decimalFormat.format(price.get());
        }
        return "";
    }

    public String toFormattedFloat(Optional<Float> price, DecimalFormat decimalFormat) {
        if (price.isPresent()) {
            return decimalFormat.format(price.get());
        }
        return "";
    }

    public String toFormattedDate(Optional<Date> date) {
        if (date.isPresent()) {
            return sdf.format(date.get());
        }
        return DATE_FORMAT;
    }

    /**
     * The picker opens on today's date. The chosen date is written into the same calendar, so the
     * current time of day is kept. Cancelling passes null to the callback.
     */
    public void askDate(Context c, TypedCallback<Date> result) {
        Calendar newCalendar = GregorianCalendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        android.app.DatePickerDialog pd = new android.app.DatePickerDialog(c, (view, year1, monthOfYear, dayOfMonth) -> {
            newCalendar.set(Calendar.YEAR, year1);
            newCalendar.set(Calendar.MONTH, monthOfYear);
            newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            result.run(newCalendar.getTime());
        }, year, month, day);
        pd.setOnCancelListener(dialog -> result.run(null));
        pd.show();
    }

    /**
     * Only text that matches the whole pattern is parsed: "1.5f" gives 1.5 and "0x1p3" gives 8.0,
     * while " 1" or "abc" give null.
     */
    public Double tryParse(String doubleString) {
        if (FLOATING_POINT_PATTERN.matcher(doubleString).matches()) {
            try {
                return Double.parseDouble(doubleString);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static Pattern fpPattern() {
        String Digits     = "(?:\\d+#(?:\\.\\d*#)?|\\.\\d+#)";
        String Exp        = "[eE][+-]?\\d+#";
        String fpPattern  =
                "[+-]?(?:" +                  // optional '+' or '-'
                        "NaN|" +                      // "literal" NaN
                        "Infinity|" +                 // "literal" Infinity
                        "(?:" + Digits + ")(?:" + Exp + ")?[fFdD]?|" +          // decimal float
                        "0[xX](?:[0-9a-fA-F]+#(?:\\.[0-9a-fA-F]*#)?|\\.[0-9a-fA-F]+#)[pP][+-]?\\d+#[fFdD]?" +    // hexadecimal float
                        ")";
        // Every '#' becomes '+', so each "+#" turns into the possessive quantifier "++".
        return Pattern.compile(fpPattern.replace("#", "+"));
    }

    public String fixUrl(String link) {
        if(link.startsWith("http://")) {
            link = link.replaceFirst("http://", "https://");
        }
        return link;
    }
}
