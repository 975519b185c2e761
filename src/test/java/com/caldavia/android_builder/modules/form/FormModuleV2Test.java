package com.caldavia.android_builder.modules.form;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormModuleV2Test {

    @Test
    public void formAssetGivesUrlAndFields() {
        ContentTestHostActivity.injector = f -> {
            ((FormModuleV2) f).legacyUtils = new LegacyUtils();
            ((FormModuleV2) f).configHolder = new ConfigHolder();
        };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        FormModuleV2 fragment = host.show(FormModuleV2.newInstance("form"));

        assertEquals("https://localhost:18443/form/submit?id=3", fragment.url);
        assertEquals(7, fragment.items.size());
        assertEquals("web_Email", fragment.items.get(1).type);
        assertEquals("Email:", fragment.items.get(1).name);
    }
}
