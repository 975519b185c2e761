/*
 * Tests the gallery slider on the pages cached at launch, against a shared back office. launch()
 * accepts the privacy policy and starts the app with a 2500 ms wait. The tests check the page
 * count, that tapping an image toggles its description, that the link opens outside the app, that
 * a page scrolled out of the pager no longer follows the toggle, and the message shown when the
 * cache file is gone.
 */
package com.caldavia.android_builder.modules.photoSliderV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.host.Host;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Galería" (action 11): the pages CacheManager downloaded at start. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSliderV3JobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host launch() {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        return Host.launch(2500);
    }

    @Test
    public void sliderShowsTheDownloadedPagesTogglesTheTextAndOpensTheLink() {
        Host host = launch();
        host.tap("Abrir menú");
        host.tap("Galería");
        host.waitFor(1000);
        Activity screen = host.current();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.photo_slider_v3_content_container)).getAdapter().getCount());
        // findViewById on the activity returns the first matching view in the hierarchy, which is
        // the description of one page only.
        View description = screen.findViewById(R.id.view_photo_slider_item_description_container);
        assertEquals(View.VISIBLE, description.getVisibility());

        host.tap(screen.findViewById(R.id.view_photo_slider_item_image));
        host.waitFor(300);
        // One tap on the image hides the description.
        assertEquals(View.GONE, description.getVisibility());

        host.tap(screen.findViewById(R.id.link_image));
        assertEquals("https://localhost:18443/privacy/policy.html", host.outsideIntents.get(0).getDataString());
        host.drain();
    }

    @Test
    public void aPageSwipedAwayNoLongerFollowsTheToggle() {
        Host host = launch();
        host.tap("Abrir menú");
        host.tap("Galería");
        host.waitFor(1000);
        ViewPager pager = host.current().findViewById(R.id.photo_slider_v3_content_container);
        // Kept from before the jump, so it can be checked after the pager has dropped it.
        View first = pager.getChildAt(0);
        // Jumping two pages without animation puts page 0 beyond the pager's default limit of one
        // page on each side, so it is removed.
        pager.setCurrentItem(2, false);
        host.waitFor(1000);
        assertNull(first.getParent());
        View shown = pager.getChildAt(0);
        host.tap(shown.findViewById(R.id.view_photo_slider_item_image));
        host.waitFor(300);
        assertEquals(View.GONE, shown.findViewById(R.id.view_photo_slider_item_description_container).getVisibility());
        // The detached page keeps its description visible, so the toggle acts on the page that is
        // shown and not on the removed one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_photo_slider_item_description_container).getVisibility());
        host.drain();
    }

    @Test
    public void sliderWithNothingCachedSaysSo() {
        Host host = launch();
        // The file is deleted after launch but before the gallery opens, so the slider finds
        // nothing cached; File.delete returns false without throwing if the file is absent.
        new File(app.getFilesDir(), "gallery9").delete();
        host.tap("Abrir menú");
        host.tap("Galería");
        assertTrue(host.showsText("No se han podido cargar las imágenes"));
        host.drain();
    }
}
