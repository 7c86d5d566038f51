// Stand-in for AndroidX's AlertDialog builder (i.a): AlertController.b holds its params, a() creates the dialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class i {
    public static class a {
        public final AlertController.b a;

        public a(Context context) {
            this.a = new AlertController.b(context);
        }

        public AlertDialog a() {
            AlertController.b p = this.a;
            // Builds a platform AlertDialog, not AndroidX's, so no AppCompat theme or layout is
            // applied.
            return new AlertDialog.Builder(p.a)
                    .setTitle(p.d)
                    .setMessage(p.f)
                    .setPositiveButton(p.g, p.h)
                    .setNegativeButton(p.i, p.j)
                    .setCancelable(p.k)
                    .create();
        }
    }
}
