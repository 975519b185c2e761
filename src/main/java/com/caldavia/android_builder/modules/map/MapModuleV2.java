package com.caldavia.android_builder.modules.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MapModuleV2 extends EnhancedFragment {

    public MapModuleV2(){}
    private static final String ARG_XML = "param1";
    private String xml; // Nombre del XML con los elementos del mapa
    private GoogleMap mapa;
    private Location defaultLoc;
    private float defaultZoom = 17;
    private Marker myPos = null;
    private LocationListener locListener = null;
    private LocationManager locManager;
    /**
     * True while a listener is registered. It blocks a second request until a fix arrives or the
     * provider is disabled.
     */
    private boolean searching = false;

    public static MapModuleV2 newInstance(String xmlName) {
        MapModuleV2 fragment = new MapModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xmlName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_module_v2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Latitude and longitude stay 0 until a <default> block in the XML sets them.
        defaultLoc = new Location("");

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The map is loaded only if fine location is granted. A refusal shows a dialog whose
        // button navigates back.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if(granted) continueOnCreate();
                    else displayMessageAndExit();
                });
    }

    /** Función que muestra un mensaje cuando no han sido aceptados los permisos necesarios para mostrar el mapa */
    private void displayMessageAndExit() {
        AlertDialog.Builder alertBuilder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            alertBuilder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        }
        else{
            alertBuilder = new AlertDialog.Builder(getActivity());
        }
        alertBuilder.setTitle("Permisos denegados")
                .setMessage("Es necesario que conceda a la aplicación permiso de acceder a su localización" +
                        " para poder mostrarle el mapa.\nAbra la configuración de la aplicación o vuelva a instalarla.")
                .setPositiveButton("Aceptar", (dialog, which) -> {
                    getNavigationController().backpressTrieggered(getView());
                }).show();
    }

    private void continueOnCreate() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // mapa is assigned only here, so POIs, location and camera setup wait until the map is
        // ready.
        mapFragment.getMapAsync(map -> {

            mapa = map;
            mapa.setOnInfoWindowClickListener(marker -> {
                // The own-position marker and snippet-less markers are ignored. The snippet is
                // split on dashes. An http URL kept as the marker tag is opened in a viewer. The
                // toast joins all parts with no dashes, so a snippet "A-B" shows as "AB".
                if(marker != myPos && marker.getSnippet() != null) {
                    String[] snippets = marker.getSnippet().split("-");
                    StringBuilder snp = new StringBuilder();
                    for (String snippet : snippets) {
                        snp.append(snippet);
                    }
                    if (marker.getTag() instanceof String && ((String) marker.getTag()).startsWith("http")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) marker.getTag())));
                    }
                    Toast.makeText(MapModuleV2.this.getContext(), snp.toString(), Toast.LENGTH_LONG).show();
                }
            });

            // Add POIs to the map
            try { addPois(); } catch (Exception e) { e.printStackTrace(); }

            // Mostrar ubicacion actual
            showLocation();
            // Runs after showLocation has only registered a listener, so the camera jumps to the
            // default point at once. The first location fix later animates to a view that fits
            // both points.
            goDefault();
        });
    }

    /** Lee el XML de puntos de interés y añade los mismos al mapa del módulo.
     * @throws XmlPullParserException Debido a XML mal formateado
     * @throws IOException Fallo de lectura del XML
     **/
    private void addPois() throws XmlPullParserException, IOException {

        float lng, lat = (float) 0.0;
        boolean def = false;
        String url = "", desc = "", title = null;

        XmlPullParser parser = Xml.newPullParser();

        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

        InputStream is = getActivity().getAssets().open("xml/" + xml + ".xml");
        try {
        parser.setInput(is, null);

        while(parser.getEventType() != XmlPullParser.END_DOCUMENT){

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("poi") == 0)) {
                // The title is taken from the first attribute of <poi>, whatever its name.
                title = parser.getAttributeValue(0);
            }

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("url") == 0)) {
                // nextText leaves the parser on the matching END_TAG, so the later START_TAG
                // checks fail for this event and parser.next() then moves past it.
                url = parser.nextText();
            }

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("desc") == 0)) {
                desc = parser.nextText();
            }

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("lat") == 0)) {
                if(!def) {
                    lat = Float.parseFloat(parser.nextText());
                }
                else{
                    defaultLoc.setLatitude(Double.parseDouble(parser.nextText()));
                }
            }

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("long") == 0)) {
                // A marker is created only when <long> is read. It uses the latest title, lat,
                // desc and url, so within a <poi> the <lat> must come before <long>. desc and url
                // are reset after each marker, so a POI without them has none.
                if(!def) {
                    lng = Float.parseFloat(parser.nextText());

                    Marker m = mapa.addMarker(new MarkerOptions().position(new LatLng(lat, lng)));
                    m.setTitle(title);
                    if (!Objects.equals(desc, "")) {
                        m.setSnippet(desc);
                    }
                    if (!Objects.equals(url, "")) {
                        // The URL goes after a dash in the snippet and is kept as the marker tag,
                        // which the info-window handler opens.
                        m.setSnippet(m.getSnippet() == null ? url : m.getSnippet() + "-" + url);
                        m.setTag(url);
                    }
                    desc = "";
                    url = "";
                }
                else{
                    defaultLoc.setLongitude(Double.parseDouble(parser.nextText()));
                }
            }

            // Se activa el modo "default" que carga la posición por defecto del mapa
            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("default") == 0)) {
                // Until <zoom> is read, <lat> and <long> set defaultLoc instead of adding a
                // marker.
                def = true;
            }

            if((parser.getEventType() == XmlPullParser.START_TAG) && (parser.getName().compareTo("zoom") == 0)) {
                LatLng coords = new LatLng(defaultLoc.getLatitude(), defaultLoc.getLongitude());
                mapa.moveCamera(CameraUpdateFactory.newLatLng(coords));
                defaultZoom = Float.parseFloat(parser.nextText());
                mapa.moveCamera(CameraUpdateFactory.zoomTo(defaultZoom));
                // <zoom> must come after the default <lat> and <long>, since the camera moves to
                // defaultLoc as it stands now. It also ends default mode. goDefault runs right
                // after addPois and keeps this zoom.
                def = false;
            }

            parser.next();
        }
        } finally {
            is.close();
        }
    }

    /** OnClick para abrir una vista de navegación hasta el punto indicado en el XML */
    @OnClick(R.id.button_navigate)
    public void goNavigation(){

        LocationManager locManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        LatLng destLatLng = new LatLng(defaultLoc.getLatitude(), defaultLoc.getLongitude());

        // Only the network provider's last fix is used. If that is null, a toast replaces
        // navigation even when GPS has a fix.
        Location curLoc = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if(curLoc != null) {
            String uri = "https://maps.google.com/maps?f=d&hl=en&saddr="
                    + curLoc.getLatitude() + "," + curLoc.getLongitude() + "&daddr="
                    + destLatLng.latitude + "," + destLatLng.longitude;
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(uri));
            // This targets the Maps activity explicitly. startActivity throws
            // ActivityNotFoundException if no such activity is installed.
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        }
        else{
            Toast.makeText(getActivity(), "No se ha podido obtener la posición actual", Toast.LENGTH_SHORT).show();
        }
    }

    /** Si existen permisos de localización en el dispositivo, se muestra la ubicación actual en el mapa.
     * Esta función sólo censura los permisos por seguridad, los mismos fueron solicitados en el onViewCreated.*/
    @SuppressLint("MissingPermission")
    @OnClick(R.id.button_my_location)
    public void showLocation(){

        if(!searching) {
            locManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!locManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Toast.makeText(getActivity(), "No se ha podido obtener la posición actual", Toast.LENGTH_SHORT).show();
            } else {
                searching = true;
                // Define a listener that responds to location updates
                locListener = new LocationListener() {
                    public void onLocationChanged(Location location) {

                        if(myPos != null) myPos.remove();

                        myPos = mapa.addMarker(new MarkerOptions()
                                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                                .icon(BitmapDescriptorFactory.defaultMarker(180)));

                        myPos.setTitle("YO");

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(myPos.getPosition());
                        builder.include(new LatLng(defaultLoc.getLatitude(), defaultLoc.getLongitude()));
                        LatLngBounds bounds = builder.build();
                        // The camera fits both the user and the default point, with 50 px padding.
                        mapa.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));

                        // Stop listening after we got the location
                        locManager.removeUpdates(locListener);
                        searching = false;
                    }

                    public void onStatusChanged(String provider, int status, Bundle extras) {}

                    // A disabled provider ends the search so searching does not stay true forever.
                    public void onProviderDisabled(String provider) {
                        locManager.removeUpdates(locListener);
                        searching = false;
                    }

                    public void onProviderEnabled(String provider) {}
                };


                Toast.makeText(getActivity(), "Obteniendo la localización actual...", Toast.LENGTH_SHORT).show();
                // The network provider is preferred over GPS. Updates are requested every 1000 ms
                // with no minimum distance.
                if (locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // Register the listener with the Location Manager to receive location updates
                    locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locListener);
                } else if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Register the listener with the Location Manager to receive location updates
                    locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locListener);
                }
            }
        }
        else{
            Toast.makeText(getContext(), "Ya existe una búsqueda de posición actualmente", Toast.LENGTH_SHORT).show();
        }
    }

    /** Mueve la cámara al punto indicado como principal en el XML */
    @OnClick(R.id.button_destination)
    public void goDefault(){
        if (mapa == null) return;
        LatLng coords = new LatLng(defaultLoc.getLatitude(), defaultLoc.getLongitude());
        mapa.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, defaultZoom));
    }

    @Override
    public void onDestroyView() {
        if (locManager != null && locListener != null) locManager.removeUpdates(locListener);
        searching = false;
        super.onDestroyView();
    }
}
