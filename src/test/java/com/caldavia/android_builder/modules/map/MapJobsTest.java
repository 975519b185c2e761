/*
 * Tests the map screen with Robolectric's location and permission shadows and a shared back
 * office. open() accepts the privacy policy, turns GPS off, turns the network provider on or off
 * as asked, launches the app and opens "Mapa". The map draws its points, camera and own position
 * as texts, which the tests match by prefix. Calls that leave the app are read from
 * host.outsideIntents in the order they were sent.
 */
package com.caldavia.android_builder.modules.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import com.caldavia.android_builder.MainApplication;
import com.caldavia.android_builder.host.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Mapa" (action 2): the POIs of xml/map.xml on the stand-in map, my position and the way there. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backOffice() {
        Host.backend();
    }

    private Host open(boolean networkFix) {
        app.getSharedPreferences("privacyPrefs", 0).edit().putBoolean("pref_accepted", true).commit();
        // GPS is always off, so a position can only come from the network provider; with
        // networkFix false, no provider is enabled at all.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, networkFix);
        Host host = Host.launch(2500);
        host.tap("Abrir menú");
        host.tap("Mapa");
        return host;
    }

    private LocationManager locations() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean shows(Host host, String start) {
        return host.texts().stream().anyMatch(t -> t.startsWith(start));
    }

    @Test
    public void mapShowsThePoisMyPositionAndTheWayThere() {
        // Granted before opening, so the screen finds the permission already in place; the refusal
        // test leaves it ungranted and answers the request itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Host host = open(true);
        assertTrue(shows(host, "Tienda Centro - Abierto de 9 a 20-https://localhost:18443/web/index.html"));
        assertTrue(shows(host, "Almacén - Recogida de pedidos-https://localhost:18443/web/almacen.html"));
        // Before any position arrives, the camera sits on the destination coordinates at zoom 15.
        assertTrue(shows(host, "Camera: (40.4168,-3.7038) zoom 15.0"));

        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(40.0);
        here.setLongitude(-3.0);
        // A simulated network position at 40.0, -3.0 adds the "YO" marker and moves the camera
        // away from the destination.
        shadowOf(locations()).simulateLocation(here);
        host.waitFor(300);
        assertTrue(shows(host, "YO"));
        assertFalse(shows(host, "Camera: (40.4168,-3.7038)"));

        host.tap("Destino");
        assertTrue(shows(host, "Camera: (40.4168,-3.7038) zoom 15.0"));
        host.tap("Cómo llegar");
        Intent way = host.outsideIntents.get(0);
        assertEquals("com.google.android.apps.maps", way.getComponent().getPackageName());
        // The directions address carries the simulated position as its start and the destination
        // coordinates as its end.
        assertEquals("https://maps.google.com/maps?f=d&hl=en&saddr=40.0,-3.0&daddr=40.4168,-3.7038", way.getDataString());

        // Tapping a point's text opens its link, which becomes the second outside intent at index
        // 1.
        host.tap(host.find(host.texts().stream().filter(t -> t.startsWith("Tienda Centro")).findFirst().get()));
        assertEquals("https://localhost:18443/web/index.html", host.outsideIntents.get(1).getDataString());
        host.drain();
    }

    @Test
    public void withoutAPositionTheMapSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Host host = open(false);
        assertEquals("No se ha podido obtener la posición actual", ShadowToast.getTextOfLatestToast());
        host.tap("Cómo llegar");
        // With no position, asking for directions sends nothing out.
        assertTrue(host.outsideIntents.isEmpty());
        host.drain();
    }

    @Test
    public void refusedLocationPermissionLeavesTheMap() {
        Host host = open(true);
        host.waitFor(2000); // the drawer has closed
        Activity screen = host.current();
        // The denial has to carry the same request code the screen used, otherwise its result
        // handler would not recognize it.
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        screen.onRequestPermissionsResult(code, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        host.waitFor(300);
        assertTrue(host.showsText("Permisos denegados"));
        host.tap("Aceptar");
        // After the denial dialog is accepted, the map's controls are gone, which shows the screen
        // was left.
        assertFalse(host.texts().contains("Cómo llegar"));
        host.drain();
    }
}
