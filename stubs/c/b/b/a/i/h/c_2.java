// Stand-in for marker options: d(position), d the title, f the icon.
package c.b.b.a.i.h;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    public LatLng position;
    public String d;
    public a_2 f;

    public c_2 d(LatLng position) {
        this.position = position;
        return this;
    }
}
