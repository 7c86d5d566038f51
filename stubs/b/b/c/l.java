// Stand-in for AndroidX AppCompatActivity, on the platform Activity.
package b.b.c;

import android.app.Activity;
import android.view.MenuItem;
import android.view.Window;

import b.n.b.c0;

public class l extends Activity {
    // the delegate that sets a Toolbar as the action bar
    public a t() {
        return new a(this);
    }

    // the action bar
    public a u() {
        return new a(this);
    }

    // the fragment manager
    public c0 p() {
        return new c0(getFragmentManager());
    }

    // up navigation from the action bar's home button
    public boolean y() {
        // Always false here, whereas AndroidX's onSupportNavigateUp goes to the parent activity
        // when one is declared.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return y();
        }
        return super.onOptionsItemSelected(item);
    }

    // a Toolbar set as the bar takes the activity's title, as a window's own bar does
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (getActionBar() != null && !getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            getActionBar().setTitle(title);
        }
    }
}
