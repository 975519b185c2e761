package com.caldavia.android_builder.modules.bussinessCard;

import android.Manifest;
import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BussinessCardModuleV2Test {

    @Test
    public void cardAssetShowsTitleAndBranches() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        ContentTestHostActivity.injector = f -> ((BussinessCardModuleV2) f).legacyUtils = new LegacyUtils();
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        BussinessCardModuleV2 fragment = host.show(BussinessCardModuleV2.newInstance("businesscard"));

        assertEquals("Nuestras oficinas", fragment.tv.getText().toString());
        assertTrue(fragment.ll.getChildCount() >= 2);
    }
}
