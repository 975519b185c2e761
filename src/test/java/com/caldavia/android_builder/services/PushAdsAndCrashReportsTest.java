/*
 * Checks services set up at start. The push token is posted once and kept in v2-prefs, and a push
 * becomes a notification that opens its module. Ad containers stay empty or close, and Timber logs
 * at info level and above reach the Crashlytics tag. Requests are read from Host.backendLog, and
 * notifications and logs from Robolectric shadows.
 */
package com.caldavia.android_builder.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.generalData.MadServerBannerConfig;
import com.caldavia.android_builder.config.pojos.generalData.MadServerInterstitialConfig;
import com.caldavia.android_builder.host.Host;
import com.caldavia.android_builder.modules.rss.RssModuleV2;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/** Push token and messages, ads and crash reports, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAdsAndCrashReportsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /**
     * Counts token POSTs for app id 123, holding the log list's lock while it is streamed.
     */
    private static long tokenPosts() {
        synchronized (Host.backendLog) {
            return Host.backendLog.stream().filter(l -> l.startsWith("[backend] POST /?c=app_push_token&id=123")).count();
        }
    }

    private Host startAccepted() {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        return Host.launch(2500);
    }

    @Test
    public void theTokenIsSentAtStartAndOnlyWhenItChanges() {
        Host host = new Host();
        // Polls every 100 ms for at most 50 rounds, about five seconds, because the post is not
        // there at once.
        for (int i = 0; i < 50 && tokenPosts() == 0; i++) host.waitFor(100);
        assertEquals(1, tokenPosts());
        for (int i = 0; i < 50 && app.getSharedPreferences("v2-prefs", 0).getString("push_token", null) == null; i++) host.waitFor(100);
        String token = app.getSharedPreferences("com.google.firebase.iid", 0).getString("token", null);
        assertEquals(token, app.getSharedPreferences("v2-prefs", 0).getString("push_token", null));

        // A second onCreate with the same token must not post again: after 1.5 s the count is
        // still one.
        app.onCreate();
        host.waitFor(1500);
        assertEquals(1, tokenPosts());
    }

    @Test
    public void aPushShowsANotificationThatOpensItsModule() throws Exception {
        Host host = startAccepted();
        Map<String, String> data = new HashMap<>();
        data.put("message", "Hay noticias nuevas");
        // Action 5 with xml rss names the module the notification opens, checked below as
        // RssModuleV2.
        data.put("action", "5");
        data.put("xml", "rss");
        host.push(data);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hay noticias nuevas", shadowOf(notification).getContentText().toString());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        data.put("message", "Otra noticia");
        host.push(data);
        // After a second push, the first notification's PendingIntent must still be live.
        assertFalse(shadowOf(notification.contentIntent).isCanceled());

        host.tapNotification();
        host.waitFor(3000);
        assertTrue(((FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RssModuleV2));
        host.drain();
    }

    @Test
    public void noAdIsFilledAndTheBannerCloses() {
        Host host = startAccepted();
        // Waits 5.5 s before checking that the banner frame is empty. Tapping Cerrar must then
        // hide the container and leave it with no children.
        host.waitFor(5500);
        FrameLayout container = host.current().findViewById(R.id.nav_drawer_menu_banner_container);
        FrameLayout banner = container.findViewById(R.id.banner);
        assertEquals(0, banner.getChildCount());
        host.tap("Cerrar");
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void withoutAdIdsNoAdIsAsked() {
        // Both ad configs get null ids before launch, so the container must stay empty.
        app.configHolder.general.getHeader().setMadServerBanner(new MadServerBannerConfig(null));
        app.configHolder.general.getHeader().setMadServerInterstitial(new MadServerInterstitialConfig(null));
        Host host = startAccepted();
        host.waitFor(5500);
        assertEquals(0, ((FrameLayout) host.current().findViewById(R.id.nav_drawer_menu_banner_container)).getChildCount());
    }

    @Test
    public void infoAndAboveGoToCrashReports() {
        // The log is cleared so that only these three calls are read. Debug must not be reported,
        // while info and the error must be, and the first Crashlytics entry has INFO priority.
        ShadowLog.clear();
        Timber.d("not reported");
        Timber.i("reported");
        Timber.e(new IllegalStateException("broken"));
        StringBuilder reports = new StringBuilder();
        // Message and throwable are joined, so the exception text can be found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) reports.append(item.msg).append(item.throwable).append('\n');
        assertTrue(reports.toString().contains("reported"));
        assertTrue(reports.toString().contains("broken"));
        assertFalse(reports.toString().contains("not reported"));
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("Crashlytics").get(0).type);
    }
}
