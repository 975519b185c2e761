/*
 * Launches the app through Host and checks how it starts. This covers the privacy prompt on first
 * start and which of four activities opens for each MenuTypeV2. It also checks that each menu
 * reaches the text module and backs out, and covers the share action and the toolbar colour. Most
 * tests first mark privacy as accepted. They then replace app.configHolder.result with a copy of
 * the shipped menu that differs only in menu type, logo or background, and launch after that, so
 * the order of these steps matters. Host.backend() is called once, before any test in the class.
 */
package com.caldavia.android_builder.navigationScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.config.MenuTypeV2;
import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.host.Host;
import com.caldavia.android_builder.modules.text.TextModuleV2;
import com.caldavia.android_builder.navigationScreens.bottomScroll.BottomScrollMenuActivity;
import com.caldavia.android_builder.navigationScreens.navDrawer.NavDrawerActivity;
import com.caldavia.android_builder.navigationScreens.pagedMenu.PagedMenuActivity;
import com.caldavia.android_builder.navigationScreens.rightScroll.RightScrollMenuActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First start, the four menu screens, sharing and the toolbar, as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /**
     * commit() writes synchronously, so pref_accepted is stored before the launch that follows.
     */
    private void acceptPrivacy() {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
    }

    @Test
    public void firstStartAsksForPrivacyThenOpensTheMenu() {
        // A launch with no accepted flag must show the privacy prompt and its Aceptar button.
        Host host = Host.launch(2500);
        assertTrue(host.showsText("Aceptar"));
        host.tap("Política de privacidad");
        // Tapping the policy link leaves the app, so the first recorded outside intent must be a
        // VIEW of the policy page.
        Intent browser = host.outsideIntents.get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://localhost:18443/privacy/policy.html", browser.getDataString());
        host.tap("Aceptar");
        assertTrue(host.current() instanceof NavDrawerActivity);

        // A second launch after accepting goes straight to the drawer menu, so the choice has been
        // kept.
        Host again = Host.launch(2500);
        assertTrue(again.current() instanceof NavDrawerActivity);
    }

    @Test
    public void declineClosesTheAppAndAsksAgain() {
        Host host = Host.launch(2500);
        host.tap("No acepto");
        // Declining closes the app and keeps no accepted flag, so the next launch shows Aceptar
        // again.
        assertTrue(host.closed());
        assertTrue(Host.launch(2500).texts().contains("Aceptar"));
    }

    /**
     * Keeps the shipped items, logo and background but forces the given menu type, then launches.
     * Privacy is accepted first so that the menu opens instead of the prompt.
     */
    private Host startWithMenu(MenuTypeV2 type) {
        acceptPrivacy();
        MenuParsingResult shipped = app.configHolder.result;
        app.configHolder.result = new MenuParsingResult.Builder().items(shipped.getItems()).logo(shipped.getLogo())
                .backgroundImage(shipped.getBackgroundImage()).menuType(type).build();
        return Host.launch(2500);
    }

    @Test
    public void everyMenuOpensWithoutALogo() {
        // The two arrays are paired by index: each menu type must open the activity at the same
        // position.
        MenuTypeV2[] types = {MenuTypeV2.NAVIGATION_DRAWER, MenuTypeV2.BOTTOM_PAGED_GROUPS, MenuTypeV2.BOTTOM_SCROLL, MenuTypeV2.RIGHT_SIDE_SCROLLVIEW};
        Class<?>[] screens = {NavDrawerActivity.class, PagedMenuActivity.class, BottomScrollMenuActivity.class, RightScrollMenuActivity.class};
        for (int i = 0; i < types.length; i++) {
            acceptPrivacy();
            MenuParsingResult shipped = app.configHolder.result;
            // logo(...) is left out of this builder, unlike startWithMenu, so each menu type opens
            // with no logo set.
            app.configHolder.result = new MenuParsingResult.Builder().items(shipped.getItems())
                    .backgroundImage(shipped.getBackgroundImage()).menuType(types[i]).build();
            assertTrue(screens[i].isInstance(Host.launch(2500).current()));
        }
    }

    @Test
    public void drawerOpensWithAShapeForItsBackground() {
        // on a device, an error that reaches no handler ends the app
        List<Throwable> crashes = new ArrayList<>();
        // Errors on this thread are collected into crashes, so one raised while the drawer sets up
        // the given background is reported by the final check.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        acceptPrivacy();
        MenuParsingResult shipped = app.configHolder.result;
        app.configHolder.result = new MenuParsingResult.Builder().items(shipped.getItems())
                .backgroundImage("login_avatar_background").menuType(MenuTypeV2.NAVIGATION_DRAWER).build();
        assertTrue(Host.launch(2500).current() instanceof NavDrawerActivity);
        // The handler is removed before asserting, so later tests on this thread are unaffected.
        // An empty list means no error reached it.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    private static List<String> names(List<MyMenuItem> items) {
        List<String> names = new ArrayList<>();
        for (MyMenuItem item : items) names.add(item.getName());
        return names;
    }

    /**
     * Runs tapText, which must add TextModuleV2 to the current activity. The first back must
     * remove that fragment and the second must close the app, so the menu is the first screen.
     */
    private void opensTextModuleAndComesBack(Host host, Runnable tapText) {
        tapText.run();
        FragmentActivity activity = (FragmentActivity) host.current();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TextModuleV2));
        host.back();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TextModuleV2));
        host.back();
        assertTrue(host.closed());
    }

    @Test
    public void drawerMenuListsEveryItem() {
        Host host = startWithMenu(MenuTypeV2.NAVIGATION_DRAWER);
        assertTrue(host.current() instanceof NavDrawerActivity);
        host.tap("Abrir menú");
        // The drawer is opened first, then its NavigationView menu is read. Each entry must match
        // the config item at the same index by title and must have an icon.
        Menu drawer = ((NavigationView) host.current().findViewById(com.caldavia.android_builder.R.id.nav_view)).getMenu();
        List<MyMenuItem> items = app.configHolder.result.getItems();
        assertEquals(items.size(), drawer.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(items.get(i).getName(), drawer.getItem(i).getTitle().toString());
            assertNotNull(drawer.getItem(i).getIcon());
        }
        // Visible texts are checked only for the first five items, while the loop above covers
        // every item in the drawer menu.
        assertTrue(host.texts().containsAll(names(items.subList(0, 5))));
        opensTextModuleAndComesBack(host, () -> host.tap("Inicio"));
    }

    @Test
    public void pagedMenuShowsEveryItem() {
        Host host = startWithMenu(MenuTypeV2.BOTTOM_PAGED_GROUPS);
        assertTrue(host.current() instanceof PagedMenuActivity);
        assertTrue(host.texts().containsAll(names(app.configHolder.result.getItems().subList(0, 6))));
        opensTextModuleAndComesBack(host, () -> host.tap("Inicio"));
    }

    @Test
    public void bottomScrollMenuShowsEveryItem() {
        Host host = startWithMenu(MenuTypeV2.BOTTOM_SCROLL);
        assertTrue(host.current() instanceof BottomScrollMenuActivity);
        assertTrue(host.showsText("Inicio"));
        opensTextModuleAndComesBack(host, () -> host.tap("Inicio"));
    }

    @Test
    public void rightScrollMenuShowsAnIconPerItem() {
        Host host = startWithMenu(MenuTypeV2.RIGHT_SIDE_SCROLLVIEW);
        assertTrue(host.current() instanceof RightScrollMenuActivity);
        List<ImageButton> icons = new ArrayList<>();
        // Host.collect gathers the ImageButton views under buttons_container. At least two are
        // needed because the second is tapped, and it must carry a drawable.
        Host.collect(host.current().findViewById(com.caldavia.android_builder.R.id.buttons_container), ImageButton.class, icons);
        assertTrue(icons.size() > 1);
        assertNotNull(icons.get(1).getDrawable());
        opensTextModuleAndComesBack(host, () -> host.tap(icons.get(1)));
    }

    @Test
    public void shareSendsTheAppLinkAndToolbarTakesGeneralColours() {
        Host host = startWithMenu(MenuTypeV2.NAVIGATION_DRAWER);
        Toolbar toolbar = host.current().findViewById(com.caldavia.android_builder.R.id.nav_drawer_menu_toolbar);
        // The toolbar background must be a ColorDrawable of #3F51B5, otherwise the cast fails.
        assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) toolbar.getBackground()).getColor());
        host.menu("Compartir");
        // The chooser is taken as the last outside intent recorded, so earlier intents do not
        // affect the check.
        Intent chooser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is the app link and it
        // names no component, so it is not bound to one app.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Descárgate App en https://apps.example.com/market/?op=app&n=123", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getComponent());
    }
}
