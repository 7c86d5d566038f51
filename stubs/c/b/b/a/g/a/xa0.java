// Stand-in for the ads SDK's main thread handler.
package c.b.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

public class xa0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
