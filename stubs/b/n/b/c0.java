// Stand-in for AndroidX's FragmentManager, on the platform FragmentManager.
package b.n.b;

import android.app.FragmentManager;

public class c0 {
    public final FragmentManager manager;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    // find by id
    public android.app.Fragment H(int id) {
        return manager.findFragmentById(id);
    }
}
