// Stand-in for the ad size: a banner as wide as asked.
package c.b.b.a.a;

import android.content.Context;

public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    // adaptive banner size for a width in dp
    public static f a(Context context, int width) {
        // The context is ignored and no height is set, unlike the real adaptive size.
        return new f(width);
    }
}
