// Stand-in for the ads SDK's flags: c3 says start-up is available.
package c.b.b.a.g.a;

import android.content.Context;

public class kr {
    public static final cr<Boolean> c3 = new cr<>(true);

    // load the flags (they are fixed here)
    public static void a(Context context) {
    }
}
