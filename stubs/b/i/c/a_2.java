// Stand-in for AndroidX's ContextCompat.
package b.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    // permission check
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    // drawable
    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
