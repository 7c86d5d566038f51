// Stand-in for a camera update: where and how near; a is the update handed to the map's camera.
package c.b.b.a.i;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    public final a_2 a = this;
    public final LatLng target;
    public final float zoom;

    public a_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
