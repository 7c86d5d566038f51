// Stand-in for Play services helpers: the descriptor factory j, camera updates, default markers and logging.
package c.b.b.a.c;

import android.util.Log;

import c.b.b.a.g.f.f;
import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    public static f j;

    // camera update to a target at a zoom
    public static c.b.b.a.i.a_2 x(LatLng target, float zoom) {
        return new c.b.b.a.i.a_2(target, zoom);
    }

    // default marker icon of a hue
    public static c.b.b.a.i.h.a_2 k(float hue) {
        return new c.b.b.a.i.h.a_2(hue);
    }

    public static void M2(String message) {
        Log.i("Ads", message);
    }

    public static void b3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
