package com.caldavia.android_builder.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Helpers the older modules share: language, connectivity, HTML text and sizes relative to the screen.
 */
public class LegacyUtils {

    @Inject
    public LegacyUtils() {
    }

    /** The device's language code, as the back office's {@code lang} parameter takes it. */
    public String getLang() {
        return Locale.getDefault().getLanguage();
    }

    public boolean hasInternet(Context context) {
        return CachedContent.INSTANCE.hasInternet(context);
    }

    /** Marks an HTML fragment as UTF-8, so that a web view shows its accents. */
    public String toUtf(String html) {
        return "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" + html;
    }

    /** The given percentage of the display's width, in pixels. */
    public int calculatePercentageToDisplayWidth(int percentage, Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels * percentage / 100;
    }

    /** Sets a text size in pixels. */
    public void setTextSize(TextView textView, float pixels) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }
}
