/*
 * Shows a map centred on a latitude and longitude taken from the launching intent, and keeps a
 * second marker that follows this device's own location. onCreate reads the coordinates, creates
 * locationClient and passes this activity to mapFragment.E0. i later receives the map, stores it,
 * builds the shared LocationRequest, registers locationCallback if fine location is granted or
 * asks for it otherwise, and places the target marker. onPause and onResume remove and re-add the
 * same callback with the request built in i. The result for request code 99 finishes any
 * registration that i had to defer.
 */
package com.mobile.location.lost.phone.tracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.devices.LocationPermissionListener;

import b.b.c.i;
import b.b.c.l;

import c.b.b.a.a.AdRequest;
import c.b.b.a.d.m.m;
import c.b.b.a.i.d;
import c.b.b.a.i.f;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Fields are public and filled in lifecycle order. onCreate sets locationClient, mapFragment,
 * latitude and longitude. map and locationRequest stay null until i runs.
 */
public class Device_Location extends l implements c.b.b.a.i.d{

    public c.b.b.a.i.b_2 map;
    public SupportMapFragment mapFragment;
    public c.b.b.a.h.a_2 locationClient;
    public LocationRequest locationRequest;

    /**
     * Both start at 0.0 and are overwritten in onCreate from the "lat" and "lon" extras.
     * Bundle.getDouble also yields 0.0 when a key is absent.
     */
    public double latitude=0.0, longitude=0.0;

    /**
     * Holds the current-position marker so the next location result can remove it before adding a
     * new one. It is null until the first non-empty result arrives.
     */
    public c.b.b.a.i.h.b_2 marker;
    public AdView adView;
    @Override
    public void i(c.b.b.a.i.b_2 googleMap) {
        map = googleMap;
        f ui=map.b();
        try {
            ui.a.Q3(true);
        } catch (RemoteException ex) {
            // A RemoteException is rethrown unchecked as h.d, so a remote failure stops i instead
            // of being swallowed. Every remote call in this class is wrapped the same way.
            throw new c.b.b.a.i.h.d(ex);
        }

        // The request is built before the permission check so that onResume and
        // onRequestPermissionsResult can reuse this same object later.
        locationRequest = new LocationRequest();
        locationRequest.d(120000);
        locationRequest.m(120000);
        locationRequest.f =  true;
        locationRequest.e = 120000;
        locationRequest.l(102);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //Check if current Android version is M or above as checking of permission is needed form there onwards.
            if (b.i.c.a_2.a(Device_Location.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                //If permission is already granted. Proceed to register for location updates with Google client.
                locationClient.d(locationRequest, locationCallback, Looper.myLooper());
                //Utilizing Google Map API. Enable the coloured/blue dot to show current location.
                map.d(true);
            } else {
                //if current location permission is still not granted, check if we need to display a request permission rationale explanations message/dialog before asking for permission.
                if (b.i.c.a_2.a(Device_Location.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    // Should we show an explanation?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        //Display custom location permission request rationale explanation.
                        i.a builder=new i.a(Device_Location.this);
                        AlertController.b params = builder.a;
                        params.d = "Location Permission Needed";
                        params.f = "This app needs the Location permission, please accept to use location functionality";
                        params.g = "OK";
                        params.h = new LocationPermissionListener(Device_Location.this);
                        // The OK button is handled by LocationPermissionListener, which receives
                        // this activity. This branch does not register for updates, so they start
                        // only later, through onRequestPermissionsResult or onResume.
                        builder.a().show();
                    } else {
                        // No explanation needed, we can request the permission.
                        b.i.b.ActivityCompat.requestPermissions(Device_Location.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);

                    }
                }
            }
        } else {
            //If current Android version is below M(23). Register for location updates with Google client. Android takes care of runtime premission.
            locationClient.d(locationRequest, locationCallback, Looper.myLooper());
            map.d(true);
        }

        // The target marker is placed at the extras' coordinates whatever the permission outcome
        // above, so it still appears when updates are not running.
        LatLng target = new LatLng(latitude,longitude);
        c.b.b.a.i.h.c_2 mark = new c.b.b.a.i.h.c_2();
        mark.d(target);
        mark.d = "Device Location";
        //draw the drawable into a bitmap to use it as the marker icon
        Drawable drawable = b.i.c.a_2.c(getApplicationContext(), R.drawable.taj);
        // Setting bounds to the intrinsic size and drawing onto a bitmap of exactly that size
        // makes the drawable fill the whole bitmap, one pixel for one pixel.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        m.h(bitmap, "image must not be null");
        c.b.b.a.i.h.a_2 icon;
        try {
            c.b.b.a.g.f.f descriptorFactory = c.b.b.a.c.a_2.j;
            m.h(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
            icon = new c.b.b.a.i.h.a_2(descriptorFactory.d4(bitmap));
        } catch (RemoteException ex) {
            throw new c.b.b.a.i.h.d(ex);
        }
        // The icon is set on the options before map.a adds the marker. This marker is never
        // stored, so locationCallback never removes it.
        mark.f = icon;
        map.a(mark);
        c.b.b.a.i.a_2 cameraUpdate = c.b.b.a.c.a_2.x(target, 18.0F);
        try {
            m.h(cameraUpdate, "CameraUpdate must not be null.");
            map.a.K2(cameraUpdate.a, 2000, null);
        } catch (RemoteException ex) {
            throw new c.b.b.a.i.h.d(ex);
        }

    }

    /**
     * Registered from i, onResume and onRequestPermissionsResult, and removed in onPause. Each
     * registration happens after i has set map, so map is usable inside a.
     */
    public c.b.b.a.h.b_2 locationCallback = new c.b.b.a.h.b_2() {
        @Override
        public void a(LocationResult locationResult) {
            List<Location> locationList = locationResult.d;
            // An empty list leaves the previous current-position marker where it is.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                Log.i("MapsActivity", "Location: " + location.getLatitude() + " " + location.getLongitude());
                //Place current location marker
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                //Remove previous current location marker and add new one at current position
                if (marker != null){
                    try {
                        // Removing the old marker before adding the new one keeps at most one
                        // current-position marker. The target marker from i is a separate object
                        // and stays on the map.
                        marker.a.g();
                    } catch (RemoteException ex) {
                        throw new c.b.b.a.i.h.d(ex);
                    }
                }
                c.b.b.a.i.h.c_2 markerOptions = new c.b.b.a.i.h.c_2();
                markerOptions.d(latLng);
                markerOptions.d = "Current Position";
                markerOptions.f = c.b.b.a.c.a_2.k(300.0f);
                // The returned marker is kept so the next result can remove it.
                marker = map.a(markerOptions);


            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device__location);

        u().r("Device Location");
        u().m(true);
        u().n(true);

        //load the banner ad
        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        // getExtras returns null when the intent carries no extras, so this activity expects to be
        // started with "lat" and "lon".
        Bundle extras=getIntent().getExtras();
        latitude=extras.getDouble("lat");
        longitude=extras.getDouble("lon");

        // The client is created here, before the map arrives in i, so i can register with it
        // directly.
        locationClient = new c.b.b.a.h.a_2(this);
        mapFragment = (SupportMapFragment) p()
        .H(R.id.map1);
        mapFragment.E0(this);

        // A button can be tapped before i has run, hence the null checks. Each button passes its
        // own fixed value (1, 2, 4 or 3) to map.c.
        Button mapViewButton = findViewById(R.id.map_view1);
        mapViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    map.c(1);
                }
            }
        });
        Button satelliteButton=findViewById(R.id.satellite1);
        satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    map.c(2);
                }
            }
        });
        Button hybridButton=findViewById(R.id.hybrid1);
        hybridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    map.c(4);
                }
            }
        });
        Button terrainButton=findViewById(R.id.terrain1);
        terrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null) {
                    map.c(3);
                }
            }
        });

    }

    @Override
    public boolean y() {
        // Returning true after onBackPressed reports the action as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        //pausing the location updates
        if (locationClient != null){
            // Removes the callback so no updates are delivered while the activity is paused.
            locationClient.c(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //resuming the location updates once the map has asked for them
        if (locationRequest != null && b.i.c.a_2.a(Device_Location.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // onResume also runs right after onCreate, before i, while locationRequest is still
            // null, so first registration is left to i. Later resumes re-add the callback that
            // onPause removed.
            locationClient.d(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 99, the one i sends, is handled. Every other code falls through to default.
        switch (requestCode) {
            case 99: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, enable the my location layer.
                    if (b.i.c.a_2.a(Device_Location.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        //Register for location updates.
                        locationClient.d(locationRequest, locationCallback, Looper.myLooper());
                        // Repeats what i does on the granted path: the same permission check, then
                        // registration, then map.d(true).
                        map.d(true);
                    }
                } else {

                    // permission denied, show a toast
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default:
                break;
        }
    }

}
