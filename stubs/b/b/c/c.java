// Stand-in for AndroidX's ActionBarDrawerToggle: the toolbar's navigation icon opens and closes the drawer.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.d.a.d;

public class c implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a;
    public final DrawerLayout b;
    public final d c;
    public final int d; // open description
    public final int e; // close description
    public boolean f; // warned that the icon is hidden

    public c(Activity activity, final DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        this.a = new ToolbarDelegate(toolbar);
        this.b = drawer;
        this.c = new d();
        this.d = open;
        this.e = close;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lock-mode check, whereas AndroidX's toggle leaves a drawer that is locked
                // open or closed as it is.
                if (drawer.n(Gravity.START)) {
                    drawer.b(Gravity.START);
                } else {
                    drawer.s(Gravity.START);
                }
            }
        });
    }

    // the arrow's position: 0 closed, 1 open
    public void e(float position) {
        // Progress here only jumps between 0 and 1, because no slide callback exists; AndroidX
        // updates it while the drawer slides.
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1.0F);
        a.toolbar.setNavigationContentDescription(e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0.0F);
        a.toolbar.setNavigationContentDescription(d);
    }

    public static class ToolbarDelegate {
        public final Toolbar toolbar;

        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        // is the navigation icon shown
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }
}
