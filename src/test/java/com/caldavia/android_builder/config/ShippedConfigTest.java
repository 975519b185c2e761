/*
 * Robolectric tests that read the configuration the application object parsed at start and compare
 * it with known values. The first test checks the menu's type, its logo and its first item, then
 * checks that every item has an action other than DEFAULT and a drawable for each of three image
 * states. The second test checks the header colours and texts, the text colour, the app id and the
 * banner id from the general data.
 */
package com.caldavia.android_builder.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.config.pojos.generalData.GeneralDataV2;
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shipped menu.xml and general.xml, as MainApplication parses them at start. */
@RunWith(RobolectricTestRunner.class)
public class ShippedConfigTest {

    /**
     * The tests read this application's configHolder as it is, without parsing anything
     * themselves.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void menuNamesItsTypeAndOneItemPerModule() {
        ConfigHolder config = app.configHolder;
        assertEquals(MenuTypeV2.NAVIGATION_DRAWER, config.result.getMenuType());
        assertEquals("logo", config.result.getLogo());
        // The privacy item is expected first in the menu.
        MyMenuItem privacy = config.result.getItems().get(0);
        assertEquals("Privacidad", privacy.getName());
        assertEquals(ModuleType.PRIVACY_POLICY, privacy.getAction());
        assertEquals("privacy", privacy.getXml());
        assertEquals("icon_privacy", privacy.getImage());
        for (MyMenuItem item : config.result.getItems()) {
            // The item's name is the failure message, so a failure names the item whose action is
            // DEFAULT.
            assertNotEquals(item.getName(), ModuleType.DEFAULT, item.getAction());
            for (String state : new String[]{"_normal", "_pulsado", "_resaltado"}) {
                // getIdentifier returns 0 when no drawable has that name. So an item with image
                // icon_privacy needs icon_privacy_normal, icon_privacy_pulsado and
                // icon_privacy_resaltado.
                assertNotEquals(item.getImage() + state, 0,
                        app.getResources().getIdentifier(item.getImage() + state, "drawable", app.getPackageName()));
            }
        }
    }

    @Test
    public void generalGivesColoursHeaderAndAppId() {
        GeneralDataV2 general = app.configHolder.general;
        assertEquals("Demo", general.getMarcablanca().name);
        // Colours are compared as parsed ints, so the test checks the value the configuration
        // produced and not its text.
        assertEquals(Color.parseColor("#3F51B5"), general.getHeader().getTitle().backgroundColor);
        assertEquals(Color.WHITE, general.getHeader().getTitle().textColor);
        assertEquals("Demo App", general.getHeader().getTitle().text);
        assertEquals(Color.parseColor("#212121"), general.getColors().textColor);
        assertEquals(123, general.getHeader().getAppConfig().getAppId());
        assertEquals("BANNER_1", general.getHeader().getMadServerBanner().id);
    }
}
