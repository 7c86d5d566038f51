// Stand-in for AndroidX's fragment transaction, on the platform FragmentTransaction.
package b.n.b;

import android.app.FragmentTransaction;

public class a {
    public final FragmentTransaction transaction;

    public a(c0 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    // replace
    public void d(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
    }

    // commit
    public int f() {
        return transaction.commit();
    }
}
