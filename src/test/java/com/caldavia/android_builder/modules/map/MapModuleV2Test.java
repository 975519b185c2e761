package com.caldavia.android_builder.modules.map;

import android.Manifest;
import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.caldavia.android_builder.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapModuleV2Test {

    @Test
    public void mapAssetPutsItsPoisOnTheMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ContentTestHostActivity.injector = f -> { };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        MapModuleV2 fragment = host.show(MapModuleV2.newInstance("map"));

        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        List<Marker> markers = map[0].getMarkers();
        assertEquals(2, markers.size());
        assertEquals("Tienda Centro", markers.get(0).getTitle());
        assertEquals("Abierto de 9 a 20-https://localhost:18443/web/index.html", markers.get(0).getSnippet());
        // goDefault runs after the asset and puts the camera on its default point at zoom 17.
        assertEquals(40.4168, map[0].getCameraTarget().latitude, 1e-6);
        assertEquals(17f, map[0].getCameraZoom(), 0f);
    }
}
