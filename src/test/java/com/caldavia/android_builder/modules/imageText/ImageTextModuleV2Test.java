package com.caldavia.android_builder.modules.imageText;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageTextModuleV2Test {

    @Test
    public void imageTextAssetSetsBackgroundAndHtml() {
        ContentTestHostActivity.injector = f -> {
            ((ImageTextModuleV2) f).legacyUtils = new LegacyUtils();
            ((ImageTextModuleV2) f).configHolder = new ConfigHolder();
        };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        ImageTextModuleV2 fragment = host.show(ImageTextModuleV2.newInstance("imagetext"));

        assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) fragment.rootView.getBackground()).getColor());
        assertTrue(shadowOf(fragment.contentWebView).getLastLoadDataWithBaseURL().data.contains("<h2>"));
    }
}
