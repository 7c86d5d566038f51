// Stand-in for AndroidX's AlertController: b holds an alert dialog's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    /**
     * Unlike AndroidX's params, this has no icon, neutral button, list or custom view.
     */
    public static class b {
        public final Context a;
        public CharSequence d; // title
        public CharSequence f; // message
        public CharSequence g; // positive button
        public DialogInterface.OnClickListener h;
        public CharSequence i; // negative button
        public DialogInterface.OnClickListener j;
        public boolean k = true; // cancelable

        public b(Context context) {
            this.a = context;
        }
    }
}
