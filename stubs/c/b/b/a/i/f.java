// Stand-in for the map's ui settings; a.Q3 turns the zoom controls on or off.
package c.b.b.a.i;

import android.os.RemoteException;

public class f {
    public final Delegate a = new Delegate();
    public boolean zoomControls;

    public class Delegate {
        public void Q3(boolean enabled) throws RemoteException {
            // This only stores the flag, and no zoom controls are drawn.
            zoomControls = enabled;
        }
    }
}
