package com.caldavia.android_builder.modules.photoSliderV3;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoSliderV3XmlParserTest {

    @Test
    public void sliderAssetGivesTheCacheIdentifier() throws Exception {
        PhotoSliderV3XmlParser parser = new PhotoSliderV3XmlParser(RuntimeEnvironment.getApplication());
        assertEquals("gallery9", parser.parseXml("photoslider"));
    }
}
