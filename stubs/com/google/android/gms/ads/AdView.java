// Stand-in for the banner ad view: no ad network, a plain grey box where the banner would be.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.f;

public class AdView extends TextView {
    public String adUnitId;
    public f adSize;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // This stub ignores the request and only shows the text "Ad", where the real AdView
        // fetches and shows a banner.
        setText("Ad");
    }
}
