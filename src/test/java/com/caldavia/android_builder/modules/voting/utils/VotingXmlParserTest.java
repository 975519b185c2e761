package com.caldavia.android_builder.modules.voting.utils;


import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VotingXmlParserTest {

    @Test
    public void votingAssetGivesThePollUrlWithItsIdLast() {
        VotingXmlParser parser = new VotingXmlParser();
        parser.context = RuntimeEnvironment.getApplication();
        String source = parser.parseDataSource("voting.xml");
        assertEquals("https://localhost:18443/voting/poll.xml?c=poll&id=17", source);
        // VotingViewModel takes the module id from after the second '='.
        assertEquals(17, Integer.parseInt(source.split("=")[2]));
    }
}
