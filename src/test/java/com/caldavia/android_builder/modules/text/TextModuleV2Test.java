package com.caldavia.android_builder.modules.text;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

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
public class TextModuleV2Test {

    @Test
    public void textAssetSetsBackgroundAndHtml() {
        ContentTestHostActivity.injector = f -> {
            TextModuleV2 t = (TextModuleV2) f;
            t.xmlParser = new TextXmlParser();
            t.legacyUtils = new LegacyUtils();
            t.configHolder = new ConfigHolder();
        };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        TextModuleV2 fragment = host.show(TextModuleV2.newInstance("text"));

        assertEquals(Color.WHITE, ((ColorDrawable) fragment.rootView.getBackground()).getColor());
        assertTrue(shadowOf(fragment.tv).getLastLoadData().data.contains("<h2>"));
    }
}
