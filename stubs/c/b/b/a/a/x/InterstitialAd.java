// Stand-in for the interstitial ad: no ad network, so none ever loads.
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.AdRequest;
import c.b.b.a.a.FullScreenContentCallback;
import c.b.b.a.a.k;

public class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        // Fails synchronously, inside load.
        loadCallback.a(new k("No ad network: no interstitial ad loaded"));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing, and the callback is never called.
     */
    public void show(Activity activity) {
    }
}
