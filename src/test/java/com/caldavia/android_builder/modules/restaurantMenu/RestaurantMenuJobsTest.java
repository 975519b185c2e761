/*
 * Opens the two restaurant-menu screens from the app menu through Host and checks the texts they
 * show. On the Carta screen these are categories, dishes and prices gathered while scrolling. On
 * the Menú del día screen they are tab switching and row colours. Host.backend() is called once,
 * before any test in the class.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.host.Host;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Carta" (type a) and "Menú del día" (type b), action 25, against the stand-in menus 5 and 6. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMenuJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /**
     * Waits 3000 ms after opening, so the screen can load its rows before the test reads its
     * texts.
     */
    private Host open(String item) {
        Host host = Host.openFromMenu(item);
        host.waitFor(3000);
        return host;
    }

    @Test
    public void cartaListsEachCategoryWithItsRows() {
        Host host = open("Carta");
        Set<String> seen = new HashSet<>(host.texts());
        // Collects texts over at most ten swipes and stops early once swipe() returns false, so
        // rows lower down are seen too. The set keeps each text once.
        for (int swipe = 0; swipe < 10 && host.swipe(); swipe++) seen.addAll(host.texts());
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("Carta", "Croquetas", "6,50 €", "Principales", "Paella", "14,00 €", "Flan")));
        host.drain();
    }

    @Test
    public void menuDelDiaShowsTheTappedTabsRows() {
        Host host = open("Menú del día");
        assertTrue(host.texts().containsAll(Arrays.asList("Menús", "Menú infantil", "Primero: sopa", "12,00 €")));
        host.tap("Menú infantil");
        assertTrue(host.texts().containsAll(Arrays.asList("Macarrones", "8,00 €")));
        // a row without a colour of its own is drawn in black
        assertEquals(Color.BLACK, ((TextView) host.find("Postre: fruta")).getCurrentTextColor());
        // After the tap, a row of the first tab must be gone, so a tab replaces the shown rows
        // instead of adding to them.
        assertFalse(host.texts().contains("Primero: sopa"));
        assertEquals(Color.RED, ((TextView) host.find("Menú infantil")).getCurrentTextColor());
        host.drain();
    }
}
