// Stand-in for the bitmap descriptor factory: d4 wraps a bitmap as a marker icon.
package c.b.b.a.g.f;

import android.graphics.Bitmap;
import android.os.RemoteException;

import c.b.b.a.e.d;

public class f {
    public d<Bitmap> d4(Bitmap bitmap) throws RemoteException {
        return new d<>(bitmap);
    }
}
