// Stand-in for the maps runtime remote exception.
package c.b.b.a.i.h;

import android.os.RemoteException;

public class d extends RuntimeException {
    public d(RemoteException cause) {
        super(cause);
    }
}
