// Stand-in for AndroidX's ContextThemeWrapper.
package b.b.f;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
    public c_2(Context base, int theme) {
        super(base, theme);
    }
}
