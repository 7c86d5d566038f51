// Stand-in for AndroidX's Fragment, on the platform Fragment.
package b.n.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class Fragment extends android.app.Fragment {
    public Activity l() {
        return getActivity();
    }

    public Context o() {
        return getContext();
    }

    public Resources C() {
        return getResources();
    }
}
