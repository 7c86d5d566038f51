// Stand-in for the ads SDK's app settings holder (nothing to set without an ad network).
package c.b.b.a.g.a;

import android.content.Context;

public class g10 {
    public static g10 a;

    public void a(Context context, String appId) {
    }
}
