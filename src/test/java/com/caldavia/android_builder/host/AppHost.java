/*
 * Drives the app from a test. Before the test, the back office process starts once. run then
 * launches the app, waits 2.5 seconds and plays the steps from the steps system property in order.
 * After each step it prints the current activity, the visible texts and any intents sent to other
 * apps, and it stops early once no activity is left. Otherwise it ends by saving a screenshot to
 * the path in the shot property.
 */
package com.caldavia.android_builder.host;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the back office stand-in and the app as its users start
 * it, then follows the steps given in -Dsteps, printing the screen's texts after each one and
 * saving the last screen as a PNG (-Dshot, default target/screen.png).
 * Steps, separated by ';': tap:TEXT, type:FIELD=TEXT, menu:TITLE, back, wait:MILLIS,
 * push:key=value,key=value, notification, shot:FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    @Test
    public void run() throws Exception {
        Host host = Host.launch(2500);
        print("start", host);
        String steps = System.getProperty("steps", "");
        // Because steps are split on ';', no step argument can contain one. Empty pieces, such as
        // one left by a trailing ';', are skipped.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // Only the first ':' separates the verb from its argument, so "tap:Precio: 5" taps the
            // text "Precio: 5". A step with no ':' gets an empty argument.
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            switch (verb) {
                case "tap": host.tap(arg); break;
                // The argument splits at its first '=', so the typed text may contain more of
                // them. An argument with no '=' throws from substring.
                case "type": host.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "menu": host.menu(arg); break;
                case "back": host.back(); break;
                case "wait": host.waitFor(Long.parseLong(arg)); break;
                case "push": host.push(data(arg)); break;
                case "notification": host.tapNotification(); break;
                case "shot": host.screenshot(new File(arg)); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            print(step, host);
            // This check comes after printing, so the last screen is still reported before the run
            // ends without a screenshot.
            if (host.closed()) {
                System.out.println("The app has closed.");
                return;
            }
        }
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        host.screenshot(shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }

    private static Map<String, String> data(String arg) {
        Map<String, String> data = new LinkedHashMap<>();
        // Each pair splits at its first '='. A repeated key keeps its last value, and the
        // LinkedHashMap keeps first-insertion order, so "a=1,b=2" gives {a=1, b=2}.
        for (String pair : arg.split(",")) data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        return data;
    }

    private static void print(String step, Host host) {
        // current() is null once every activity has finished, and the line shows "(closed)" then.
        System.out.println("== " + step + " -> " + (host.current() == null ? "(closed)" : host.current().getClass().getSimpleName()));
        for (String text : host.texts()) System.out.println("  " + text);
        while (!host.outsideIntents.isEmpty()) System.out.println("  (intent to another app: " + host.outsideIntents.remove(0) + ")");
    }
}
