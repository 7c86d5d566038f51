/*
 * Button handler that opens a store listing for the given package through a market view intent,
 * then closes the dialog and finishes the activity.
 */
package app.devices;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mobile.location.lost.phone.tracker.NavigationActivity;

public final class OpenMarketListener implements View.OnClickListener {
    public final NavigationActivity activity;
    public final String packageName;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The package name is trimmed so stray whitespace does not end up in the id. If nothing
        // handles the market scheme, startActivity throws before the dialog is dismissed.
        activity.startActivity(new Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + packageName.trim())
        ));
        dialog.dismiss();
        activity.finish();
    }

    public OpenMarketListener(NavigationActivity activity, String packageName, Dialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }
}
