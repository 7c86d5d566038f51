// Stand-in for the full screen ad callback: a() dismissed, c() shown.
package c.b.b.a.a;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void a() {
    }

    public void c() {
    }
}
