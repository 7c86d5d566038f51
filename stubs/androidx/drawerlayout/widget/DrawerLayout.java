// Stand-in for AndroidX's DrawerLayout: the child laid out with gravity start is the drawer, shown over the content when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public List<DrawerListener> z;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        drawer(Gravity.START).setVisibility(GONE);
    }

    public View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    // is the drawer open
    public boolean n(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    // open
    public void s(int gravity) {
        View drawer = drawer(gravity);
        // Unlike AndroidX, the drawer shows at once and listeners are called immediately, with no
        // slide and no wait for it to settle.
        drawer.setVisibility(VISIBLE);
        if (z != null) {
            for (DrawerListener listener : z) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    // close
    public void b(int gravity) {
        View drawer = drawer(gravity);
        drawer.setVisibility(GONE);
        if (z != null) {
            for (DrawerListener listener : z) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /**
     * This has no onDrawerSlide or onDrawerStateChanged, which AndroidX's listener also has.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
