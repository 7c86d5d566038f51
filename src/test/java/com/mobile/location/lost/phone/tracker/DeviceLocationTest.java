package com.mobile.location.lost.phone.tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import c.b.b.a.i.b_2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {
    public static final String FINE = "android.permission.ACCESS_FINE_LOCATION";
    public ActivityController<Device_Location> controller;
    public Device_Location activity;

    public b_2 start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device_Location.class).putExtra("lat", 12.5).putExtra("lon", 77.25);
        controller = Robolectric.buildActivity(Device_Location.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.map;
    }

    // a fix two minutes after the last, the interval asked for
    public void simulate(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void marksTheDeviceAndFollowsThePhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        b_2 map = start();
        assertEquals("Device Location", activity.getActionBar().getTitle().toString());
        assertEquals("Device Location", map.markers.get(0).options.d);
        assertEquals(12.5, map.markers.get(0).options.position.latitude, 0);
        assertTrue(map.markers.get(0).options.f != null);
        assertEquals(77.25, map.target.longitude, 0);
        assertEquals(18.0F, map.zoom, 0);
        assertTrue(map.myLocation);

        simulate(1.5, 2.5);
        simulate(3.5, 4.5);
        assertEquals(2, map.markers.size());
        assertEquals("Current Position", map.markers.get(1).options.d);
        assertEquals(3.5, map.markers.get(1).options.position.latitude, 0);

        int[] buttons = {R.id.map_view1, R.id.satellite1, R.id.hybrid1, R.id.terrain1};
        int[] types = {1, 2, 4, 3};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(types[i], map.type);
        }

        controller.pause();
        simulate(5.5, 6.5);
        assertEquals(3.5, map.markers.get(1).options.position.latitude, 0);
        controller.resume();
        simulate(7.5, 8.5);
        assertEquals(7.5, map.markers.get(1).options.position.latitude, 0);
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapTypeButtonsWaitForTheMap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Device_Location.class).putExtra("lat", 12.5).putExtra("lon", 77.25);
        controller = Robolectric.buildActivity(Device_Location.class, intent).create();
        controller.get().findViewById(R.id.satellite1).performClick();
        assertNull(controller.get().map);
    }

    @Test
    public void asksForTheLocationPermission() {
        b_2 map = start();
        assertArrayEquals(new String[]{FINE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(99, new String[]{FINE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
        assertFalse(map.myLocation);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        activity.onRequestPermissionsResult(99, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map.myLocation);
        simulate(1.5, 2.5);
        assertEquals("Current Position", map.markers.get(1).options.d);
    }

    @Test
    public void explainsBeforeAskingAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location Permission Needed", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
