/*
 * Robolectric tests that drive the app through Host, tapping entries by their visible text and
 * checking what each content page ends up showing. The checks read the WebView's last loaded data
 * or URL, a background colour, the fragment in the content frame, on-screen texts, intents that
 * leave the app and image bitmap sizes. open reaches the shipped menu. openWith first swaps
 * app.configHolder.result for a one-item menu so a module can be pointed at another asset, keeping
 * the shipped logo, background image and menu type. Host.backend runs once before the class, and
 * most tests end with host.drain.
 */
package com.caldavia.android_builder.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.androidplot.pie.PieChart;
import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult;
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.host.Host;
import com.caldavia.android_builder.modules.article.ArticleModuleV2;
import com.caldavia.android_builder.modules.test.TestFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text, image with text, web view, privacy, article, RSS, voting, personal card and poster, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesJobsTest {

    /**
     * Cast to MainApplication so openWith can reach configHolder.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    /** Starts the app and opens the drawer item with this name. */
    private Host open(String item) {
        Host host = Host.openFromMenu(item);
        // Fixed 3000 wait after opening, before any assertion reads the screen.
        host.waitFor(3000);
        return host;
    }

    /** Starts the app with one drawer item, of this module, that names another shipped asset. */
    private Host openWith(String name, ModuleType action, String xml) {
        // The shipped result is kept only to copy its logo, background image and menu type into
        // the replacement.
        MenuParsingResult shipped = app.configHolder.result;
        MyMenuItem item = new MyMenuItem.Builder().name(name).action(action).xml(xml).image("icon_text").build();
        // Assigned before open(name) is called, so the single built item is the one the test opens
        // by name.
        app.configHolder.result = new MenuParsingResult.Builder().items(Collections.singletonList(item)).logo(shipped.getLogo())
                .backgroundImage(shipped.getBackgroundImage()).menuType(shipped.getMenuType()).build();
        return open(name);
    }

    private static <T extends View> T view(Host host, Class<T> type) {
        List<T> views = new ArrayList<>();
        // Collects every view of the requested type under the current activity's decor view.
        Host.collect(host.current().getWindow().getDecorView(), type, views);
        // Returns the last collected view; with none found, views.get(-1) throws
        // IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    @Test
    public void textPagesShowTheirHtmlOnTheirColour() {
        Host host = open("Inicio");
        // Inicio is read through getLastLoadData, while Nosotros below is read through
        // getLastLoadDataWithBaseURL; the shadow records the two load calls separately.
        assertTrue(shadowOf(view(host, WebView.class)).getLastLoadData().data.contains("Quiénes somos"));
        host.back();
        host.tap("Abrir menú");
        host.tap("Nosotros");
        WebView page = view(host, WebView.class);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Nuestro local"));
        // The page's parent must carry a ColorDrawable of #F5F5F5; any other drawable type fails
        // the cast.
        assertEquals(Color.parseColor("#F5F5F5"), ((ColorDrawable) ((View) page.getParent()).getBackground()).getColor());
        host.drain();
    }

    @Test
    public void webViewLoadsItsPageAndHandsPdfsToAViewer() {
        Host host = open("Privacidad");
        assertEquals("https://localhost:18443/privacy/policy.html", shadowOf(view(host, WebView.class)).getLastLoadedUrl());
        host.back();
        host.tap("Abrir menú");
        host.tap("Web");
        WebView web = view(host, WebView.class);
        assertEquals("https://localhost:18443/web/index.html", shadowOf(web).getLastLoadedUrl());
        // Calls the WebViewClient directly with a PDF URL, as if the page had navigated there,
        // then settles so the resulting intent is recorded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://localhost:18443/web/carta.pdf");
        host.settle();
        // The last entry in outsideIntents is the most recent one sent outside the app.
        Intent pdf = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals("application/pdf", pdf.getType());
        assertEquals("https://localhost:18443/web/carta.pdf", pdf.getDataString());
        host.drain();
    }

    @Test
    public void articleShowsTheBackOfficeArticleAndItsTestScreen() {
        Host host = open("Artículo");
        String html = shadowOf(view(host, WebView.class)).getLastLoadDataWithBaseURL().data;
        // Passing html as the message prints the whole page when the check fails.
        assertTrue(html, html.contains("Bienvenidos") && html.contains("Nuestra tienda"));
        host.tap("Test");
        FragmentActivity activity = (FragmentActivity) host.current();
        // Tapping Test swaps TestFragment into the content frame, and Volver restores
        // ArticleModuleV2 in the same activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_drawer_menu_content_frame) instanceof TestFragment);
        host.tap("Volver");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_drawer_menu_content_frame) instanceof ArticleModuleV2);
        host.drain();
    }

    @Test
    public void articleUnknownToTheBackOfficeShowsTheFailure() {
        // Same menu name and module, but pointed at the "unknown" article.
        Host host = openWith("Artículo", ModuleType.ARTICLE, "unknown");
        assertTrue(host.showsText("No se han podido obtener los datos. Compruebe su conexión."));
        host.drain();
    }

    @Test
    public void rssListsTheFeedAndOpensAnItemsLink() {
        Host host = open("Noticias");
        // The feed's title and its first item's title and text must all be on screen.
        assertTrue(host.texts().containsAll(List.of("Noticias", "Nueva temporada", "Abrimos la nueva temporada el lunes.")));
        host.tap("Horario de verano");
        // Tapping an item must send ACTION_VIEW with that item's link.
        Intent browser = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://localhost:18443/privacy/policy.html", browser.getDataString());
        host.drain();
    }

    @Test
    public void voteThenResultsAndResultsAtOnceOnTheNextVisit() {
        Host host = open("Encuesta");
        assertTrue(host.texts().containsAll(List.of("¿Qué horario prefiere?", "Mañana", "Tarde", "Fin de semana")));
        host.tap("Tarde");
        host.waitFor(3000);
        // After voting for Tarde, the options are shown with percentages and a PieChart is
        // present.
        assertTrue(host.texts().containsAll(List.of("Mañana - 60%", "Tarde - 40%", "Fin de semana - 0%")));
        assertNotNull(view(host, PieChart.class));
        host.back();
        host.tap("Abrir menú");
        host.tap("Encuesta");
        host.waitFor(3000);
        // On the second visit the results appear without voting again.
        assertTrue(host.showsText("Tarde - 40%"));
        host.drain();
    }

    @Test
    public void noPollForTheModuleSaysSo() {
        Host host = openWith("Encuesta", ModuleType.VOTING, "unknown");
        assertTrue(host.showsText("No hay encuestas activas"));
        host.drain();
    }

    @Test
    public void voteRefusedByTheBackOfficeShowsTheErrorAndCloses() {
        Host host = openWith("Encuesta", ModuleType.VOTING, "voting_other");
        // The voting_other poll offers Sí; voting is answered with an error dialog, and Aceptar
        // closes the screen.
        host.tap("Sí");
        host.waitFor(3000);
        assertTrue(host.showsText("Ha ocurrido un error"));
        host.tap("Aceptar");
        assertTrue(host.closed());
        host.drain();
    }

    @Test
    public void personalCardShowsItsImageAndText() {
        Host host = open("Ficha");
        // The main image bitmap must be 200 px wide.
        assertEquals(200, ((BitmapDrawable) ((ImageView) host.current().findViewById(R.id.main_image)).getDrawable()).getBitmap().getWidth());
        assertTrue(shadowOf(view(host, WebView.class)).getLastLoadData().data.contains("Marta García"));
        host.drain();
    }

    @Test
    public void personalCardCancelledWhileLoadingClosesTheApp() {
        // Written with commit, which is synchronous, so the flag is stored before Host.launch
        // starts the app.
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        // Launches directly rather than through open, and this test ends without host.drain.
        Host host = Host.launch(2500);
        host.tap("Abrir menú");
        // Cancelling the loading dialog of Ficha must close the app.
        host.tapAndCancelItsDialog("Ficha");
        assertTrue(host.closed());
    }

    @Test
    public void posterShowsTheImageItsAssetNames() {
        Host host = open("Cartel");
        Bitmap poster = ((BitmapDrawable) ((ImageView) host.current().findViewById(R.id.poster_image)).getDrawable()).getBitmap();
        // The poster bitmap must be 300 by 400.
        assertEquals(300, poster.getWidth());
        assertEquals(400, poster.getHeight());
        host.drain();
    }
}
