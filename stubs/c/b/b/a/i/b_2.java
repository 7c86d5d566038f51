// Stand-in for the map (no renderer): type, camera, my-location and markers are its state, shown as text in its view.
package c.b.b.a.i;

import android.os.RemoteException;
import android.widget.TextView;

import c.b.b.a.i.h.c_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static final String[] TYPES = {"none", "normal", "satellite", "terrain", "hybrid"};
    public final Camera a = new Camera();
    public final f ui = new f();
    public final TextView view;
    public final List<c.b.b.a.i.h.b_2> markers = new ArrayList<>();
    public int type = 1;
    public boolean myLocation;
    public LatLng target = new LatLng(0, 0);
    public float zoom = 2.0F;

    public b_2(TextView view) {
        this.view = view;
        show();
    }

    // ui settings
    public f b() {
        return ui;
    }

    // map type
    public void c(int type) {
        this.type = type;
        show();
    }

    // my location layer
    public void d(boolean enabled) {
        this.myLocation = enabled;
        show();
    }

    // add a marker
    public c.b.b.a.i.h.b_2 a(c_2 options) {
        c.b.b.a.i.h.b_2 marker = new c.b.b.a.i.h.b_2(this, options);
        markers.add(marker);
        show();
        return marker;
    }

    public void show() {
        StringBuilder text = new StringBuilder("Map type: ").append(TYPES[type])
                .append("\nCamera: ").append(target).append(" zoom ").append(zoom)
                .append("\nMy location: ").append(myLocation ? "on" : "off");
        for (c.b.b.a.i.h.b_2 marker : markers) {
            text.append("\nMarker \"").append(marker.options.d).append("\" at ").append(marker.options.position);
        }
        view.setText(text);
    }

    public class Camera {
        // move the camera, animated over ms
        public void K2(a_2 update, int ms, Object callback) throws RemoteException {
            // The ms and callback are ignored here: the camera jumps at once and the callback is
            // never called, unlike animateCamera in the Maps SDK, which animates over time.
            target = update.target;
            zoom = update.zoom;
            show();
        }
    }
}
