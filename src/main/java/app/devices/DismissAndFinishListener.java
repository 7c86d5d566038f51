/*
 * Button handler that closes the given dialog and then finishes the NavigationActivity that showed
 * it.
 */
package app.devices;

import android.app.Dialog;
import android.view.View;

import com.mobile.location.lost.phone.tracker.NavigationActivity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NavigationActivity activity;

    // Dismiss dialog, then finish activity
    @Override
    public final void onClick(View view) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishListener(NavigationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
