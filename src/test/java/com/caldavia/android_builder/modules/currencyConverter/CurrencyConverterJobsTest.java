/*
 * Checks the "Divisas" currency converter, opened through the app menu with the rates host taken
 * from the caldavia.backend system property. open() accepts the privacy preference, empties the
 * cached currency list and launches the app. It then sets the property before tapping the menu
 * item, so the download that runs on opening uses that address. One test converts an amount,
 * switches the currency through the searchable list and clears the field. The other points at an
 * unreachable port and expects the failure dialog to close the converter.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Divisas" (action 24): the day's rates from the stand-in, EUR to the chosen currency. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /** Opens the converter with the rates host at the given address. */
    private Host open(String ratesHost) {
        // commit, unlike apply, writes synchronously, so the flag is stored before Host.launch
        // starts the app.
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        DivisasV2.monedas = null; // nothing downloaded yet in this process
        Host host = Host.launch(2500);
        // Set after launch but before the menu tap, because the rates are fetched when the
        // converter opens.
        System.setProperty("caldavia.backend", ratesHost);
        host.tap("Abrir menú");
        host.tap("Divisas");
        host.waitFor(2000);
        return host;
    }

    @Test
    public void amountIsConvertedAtTheChosenRate() {
        Host host = open(System.getProperty("caldavia.backend"));
        // Confirms that the daily rates file was actually requested from the backend, not served
        // from memory.
        assertTrue(Host.backendLog.stream().anyMatch(l -> l.startsWith("[backend] GET /stats/eurofxref/eurofxref-daily.xml")));
        assertTrue(host.showsText("Conversor de divisas"));
        host.type("0.00", "10");
        // USD is the starting target: 10 × 1.0850 = 10.85.
        assertTrue(host.showsText("10.85")); // USD 1.0850

        host.tap("USD");
        List<EditText> fields = new ArrayList<>();
        Host.collect(host.current().getWindow().getDecorView(), EditText.class, fields);
        // The last EditText in the window is the currency list's search box. Typing "pound"
        // narrows the list so that USD drops out and GBP remains.
        fields.get(fields.size() - 1).setText("pound");
        host.waitFor(300);
        assertTrue(host.showsText("GBP Pound Sterling"));
        assertFalse(host.texts().contains("USD US Dollar"));
        host.tap("GBP Pound Sterling");
        assertTrue(host.showsText("8.55")); // 10 × 0.85460

        host.tap("Borrar");
        assertTrue(host.showsText("0.00"));
        assertFalse(host.texts().contains("8.55"));
        host.drain();
    }

    @Test
    public void failedDownloadSaysSoAndGoesBack() {
        String backend = System.getProperty("caldavia.backend");
        try {
            // Port 1 on localhost is not listening, so the download fails and the error dialog
            // appears.
            Host host = open("https://localhost:1/");
            assertTrue(host.showsText("No se han podido descargar las tasas de conversión. Compruebe su conexión a internet."));
            host.tap("OK");
            assertFalse(host.texts().contains("Conversor de divisas"));
            host.drain();
        } finally {
            System.setProperty("caldavia.backend", backend);
        }
    }
}
