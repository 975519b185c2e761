package com.caldavia.android_builder.modules.personalCard;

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
public class PersonalCardModuleV2Test {

    @Test
    public void cardAssetNamesTheRemoteCard() {
        ContentTestHostActivity.injector = f -> ((PersonalCardModuleV2) f).legacyUtils = new LegacyUtils();
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        PersonalCardModuleV2 fragment = host.show(PersonalCardModuleV2.newInstance("personalcard"));

        assertEquals("https://localhost:18443/card/card.xml?id=4", fragment.parseSource("personalcard"));
    }
}
