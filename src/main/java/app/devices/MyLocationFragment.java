package app.devices;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.mobile.location.lost.phone.tracker.R;

import b.n.b.Fragment;

public class MyLocationFragment extends Fragment implements c.b.b.a.i.d {
    public c.b.b.a.i.b_2 map;
    public c.b.b.a.h.a_2 locationClient;
    public c.b.b.a.i.h.b_2 marker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set toolbar title
        this.l().setTitle("My Location");

        locationClient = new c.b.b.a.h.a_2(this.o());
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).E0(this);
    }

    @Override
    public void i(c.b.b.a.i.b_2 googleMap) {
        map = googleMap;
        // The location permissions were asked for on the first start
        if (b.i.c.a_2.a(this.o(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.d(120000);
            locationRequest.m(120000);
            locationRequest.l(102);
            locationClient.d(locationRequest, locationCallback, Looper.myLooper());
            map.d(true);
        }
    }

    public c.b.b.a.h.b_2 locationCallback = new c.b.b.a.h.b_2() {
        @Override
        public void a(LocationResult locationResult) {
            // The last location in the list is the newest
            Location location = locationResult.d.get(locationResult.d.size() - 1);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            // Move the marker and the camera to the current location
            try {
                if (marker != null) {
                    marker.a.g();
                }
                c.b.b.a.i.h.c_2 markerOptions = new c.b.b.a.i.h.c_2();
                markerOptions.d(latLng);
                markerOptions.d = "My Location";
                marker = map.a(markerOptions);
                map.a.K2(c.b.b.a.c.a_2.x(latLng, 18.0F).a, 2000, null);
            } catch (RemoteException ex) {
                throw new c.b.b.a.i.h.d(ex);
            }

            // Send it to the server, for those who track this phone
            SharedPreferences sharedPreferences = o().getSharedPreferences("Tracker", Activity.MODE_PRIVATE);
            new PostTask().execute(
                "http://tracker-server.example/Apps/MobileLocationTracker/updatelocation.php",
                "number", sharedPreferences.getString("phoneNum", ""),
                "pin", sharedPreferences.getString("password", ""),
                "lat", String.valueOf(location.getLatitude()),
                "lon", String.valueOf(location.getLongitude())
            );
        }
    };

    @Override
    public void onPause() {
        super.onPause();

        //pausing the location updates
        locationClient.c(locationCallback);
    }
}
