package com.mobile.location.lost.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.devices.AccountDetailsFragment;
import app.devices.AddDeviceFragment;
import app.devices.AppInfoFragment;
import app.devices.MyLocationFragment;
import app.devices.PrivacyPolicyFragment;
import app.devices.TrackDeviceFragment;

import com.google.android.material.navigation.NavigationView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    public NavigationActivity activity;

    public NavigationActivity start() throws Exception {
        Support.serverWithNetwork();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        return activity;
    }

    public DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    public void tap(String item) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (((TextView) navigation.getChildAt(i)).getText().toString().equals(item)) {
                navigation.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Object page() {
        return activity.getFragmentManager().findFragmentById(R.id.content_main);
    }

    @Test
    public void startsOnMyLocationWithTheToggleOpeningAndClosingTheDrawer() throws Exception {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(page() instanceof MyLocationFragment);
        assertEquals("My Location", toolbar.getTitle().toString());
        assertFalse(drawer().n(Gravity.START));

        ImageButton navigationIcon = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigationIcon = (ImageButton) toolbar.getChildAt(i);
            }
        }
        int closedColour = ((GradientDrawable) toolbar.getNavigationIcon()).getColor().getDefaultColor();
        navigationIcon.performClick();
        assertTrue(drawer().n(Gravity.START));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        assertTrue(closedColour != ((GradientDrawable) toolbar.getNavigationIcon()).getColor().getDefaultColor());
        navigationIcon.performClick();
        assertFalse(drawer().n(Gravity.START));
        assertEquals(closedColour, ((GradientDrawable) toolbar.getNavigationIcon()).getColor().getDefaultColor());
    }

    @Test
    public void eachMenuItemShowsItsPage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Tracker", 0).edit().putString("phoneNum", "5550100").putString("password", "4321").commit();
        start();
        Object[][] pages = {
            {"Add New Device", AddDeviceFragment.class, "Add Device"},
            {"Track Device", TrackDeviceFragment.class, ""},
            {"My Pin", AccountDetailsFragment.class, "Mobile Number: 5550100\nPin: 4321"},
            {"Application Info", AppInfoFragment.class, "1. User has to create an account"},
            {"Privacy Policy", PrivacyPolicyFragment.class, MainActivity.PRIVACY_POLICY},
            {"My Location", MyLocationFragment.class, "Map type: normal"},
        };
        for (Object[] page : pages) {
            drawer().s(Gravity.START);
            tap((String) page[0]);
            assertSame(page[1], page().getClass());
            assertEquals(page[0], activity.getTitle().toString());
            assertTrue(Support.texts(activity.findViewById(R.id.content_main)).contains((String) page[2]));
            assertFalse(drawer().n(Gravity.START));
        }
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebLinkAndShareAChooser() throws Exception {
        start();
        tap("Rate");
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        tap("Rate");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(false);

        tap("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(web));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() throws Exception {
        start();
        drawer().s(Gravity.START);
        activity.onBackPressed();
        assertFalse(drawer().n(Gravity.START));
        assertFalse(activity.isFinishing());

        tap("My Pin");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof MyLocationFragment);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheExitAdThatLoaded() throws Exception {
        Support.serverWithNetwork();
        Files.writeString(Support.ads.resolve("exit.php"), "com.example.other#icon.png#Try Other App");
        Files.copy(Paths.get("src/main/res/drawable/taj.png"), Support.ads.resolve("icon.png"));
        try {
            start();
            Support.waitFor(() -> activity.adTarget != null);
        } finally {
            Files.delete(Support.ads.resolve("exit.php"));
            Files.delete(Support.ads.resolve("icon.png"));
        }
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try Other App", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) dialog.findViewById(R.id.ico)).getDrawable() != null);
        dialog.findViewById(R.id.ope).performClick();
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        start();
        activity.adTarget = "com.example.other";
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.can).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
