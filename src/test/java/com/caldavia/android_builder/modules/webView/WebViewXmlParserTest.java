package com.caldavia.android_builder.modules.webView;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewXmlParserTest {

    @Test
    public void webViewAndPrivacyAssetsNameTheirPages() {
        WebViewXmlParser parser = new WebViewXmlParser(RuntimeEnvironment.getApplication());
        assertEquals("https://localhost:18443/web/index.html", parser.parseUrl("webview"));
        assertEquals("https://localhost:18443/privacy/policy.html", parser.parseUrl("privacy"));
    }
}
