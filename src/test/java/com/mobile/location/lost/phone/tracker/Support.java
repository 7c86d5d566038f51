/*
 * Static helpers that keep one server and its ads directory alive for the whole test JVM, so every
 * test in the process shares them. serverWithNetwork must run before code that needs the server or
 * a connection. waitFor alternates sleeping and draining the main looper until a condition holds,
 * so work done on background threads and then posted back can complete. exitStatus swaps in a
 * security manager for the span of one call so System.exit unwinds instead of ending the JVM.
 */
package com.mobile.location.lost.phone.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.TrackerServer;

// What the tests and the start share: the stand-in server, a network, waiting for background tasks, the texts on screen
public class Support {
    /**
     * Set lazily by serverWithNetwork and not reset here, so later tests reuse the first one.
     */
    public static TrackerServer server;
    /**
     * Temp directory created together with the server and handed to it; nothing here removes it.
     */
    public static Path ads;

    public static TrackerServer serverWithNetwork() throws Exception {
        // Only the first call makes the server. The network is set on every call, because
        // Robolectric gives each test a fresh application and fresh system services.
        if (server == null) {
            ads = Files.createTempDirectory("ads");
            server = TrackerServer.asProxy(ads);
        }
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0, so getActiveNetworkInfo reports the
        // device online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return server;
    }

    // runs the main looper until the condition holds, as background tasks finish
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each round, so one already true returns at once with no
        // idling. Otherwise there are at most 1000 rounds of a 10 ms sleep, which gives background
        // threads time, followed by an idle that runs the tasks posted to the main thread: about
        // 10 seconds plus idling.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tested once more after the last idle, so a condition met in the 1000th round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Depth-first walk giving one line per non-empty TextView, in child order. A view that is
     * INVISIBLE or GONE is skipped together with all its children.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            // Buttons and EditTexts extend TextView, so their labels and entered text are listed
            // too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    // runs what calls System.exit and gives the status it asked for, or null when it did not
    public static Integer exitStatus(Runnable run) {
        // A one-element array lets the anonymous manager record the code, since a captured local
        // would have to stay final.
        final Integer[] status = {null};
        // checkExit records the code before throwing, so the status is kept even if run catches
        // the SecurityException itself.
        System.setSecurityManager(new SecurityManager() {
            // An empty check grants every other permission, including putting a null manager back
            // in the finally block.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        // Only SecurityException is swallowed; any other exception from run propagates, after the
        // manager has been removed.
        try {
            run.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // Null when run returned without calling System.exit.
        return status[0];
    }
}
