package com.caldavia.android_builder.modules.restaurantMenu;

import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestaurantMenuModuleV2Test {

    @Test
    public void menuAssetsGiveSourceAndLayoutType() {
        ContentTestHostActivity.injector = f -> {
            ((RestaurantMenuModuleV2) f).legacyUtils = new LegacyUtils();
            ((RestaurantMenuModuleV2) f).uiHelper = new UIHelper();
        };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        RestaurantMenuModuleV2 a = host.show(RestaurantMenuModuleV2.newInstance("restaurant_a"));
        RestaurantMenuModuleV2 b = host.show(RestaurantMenuModuleV2.newInstance("restaurant_b"));

        assertEquals("https://localhost:18443/restaurant/menu.xml?id=5", a.source);
        assertEquals(0, a.type);
        assertEquals("https://localhost:18443/restaurant/menu.xml?id=6", b.source);
        assertEquals(1, b.type);
    }
}
