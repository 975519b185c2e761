/*
 * Tests the reselling catalog against a shared back office. open() reaches it through the menu and
 * waits 500 ms. One test lists items, refreshes and opens a detail; the other sets a tag, a
 * maximum price and a minimum date on the filter screen and then checks what is left in the
 * catalog.
 */
package com.caldavia.android_builder.modules.reselling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.host.Host;

import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Reselling (menu item "Segunda mano", action 48) as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ResellingJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host open() {
        Host host = Host.openFromMenu("Segunda mano");
        host.waitFor(500);
        return host;
    }

    @Test
    public void catalogRefreshesAndOpensTheTappedItem() {
        Host host = open();
        assertTrue(host.texts().containsAll(List.of("Bicicleta de montaña", "Mesa de madera", "Libros de texto")));

        SwipeRefreshLayout pull = host.current().findViewById(R.id.refresh_layout);
        // Calls the refresh listener held in the layout's private field "mListener" through
        // reflection, which triggers a pull-to-refresh without a swipe; it depends on that field
        // name inside the library.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        host.waitFor(300);
        // Once the reload is done, the spinner must be off and the list filled again.
        assertFalse(pull.isRefreshing());
        assertTrue(host.showsText("Mesa de madera"));

        host.tap("Mesa de madera");
        assertTrue(host.showsText("Mesa de comedor para seis personas."));
        host.drain();
    }

    @Test
    public void filterOptionsNarrowTheCatalog() {
        Host host = open();
        host.menu("Filtrar");
        host.type("Buscar etiqueta", "de");
        ((EditText) host.current().findViewById(R.id.searchview)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.waitFor(100);
        host.type("Precio máximo", "100");
        host.tap(host.current().findViewById(R.id.min_date));
        Calendar fiveDaysAgo = Calendar.getInstance();
        fiveDaysAgo.add(Calendar.DAY_OF_MONTH, -5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker takes a zero-based month, the same as Calendar.MONTH, so the values pass
        // through unchanged.
        picker.updateDate(fiveDaysAgo.get(Calendar.YEAR), fiveDaysAgo.get(Calendar.MONTH), fiveDaysAgo.get(Calendar.DAY_OF_MONTH));
        host.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // The submitted tag "de" is shown on the filter screen.
        assertTrue(host.showsText("de"));
        host.back();

        List<String> shown = host.texts();
        // Of the three items, only "Libros de texto" is expected to meet all three criteria.
        assertTrue(shown.contains("Libros de texto"));
        assertFalse(shown.contains("Bicicleta de montaña"));
        assertFalse(shown.contains("Mesa de madera"));
        host.drain();
    }
}
