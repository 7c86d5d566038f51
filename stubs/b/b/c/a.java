// Stand-in for AndroidX's action bar and its delegate, on the platform ActionBar.
package b.b.c;

import android.app.Activity;
import android.widget.Toolbar;

public class a {
    public final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    // set the Toolbar as the action bar
    public void y(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    // title
    public void r(CharSequence title) {
        activity.getActionBar().setTitle(title);
    }

    // home as up
    public void m(boolean up) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(up);
    }

    // show home
    public void n(boolean show) {
        activity.getActionBar().setDisplayShowHomeEnabled(show);
    }
}
