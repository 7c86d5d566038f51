package app.devices;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.mobile.location.lost.phone.tracker.NavigationActivity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final Dialog dialog;
    public final NavigationActivity activity;

    // Dismiss dialog, then finish activity
    @Override
    public final void onClick(View view) {
        Activity activity_ = this.activity;
        Dialog dialog_ = this.dialog;
        dialog_.dismiss();
        activity_.finish();
    }

    public DismissAndFinishListener(NavigationActivity m, Dialog d) {
        this.activity = m;
        this.dialog = d;
    }
}
