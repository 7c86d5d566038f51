// Stand-in for AndroidX's DrawerArrowDrawable: a plain square, white while the drawer is closed, amber while open.
package b.b.d.a;

import android.graphics.drawable.GradientDrawable;

public class d extends GradientDrawable {
    public d() {
        setSize(48, 48);
        setProgress(0.0F);
    }

    public void setProgress(float progress) {
        // Only the colour changes, and only at full progress; no arrow is drawn or morphed.
        setColor(progress >= 1.0F ? 0xFFFFC107 : 0xFFFFFFFF);
    }
}
