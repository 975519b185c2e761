package com.caldavia.android_builder.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.services.MyFirebaseMessagingService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device and the user's fingers for the app under Robolectric: starts the launcher activity,
 * starts the activities the app asks for and finishes them, and taps, types, presses back and
 * delivers pushes. Intents for other apps are only recorded.
 */
public class Host {
    public static final int BACKEND_PORT = 18443;
    private static Process backend;
    /** What the back office stand-in has printed: requests, recovery codes, password reminders. */
    public static final List<String> backendLog = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * Starts the back office stand-in once per test JVM, before the app talks to it. It runs in a JVM
     * of its own: Robolectric's security provider, installed in this one, can't serve TLS.
     */
    public static synchronized void backend() {
        if (backend != null) return;
        try {
            backend = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-Dbackend.keystore=" + System.getProperty("backend.keystore"),
                    "-cp", System.getProperty("java.class.path"),
                    "com.caldavia.stub.backend.BackendServer", String.valueOf(BACKEND_PORT))
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
            java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(backend.getInputStream()));
            String line;
            while ((line = out.readLine()) != null && !line.contains("listening")) System.out.println(line);
            if (line == null) throw new IllegalStateException("The back office stand-in did not start");
            Thread reader = new Thread(() -> {
                try {
                    for (String l; (l = out.readLine()) != null; ) backendLog.add(l);
                } catch (IOException ignored) {
                    // the stand-in has stopped
                }
            });
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            throw new IllegalStateException("The back office stand-in can't start", e);
        }
    }

    /** The last code that the stand-in mailed to this address. */
    public static String lastCodeMailedTo(String email) {
        String code = null;
        synchronized (backendLog) {
            for (String line : backendLog) {
                if (line.startsWith("[backend] recovery code for " + email + ": ")) code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> stackIntents = new ArrayList<>();
    /** Intents the app sent to other apps (browser, share, dialer...), newest last. */
    public final List<Intent> outsideIntents = new ArrayList<>();

    /** As on Android, URLConnection.getContent() gives an image as its byte stream (the JDK would decode it for AWT). */
    private static void imagesAsStreams() {
        try {
            java.net.URLConnection.setContentHandlerFactory(type -> !type.startsWith("image/") ? null : new java.net.ContentHandler() {
                @Override
                public Object getContent(java.net.URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // once per JVM
        }
    }

    /** Starts the app from the launcher and lets it run for the given time. */
    public static Host launch(long millis) {
        imagesAsStreams();
        Host host = new Host();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
        ResolveInfo info = host.app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(host.app, info.activityInfo.name));
        host.start(main);
        host.waitFor(millis);
        return host;
    }

    /** Starts the app with the privacy policy already accepted, and opens this item from the drawer. */
    public static Host openFromMenu(String item) {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        Host host = launch(2500);
        host.tap("Abrir menú");
        host.tap(item);
        return host;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        stackIntents.add(intent);
        controller.setup();
    }

    /** Runs the main looper and the app's background work for about the given time. */
    public void waitFor(long millis) {
        // The device's clock moves at least by millis, however slowly this machine runs.
        long end = System.currentTimeMillis() + millis;
        long frames = millis / 20;
        do {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (View window : windows()) computeScroll(window);
        } while (System.currentTimeMillis() < end || --frames > 0);
        settle();
    }

    /** What drawing a frame does for scrolls and slides in progress (a drawer opening, say). */
    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) computeScroll(group.getChildAt(i));
        }
    }

    /** Runs what is due on the main thread, then follows activity starts and finishes. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())
                        || started.getComponent() == null && app.getPackageName().equals(started.getPackage())) {
                    start(started);
                } else if (started.getComponent() == null && resolvesHere(started)) {
                    start(started.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name)));
                } else {
                    outsideIntents.add(started);
                }
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
                Intent doneIntent = stackIntents.remove(stackIntents.size() - 1);
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    try {
                        shadowOf(current()).receiveResult(doneIntent, Activity.RESULT_CANCELED, null);
                    } catch (RuntimeException notForResult) {
                        // started without startActivityForResult
                    }
                    stack.get(stack.size() - 1).restart().start().resume();
                }
                continue;
            }
            return;
        }
    }

    private boolean resolvesHere(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName);
    }

    /** Lets the app's background tasks end, so that none reports to the next test's screens. */
    public void drain() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) waitFor(50);
        waitFor(100);
    }

    /**
     * Taps the text and cancels the loading dialog that the tap shows before the background task
     * it started can end; then lets that task end.
     */
    public void tapAndCancelItsDialog(String text) {
        java.util.concurrent.CountDownLatch cancelled = new java.util.concurrent.CountDownLatch(1);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                cancelled.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        tap(text);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        waitFor(300);
        cancelled.countDown();
        drain();
    }

    /** True when the app has no activity left on screen. */
    public boolean closed() {
        settle();
        return stack.isEmpty();
    }

    /** The windows on screen, bottom first (the top activity, then its dialogs and pop-ups). */
    public List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        if (current() != null) {
            int top = views.indexOf(current().getWindow().getDecorView());
            if (top > 0) views = views.subList(top, views.size());
        }
        views.removeIf(v -> !v.isShown());
        return views;
    }

    /** The visible texts and content descriptions, window by window. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) collectTexts(window, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** Waits, up to some seconds, until the screen shows the text; true when it does. */
    public boolean showsText(String text) {
        long end = System.currentTimeMillis() + 8000;
        while (!texts().contains(text)) {
            if (System.currentTimeMillis() > end) return false;
            waitFor(50);
        }
        return true;
    }

    /** The topmost visible view that shows this text or content description. */
    public View find(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        boolean shows = view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
        return shows ? view : null;
    }

    /** Taps the view that shows the text (or its nearest clickable parent). */
    public void tap(String text) {
        View view = find(text);
        for (int swipe = 0; view == null && swipe < 20 && swipe(); swipe++) view = find(text);
        if (view == null) throw new IllegalArgumentException("Nothing on screen shows \"" + text + "\": " + texts());
        tap(view);
    }

    /** Swipes the topmost list or scroll view that can still move on; false when none can. */
    public boolean swipe() {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> views = new ArrayList<>();
            collect(windows.get(i), View.class, views);
            for (View view : views) {
                if (!view.isShown()) continue;
                if (view instanceof android.widget.AbsListView && view.canScrollVertically(1)) {
                    ((android.widget.AbsListView) view).scrollListBy(view.getHeight() / 2);
                } else if (view.canScrollVertically(1)) view.scrollBy(0, view.getHeight() / 2);
                else if (view.canScrollHorizontally(1)) view.scrollBy(view.getWidth() / 2, 0);
                else continue;
                waitFor(100);
                return true;
            }
        }
        return false;
    }

    /** Taps the view, or what a finger on it reaches: a list row, a clickable parent, or the button beside a label. */
    public void tap(View view) {
        for (View row = view; !row.isClickable() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AbsListView) {
                // a finger on a list row (a pop-up menu's item, say) picks that item
                AbsListView list = (AbsListView) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                waitFor(300);
                return;
            }
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            View clickable = firstClickable(target);
            if (clickable != null) {
                target = clickable;
                break;
            }
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        waitFor(300);
    }

    private static View firstClickable(View view) {
        if (view.isClickable() && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the field whose id name or hint is given. */
    public void type(String field, String text) {
        EditText edit = findField(field);
        if (edit == null) throw new IllegalArgumentException("No field \"" + field + "\" on screen");
        edit.requestFocus();
        edit.setText(text);
        waitFor(100);
    }

    private EditText findField(String field) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<EditText> edits = new ArrayList<>();
            collect(windows.get(i), EditText.class, edits);
            for (EditText edit : edits) {
                String id = "";
                try {
                    if (edit.getId() != View.NO_ID) id = app.getResources().getResourceEntryName(edit.getId());
                } catch (android.content.res.Resources.NotFoundException setInCode) {
                    // an id the app set in code names no resource
                }
                CharSequence hint = edit.getHint();
                if (field.equals(id) || hint != null && field.contentEquals(hint)) return edit;
            }
        }
        return null;
    }

    public static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, into);
        }
    }

    /** Chooses the options-menu item with this title, as a tap does: the activity, then its fragments. */
    public void menu(String title) {
        Activity activity = current();
        List<Toolbar> toolbars = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Toolbar.class, toolbars);
        for (Toolbar toolbar : toolbars) {
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (title.contentEquals(item.getTitle())) {
                    // As a tap on the item: the activity, then its fragments' menus.
                    activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                    waitFor(300);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No menu item \"" + title + "\"");
    }

    public void back() {
        current().onBackPressed();
        waitFor(300);
    }

    /** Delivers a push message with this data to the app's messaging service. */
    public void push(Map<String, String> data) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) extras.putString(entry.getKey(), entry.getValue());
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFirebaseMessagingService.class).putExtras(extras);
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        waitFor(100);
    }

    /** Taps the newest notification. */
    public void tapNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        if (notifications.isEmpty()) throw new IllegalStateException("No notification");
        Intent intent = shadowOf(notifications.get(notifications.size() - 1).contentIntent).getSavedIntent();
        while (!stack.isEmpty()) {
            stack.get(stack.size() - 1).get().finish();
            settle();
        }
        start(intent);
        waitFor(300);
    }

    /** Saves a picture of the screen (every window, bottom first) as PNG. */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
