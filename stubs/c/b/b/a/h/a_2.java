// Stand-in for the fused location client (a device): updates come from the platform LocationManager's GPS provider.
package c.b.b.a.h;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final LocationManager manager;
    public final Map<b_2, LocationListener> listeners = new HashMap<>();

    public a_2(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // request updates; a callback asked for again keeps one registration, the newest
    public void d(LocationRequest request, final b_2 callback, Looper looper) {
        c(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.a(new LocationResult(Collections.singletonList(location)));
            }
        };
        listeners.put(callback, listener);
        // Uses only the request's interval, GPS alone and no minimum distance; the fused provider
        // also weighs priority and other location sources.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, listener, looper);
    }

    // remove updates
    public void c(b_2 callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
