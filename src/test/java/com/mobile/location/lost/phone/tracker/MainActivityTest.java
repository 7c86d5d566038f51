package com.mobile.location.lost.phone.tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public final String[] location = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    public SharedPreferences tracker() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Tracker", Context.MODE_PRIVATE);
    }

    public MainActivity loginPage() throws Exception {
        Support.serverWithNetwork();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        tracker().edit().putString("positive", "accept").commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public void createAccount(MainActivity activity, String number, String pin) throws Exception {
        activity.phoneInput.setText(number);
        activity.pinInput.setText(pin);
        activity.loginButton.performClick();
    }

    @Test
    public void firstStartAcceptStoresItAndAsksForLocation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("accept", tracker().getString("positive", ""));
        assertArrayEquals(location, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void declineExits() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Integer.valueOf(0), Support.exitStatus(() -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
    }

    @Test
    public void permissionResultGoesOnOnlyWhenBothGranted() throws Exception {
        Support.serverWithNetwork();
        tracker().edit().putString("positive", "accept").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please grant all the permissions!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.loginButton);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        activity.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNotNull(activity.loginButton);
    }

    @Test
    public void noNetworkToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        tracker().edit().putString("positive", "accept").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("No Internet Connection! Try again with internet connectivity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createAccountSavesItAndOpensNavigation() throws Exception {
        MainActivity activity = loginPage();
        createAccount(activity, "5550001", "1234");
        Support.waitFor(() -> activity.isFinishing());
        assertEquals("Account Created Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("5550001", tracker().getString("phoneNum", ""));
        assertEquals("1234", tracker().getString("password", ""));
        assertEquals("true", tracker().getString("Existing", ""));
        assertEquals(NavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1234", Support.server.accounts.get("5550001")[0]);
    }

    @Test
    public void createAccountErrors() throws Exception {
        MainActivity activity = loginPage();
        createAccount(activity, "", "1234");
        assertEquals("Enter mobile number and pin to create account", ShadowToast.getTextOfLatestToast());
        createAccount(activity, "5550002", "123");
        assertEquals("Pin number should be 4 digit!", ShadowToast.getTextOfLatestToast());

        Support.server.accounts.put("5550002", new String[]{"9999", "0.0", "0.0"});
        createAccount(activity, "5550002", "1234");
        Support.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertEquals("Error: Phone number already exists! Try to login with another number !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returningUserGoesStraightToNavigation() throws Exception {
        Support.serverWithNetwork();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        tracker().edit().putString("positive", "accept").putString("Existing", "true").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        assertNull(Support.exitStatus(() -> controller.create()));
        assertEquals(NavigationActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
