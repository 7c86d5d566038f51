// Stand-in for a marker on the map; a.g() removes it.
package c.b.b.a.i.h;

import android.os.RemoteException;

public class b_2 {
    public final Delegate a = new Delegate();
    public final c.b.b.a.i.b_2 map;
    public final c_2 options;

    public b_2(c.b.b.a.i.b_2 map, c_2 options) {
        this.map = map;
        this.options = options;
    }

    public class Delegate {
        public void g() throws RemoteException {
            map.markers.remove(b_2.this);
            map.show();
        }
    }
}
