package com.mobile.location.lost.phone.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import app.devices.DeviceDatabaseHelper;
import app.devices.MyLocationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Add New Device, Track Device and My Location against the stand-in tracker server
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    public NavigationActivity activity;

    public void open(int item) throws Exception {
        if (activity == null) {
            Support.serverWithNetwork();
            activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.s(Gravity.START);
        activity.selectDrawerItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String add(String number, String pin) throws Exception {
        ((EditText) activity.findViewById(R.id.add_phone_number)).setText(number);
        ((EditText) activity.findViewById(R.id.add_pin_number)).setText(pin);
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.insertButton).performClick();
        Support.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    public int devices() {
        Cursor cursor = new DeviceDatabaseHelper(activity).queryDevices();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void addDeviceThenTrackIt() throws Exception {
        open(R.id.add_device);
        Support.server.accounts.put("5550200", new String[]{"2468", "12.5", "77.25"});
        assertEquals("Success! Device added to Track Device list!", add("5550200", "2468"));
        assertEquals(1, devices());

        open(R.id.track_device);
        activity.findViewById(R.id.trackButton).performClick();
        Support.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(Device_Location.class.getName(), track.getComponent().getClassName());
        assertEquals(12.5, track.getDoubleExtra("lat", 0), 0);
        assertEquals(77.25, track.getDoubleExtra("lon", 0), 0);

        Support.server.accounts.put("5550200", new String[]{"1111", "0.0", "0.0"});
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.trackButton).performClick();
        Support.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Error Occurred! Device location not found, Try Again later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addDeviceErrors() throws Exception {
        open(R.id.add_device);
        Support.server.accounts.put("5550300", new String[]{"1357", "0.0", "0.0"});
        add("5550300", "1357");
        assertEquals("Device already exists in Track Device list!!", add("5550300", "1357"));
        assertEquals("Enter Correct Mobile Number and Password or Try Again !", add("5550300", "9999"));
        assertEquals("Error Occurred! Enter Correct Mobile Number and Password or Try Again later!", add("5550399", "1357"));
        assertEquals(1, devices());

        ((EditText) activity.findViewById(R.id.add_pin_number)).setText("");
        activity.findViewById(R.id.insertButton).performClick();
        assertEquals("Enter Both the fields to add!", ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.insertButton).performClick();
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myLocationSendsEachLocationToTheServer() throws Exception {
        Support.serverWithNetwork().accounts.put("5550400", new String[]{"8642", "0.0", "0.0"});
        RuntimeEnvironment.getApplication().getSharedPreferences("Tracker", 0).edit().putString("phoneNum", "5550400").putString("password", "8642").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        open(R.id.my_location);
        MyLocationFragment page = (MyLocationFragment) activity.getFragmentManager().findFragmentById(R.id.content_main);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        Support.waitFor(() -> "48.85".equals(Support.server.accounts.get("5550400")[1]));
        assertEquals("2.35", Support.server.accounts.get("5550400")[2]);
        assertEquals("My Location", page.marker.options.d);
        assertEquals(48.85, page.map.target.latitude, 0);
    }
}
