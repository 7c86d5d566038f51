// Stand-in for the location callback.
package c.b.b.a.h;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {
    public abstract void a(LocationResult result);
}
