/*
 * Builds the launcher activity through Robolectric's full lifecycle, after Support has set up the
 * shared server and a Wi-Fi connection, then reads its window and paints it. A dialog has its own
 * window, apart from the activity's decor view, so any dialog still showing is printed separately.
 * It is also measured and laid out by hand, then painted centred over a dimmed copy of the
 * activity in the same bitmap. NATIVE graphics mode is what lets the canvas hold real rendered
 * pixels.
 */
package com.mobile.location.lost.phone.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// Starts the app as its launcher does, prints what the screen shows and saves it as target/start.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Must come before the activity is built, so the launcher sees an active connection from
        // its first lifecycle callback.
        Support.serverWithNetwork();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component names the manifest's launcher activity; its class is
        // loaded by name so buildActivity can create it.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the decor view is
        // attached and laid out with a real size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " ==\n" + Support.texts(screen));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        // Gives the last dialog shown, if any; isShowing leaves out one already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog ==\n" + Support.texts(window));
            // Width is exactly 9/10 of the screen and height at most the screen's; a
            // 1080-pixel-wide screen gives a 972-pixel dialog.
            window.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // Covers the drawn activity with black at alpha 0x99, 153 of 255 or 60%, as a modal
            // scrim.
            canvas.drawColor(0x99000000);
            // A left margin of 1/20 with a 9/10 width leaves equal margins, and the top offset is
            // half the spare height: 1080x1920 with a 600-pixel dialog moves the origin to (54,
            // 660).
            canvas.translate(screen.getWidth() / 20f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
