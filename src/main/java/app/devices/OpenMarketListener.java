package app.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import c.a.a.a.StringBuilderFactory;

import com.mobile.location.lost.phone.tracker.NavigationActivity;

public final class OpenMarketListener implements View.OnClickListener {
    public final NavigationActivity activity;
    public final String packageName;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        String packageName = this.packageName;
        Dialog dialog = this.dialog;
        activity.startActivity(new Intent(
            "android.intent.action.VIEW",
            Uri.parse(StringBuilderFactory.create("market://details?id=").append(packageName.trim()).toString())
        ));
        dialog.dismiss();
        activity.finish();
    }

    public OpenMarketListener(NavigationActivity m, String str, Dialog d) {
        this.activity = m;
        this.packageName = str;
        this.dialog = d;
    }
}
